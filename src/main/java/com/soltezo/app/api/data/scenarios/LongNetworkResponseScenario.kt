/*
 * Scenario that waits three seconds, then succeeds, reading the default data set.
 */
package com.soltezo.app.api.data.scenarios

import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.error.ErrorManager
import kotlinx.coroutines.delay

/**
 * Scenario with a long time request (3 sec delay)
 */
object LongNetworkResponseScenario : TestScenario {

    override val id: String = "long-network-response"

    override suspend fun handle(manager: ErrorManager): DataResult<*> {
        // Suspends the coroutine, not the thread, for 3000 ms.
        delay(3000L)
        return DataResult.Success(Any())
    }

    override val responsePath: String = "default"
}
