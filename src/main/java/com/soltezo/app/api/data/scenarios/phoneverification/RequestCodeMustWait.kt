package com.soltezo.app.api.data.scenarios.phoneverification

import com.soltezo.app.api.data.scenarios.TestScenario

/**
 * An object keeping track of data for the request code must wait scenario to be used in tests.
 */
object RequestCodeMustWait : TestScenario {
    override val id = "RequestCodeMustWait"
    /**
     * Shares the "default" response path, so only the id tells this scenario apart.
     */
    override val responsePath = "default"
}
