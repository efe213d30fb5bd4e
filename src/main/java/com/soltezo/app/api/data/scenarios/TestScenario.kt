package com.soltezo.app.api.data.scenarios

import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.error.ErrorManager

/**
 * This interface represent a test scenario for the development environment
 */
interface TestScenario {

    /**
     * Identifier to differentiate the different scenarios
     */
    val id: String

    /**
     * Define which set of data to use
     */
    val responsePath: String

    /**
     * Optional hook to turn the response into a failure or a success.
     */
    suspend fun handle(manager: ErrorManager): DataResult<*> {
        // Default outcome is a Success with an Any() payload. Scenarios that inject failures or
        // delays override this.
        return DataResult.Success(Any())
    }
}
