package com.soltezo.app.api.data.scenarios

/**
 * An object keeping track of data for the empty in-network scenario to be used in tests.
 */
object EmptyInNetwork : TestScenario {
    /**
     * The id and response path are the same string here but are set separately.
     */
    override val id = "empty-in-network"
    override val responsePath = "empty-in-network"
}
