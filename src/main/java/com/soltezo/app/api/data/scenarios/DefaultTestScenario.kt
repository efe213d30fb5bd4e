/*
 * Scenario using the inherited success hook and default data set.
 */
package com.soltezo.app.api.data.scenarios

/**
 * General default scenario
 */
object DefaultTestScenario : TestScenario {

    override val id: String = "default"

    override val responsePath: String = "default"

}
