/*
 * Singleton test scenario whose id and response path are both "delivery-tracking-methods".
 */
package com.soltezo.app.tracker.repositories.scenarios

import com.soltezo.app.api.data.scenarios.TestScenario

object DeliveryTrackingMethodsScenario : TestScenario {

    override val id: String = "delivery-tracking-methods"

    override val responsePath: String = "delivery-tracking-methods"
}
