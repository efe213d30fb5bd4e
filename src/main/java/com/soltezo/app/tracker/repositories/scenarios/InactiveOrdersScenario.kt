/*
 * Singleton test scenario using "inactive-orders" as both its id and response path.
 */
package com.soltezo.app.tracker.repositories.scenarios

import com.soltezo.app.api.data.scenarios.TestScenario

object InactiveOrdersScenario : TestScenario {

    override val responsePath: String = "inactive-orders"

    override val id: String = "inactive-orders"
}
