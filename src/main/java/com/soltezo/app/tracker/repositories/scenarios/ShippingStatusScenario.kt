/*
 * Singleton test scenario using "shipping-status" as both its id and response path.
 */
package com.soltezo.app.tracker.repositories.scenarios

import com.soltezo.app.api.data.scenarios.TestScenario

object ShippingStatusScenario : TestScenario {

    override val id: String = "shipping-status"

    override val responsePath: String = "shipping-status"
}
