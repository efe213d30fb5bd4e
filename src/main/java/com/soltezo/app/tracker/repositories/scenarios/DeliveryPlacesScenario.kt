/*
 * Singleton test scenario using "delivery-places" as both its id and response path.
 */
package com.soltezo.app.tracker.repositories.scenarios

import com.soltezo.app.api.data.scenarios.TestScenario

object DeliveryPlacesScenario : TestScenario {

    override val id: String = "delivery-places"

    override val responsePath: String = "delivery-places"
}
