package com.soltezo.app.api.data.scenarios.phoneverification

import com.soltezo.app.api.data.scenarios.TestScenario

/**
 * An object keeping track of data for the invalid verification code scenario to be used in tests.
 */
object InvalidVerificationCode : TestScenario {
    override val id = "InvalidVerificationCode"
    /**
     * Shares the "default" response path, so only the id tells this scenario apart.
     */
    override val responsePath = "default"
}
