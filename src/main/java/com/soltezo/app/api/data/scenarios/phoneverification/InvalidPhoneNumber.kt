package com.soltezo.app.api.data.scenarios.phoneverification

import com.soltezo.app.api.data.scenarios.TestScenario

/**
 * An object keeping track of data for the invalid phone number scenario to be used in tests.
 */
object InvalidPhoneNumber : TestScenario {
    override val id = "InvalidPhoneNumber"
    /**
     * Shares the "default" response path, so only the id tells this scenario apart.
     */
    override val responsePath = "default"
}
