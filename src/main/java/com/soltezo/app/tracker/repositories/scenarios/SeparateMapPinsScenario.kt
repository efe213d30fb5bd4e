/*
 * Singleton test scenario using "separate-map-pins" as both its id and response path.
 */
package com.soltezo.app.tracker.repositories.scenarios

import com.soltezo.app.api.data.scenarios.TestScenario

object SeparateMapPinsScenario : TestScenario {

    override val id: String = "separate-map-pins"

    override val responsePath: String = "separate-map-pins"
}
