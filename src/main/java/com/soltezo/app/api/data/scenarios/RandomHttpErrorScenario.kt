/*
 * Scenario that fails about half of calls with a forced HTTP 500 error and succeeds otherwise,
 * reading the default data set.
 */
package com.soltezo.app.api.data.scenarios

import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.data.RouteError
import com.soltezo.app.api.data.RouteErrorCategory
import com.soltezo.app.api.error.ErrorManager
import kotlin.random.Random

/**
 * Random error scenario (will return an Http error based on a coinFlip)
 */
object RandomHttpErrorScenario : TestScenario {

    override val id: String = "random-http-error"

    override suspend fun handle(manager: ErrorManager): DataResult<*> {
        // Each call flips a fresh fair coin, so outcomes are independent from call to call.
        return if (Random.nextBoolean())
            DataResult.Failure(RouteError(httpCode = 500, contextDescription = "Error forced by developer menu", errorCategory = RouteErrorCategory.HTTP_ERROR, errorManager = manager))
        else
            DataResult.Success(Any())
    }

    override val responsePath: String = "default"
}
