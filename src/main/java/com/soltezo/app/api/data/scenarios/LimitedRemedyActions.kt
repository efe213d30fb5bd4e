package com.soltezo.app.api.data.scenarios

/**
 * An object keeping track of data for the limited remedy actions scenario to be used in tests.
 */
object LimitedRemedyActions : TestScenario {
    /**
     * The id and response path are the same string here but are set separately.
     */
    override val id = "limited-remedy-actions"
    override val responsePath = "limited-remedy-actions"
}
