package com.soltezo.app.api.data.scenarios.phoneverification

import com.soltezo.app.api.data.scenarios.TestScenario

/**
 * An object keeping track of data for the already verified phone scenario to be used in tests.
 */
object AlreadyVerified : TestScenario {
    override val id = "AlreadyVerified"
    /**
     * All phone verification scenarios share the "default" response path and differ only by id.
     */
    override val responsePath = "default"
}
