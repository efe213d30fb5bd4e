/*
 * Singleton test scenario using "warning-labels" as both its id and response path.
 */
package com.soltezo.app.tracker.repositories.scenarios

import com.soltezo.app.api.data.scenarios.TestScenario

object WarningLabelsScenario : TestScenario {

    override val id: String = "warning-labels"

    override val responsePath: String = "warning-labels"

}
