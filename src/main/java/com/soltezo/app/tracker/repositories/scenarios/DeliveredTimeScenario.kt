/*
 * Singleton test scenario using "delivered-time" as both its id and response path.
 */
package com.soltezo.app.tracker.repositories.scenarios

import com.soltezo.app.api.data.scenarios.TestScenario

object DeliveredTimeScenario : TestScenario {

    override val id: String = "delivered-time"

    override val responsePath: String = "delivered-time"
}
