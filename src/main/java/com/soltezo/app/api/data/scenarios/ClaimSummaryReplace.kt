package com.soltezo.app.api.data.scenarios

/**
 * An object keeping track of data for the claim replace scenario to be used in tests.
 */
object ClaimSummaryReplace : TestScenario {
    /**
     * The id and response path are the same string here but are set separately.
     */
    override val id = "claim-replace"
    override val responsePath = "claim-replace"
}
