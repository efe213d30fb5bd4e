/*
 * Singleton test scenario using "map-animations" as both its id and response path.
 */
package com.soltezo.app.tracker.repositories.scenarios

import com.soltezo.app.api.data.scenarios.TestScenario

object MapAnimations : TestScenario {

    override val responsePath: String = "map-animations"

    override val id: String = "map-animations"
}
