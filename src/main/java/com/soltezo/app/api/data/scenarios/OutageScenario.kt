package com.soltezo.app.api.data.scenarios

import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.error.ErrorManager

/**
 * Outage scenario (will return an Outage error all the time)
 */
object OutageScenario : TestScenario {

    override val id: String = "outage"

    override suspend fun handle(manager: ErrorManager): DataResult<*> {
        // Always fails. makeOutageError sets the outage icon and message but does not call track.
        return DataResult.Failure(manager.makeOutageError())
    }

    override val responsePath: String = "default"
}
