/*
 * Singleton test scenario whose id and response path are both "order-additional-info".
 */
package com.soltezo.app.tracker.repositories.scenarios

import com.soltezo.app.api.data.scenarios.TestScenario

object AdditionalInfoScenario : TestScenario {

    override val responsePath: String = "order-additional-info"

    override val id: String = "order-additional-info"
}
