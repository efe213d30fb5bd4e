/*
 * Singleton test scenario using "shipment-count" as both its id and response path.
 */
package com.soltezo.app.tracker.repositories.scenarios

import com.soltezo.app.api.data.scenarios.TestScenario

object ShipmentCountScenario : TestScenario {

    override val id: String = "shipment-count"

    override val responsePath: String = "shipment-count"
}
