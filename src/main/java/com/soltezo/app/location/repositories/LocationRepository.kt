/*
 * Declares the location data contract: observing and fetching the user's location, saving a new
 * one, searching place suggestions, and recording permission status.
 */
package com.soltezo.app.location.repositories

import com.soltezo.app.api.data.DataResult
import com.soltezo.app.database.model.enums.PermissionStatus
import com.soltezo.app.location.repositories.model.LocationSuggestion
import com.soltezo.app.location.repositories.model.UserLocation
import kotlinx.coroutines.flow.Flow

interface LocationRepository {

    fun observeUserLocation(): Flow<UserLocation>

    suspend fun getCurrentLocation(forceRefresh: Boolean = false): UserLocation

    suspend fun updateUserLocation(location: UserLocation): DataResult<Unit>

    fun getLocationSuggestions(query: String): Flow<DataResult<List<LocationSuggestion>>>

    //permission status
    suspend fun isLocationDisabledByUser(): Boolean
    /**
     * User and app permission statuses are updated through separate methods, so each can change
     * independently of the other.
     */
    suspend fun updateUserPermissionStatus(status: PermissionStatus)
    suspend fun updateAppPermissionStatus(status: PermissionStatus)
    suspend fun clearLocalCache()
}
