package com.soltezo.app.api.data.scenarios

/**
 * An object keeping track of data for the empty out-of-network scenario to be used in tests.
 */
object EmptyOutOfNetwork : TestScenario {
    /**
     * The id and response path are the same string here but are set separately.
     */
    override val id = "empty-out-of-network"
    override val responsePath = "empty-out-of-network"
}
