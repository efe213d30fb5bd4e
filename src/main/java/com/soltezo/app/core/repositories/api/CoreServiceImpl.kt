/*
 * Wraps the tracking endpoint in safeApiCall with the error manager, connectivity check and IO
 * dispatcher, returning a DataResult in place of a raw Response.
 */
package com.soltezo.app.core.repositories.api

import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.util.Connectivity
import com.soltezo.app.api.util.safeApiCall
import com.soltezo.app.tracker.repositories.model.ArmorPiercerTrackingResponse
import javax.inject.Inject

class CoreServiceImpl @Inject constructor(
    private val coreService: CoreService,
    private val connectivity: Connectivity,
    private val dispatchers: CoroutineDispatchProvider,
    private val errorManager: ErrorManager,
) {

    suspend fun trackWithArmorPiercer(
        orderId: String,
        shipmentId: String,
        html: String,
        isUserSignedIn: String,
    ): DataResult<ArmorPiercerTrackingResponse> = safeApiCall(errorManager, connectivity, dispatchers.io) {
        // hasPii is fixed to true and apiVersion to "6", so callers cannot choose either value.
        coreService.trackWithArmorPiercer(
            hasPii = true,
            orderId = orderId,
            shipmentId = shipmentId,
            htmlContent = html,
            apiVersion = "6",
            isSignedIn = isUserSignedIn,
        )
    }
}
