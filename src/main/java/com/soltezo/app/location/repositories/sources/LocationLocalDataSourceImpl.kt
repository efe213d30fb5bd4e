/*
 * Reads and writes the stored user location through the database's user location DAO, converting
 * between the DAO model and UserLocation on the way in and out. Each suspend method switches to
 * the io dispatcher before touching the DAO. The observe method is not wrapped this way and simply
 * maps each emission. The preserving update reads the stored row, merges it with the incoming
 * location, and then upserts the result.
 */
package com.soltezo.app.location.repositories.sources

import com.soltezo.app.api.CoroutineDispatchers
import com.soltezo.app.database.db.AppDatabase
import com.soltezo.app.location.repositories.extensions.asUserLocation
import com.soltezo.app.location.repositories.extensions.toUserLocationModel
import com.soltezo.app.location.repositories.model.UserLocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import javax.inject.Inject

class LocationLocalDataSourceImpl @Inject constructor(
    private val db: AppDatabase,
    private val dispatchers: CoroutineDispatchers,
) : LocationLocalDataSource {
    override suspend fun deleteAll() {
        withContext(dispatchers.io) { db.userLocationDao().deleteAll() }
    }

    override suspend fun getCurrentLocation(): UserLocation? =
        withContext(dispatchers.io) { db.userLocationDao().getUserLocation()?.asUserLocation() }

    /**
     * Null emissions, meaning no stored row, pass through as null. No dispatcher switch happens
     * here.
     */
    override fun observeUserLocation(): Flow<UserLocation?> =
        db.userLocationDao().observeUserLocation().map { it?.asUserLocation() }

    override suspend fun updateUserLocation(location: UserLocation) =
        withContext(dispatchers.io) {
            db.userLocationDao().upInsertUserLocation(
                location.toUserLocationModel()
            )
        }

    /**
     * Any stored row wins over the incoming data for coordinates and statuses. Only a valid new
     * location can replace the other fields.
     */
    override suspend fun updateUserLocationPreservingLocalData(location: UserLocation) =
        withContext(dispatchers.io) {
            val currentData = db.userLocationDao().getUserLocation()

            val finalLocation = if (currentData != null) {
                if (location.hasValidLocation) {
                    // Valid new location - keep the stored coordinates and statuses
                    val preservedData = location.copy(
                        latitude = currentData.latitude,
                        longitude = currentData.longitude,
                        permissionStatus = currentData.permissionStatus,
                        locationStatus = currentData.locationStatus,
                    )
                    preservedData
                } else {
                    // No valid new location - keep all stored data
                    val preservedData = currentData.asUserLocation()
                    // The incoming location is discarded entirely here, so the upsert below
                    // rewrites the stored values unchanged.
                    preservedData
                }
            } else {
                // No stored data yet
                location
            }

            // Runs in all three branches, so a row is written even when nothing changed.
            db.userLocationDao().upInsertUserLocation(
                finalLocation.toUserLocationModel()
            )
        }
}
