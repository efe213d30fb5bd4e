/*
 * Wraps LocationService so callers need not supply the header or version; reads go through
 * safeApiCall on the IO dispatcher, while updates call the service directly.
 */
package com.soltezo.app.location.repositories.api

import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.util.Connectivity
import com.soltezo.app.location.repositories.model.DiscoverLocationInfo
import com.soltezo.app.location.repositories.model.UpdateLocationRequest
import com.soltezo.app.api.util.safeApiCall
import retrofit2.Response
import javax.inject.Inject

class LocationServiceImpl @Inject constructor(
    private val locationService: LocationService,
    private val connectivity: Connectivity,
    private val dispatchers: CoroutineDispatchProvider,
    private val errorManager: ErrorManager
) {

    suspend fun getUserLocation() = safeApiCall(errorManager, connectivity, dispatchers.io) {
        // Every call sends has_pii true and API version "1".
        locationService.getUserLocation(hasPii = true, apiVersion = "1")
    }

    /**
     * No wrapper surrounds this call, so any exception the request throws reaches the caller, and
     * it runs on whatever dispatcher the caller uses.
     */
    suspend fun updateUserLocation(updateLocationRequest: UpdateLocationRequest): Response<Unit>? {
        return locationService.updateUserLocation(
            hasPii = true,
            apiVersion = "1",
            updateLocationRequest = updateLocationRequest
        )
    }
}
