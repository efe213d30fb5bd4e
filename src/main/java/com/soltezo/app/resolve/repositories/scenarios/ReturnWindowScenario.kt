/*
 * Declares the return-window test scenario, using one string for both id and response path.
 */
package com.soltezo.app.resolve.repositories.scenarios

import com.soltezo.app.api.data.scenarios.TestScenario

object ReturnWindowScenario : TestScenario {

    override val id = "return-window"
    override val responsePath = "return-window"
}
