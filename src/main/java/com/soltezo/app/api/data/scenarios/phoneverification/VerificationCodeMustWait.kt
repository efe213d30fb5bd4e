package com.soltezo.app.api.data.scenarios.phoneverification

import com.soltezo.app.api.data.scenarios.TestScenario

/**
 * An object keeping track of data for the verification code must wait scenario to be used in tests.
 */
object VerificationCodeMustWait : TestScenario {
    override val id = "VerificationCodeMustWait"
    /**
     * Shares the "default" response path, so only the id tells this scenario apart.
     */
    override val responsePath = "default"
}
