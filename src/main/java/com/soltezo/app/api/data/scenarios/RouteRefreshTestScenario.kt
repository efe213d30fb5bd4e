package com.soltezo.app.api.data.scenarios

/**
 * An object keeping track of data for the route refresh scenario to be used in tests.
 */
object RouteRefreshTestScenario : TestScenario {
    /**
     * The id and response path are the same string here but are set separately.
     */
    override val id = "route-refresh"
    override val responsePath = "route-refresh"
}
