package com.soltezo.app.location.repositories.sources

import com.soltezo.app.location.repositories.model.UserLocation
import kotlinx.coroutines.flow.Flow

/**
 * Local data source interface for Location
 */
interface LocationLocalDataSource {

    /**
     * Observes user location
     */
    fun observeUserLocation(): Flow<UserLocation?>

    /**
     * Gets the current user location.
     */
    suspend fun getCurrentLocation(): UserLocation?

    /**
     * Updates user location
     */
    suspend fun updateUserLocation(location: UserLocation)

    /**
     * Updates user location while preserving locally stored data.
     */
    suspend fun updateUserLocationPreservingLocalData(location: UserLocation)

    /**
     * Deletes all location data
     */
    suspend fun deleteAll()
}
