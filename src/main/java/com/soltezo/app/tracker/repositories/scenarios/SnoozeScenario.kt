/*
 * Test scenario whose id and response path are both the string snooze.
 */
package com.soltezo.app.tracker.repositories.scenarios

import com.soltezo.app.api.data.scenarios.TestScenario

object SnoozeScenario : TestScenario {
    override val id: String = "snooze"

    override val responsePath: String = "snooze"
}
