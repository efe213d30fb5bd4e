/*
 * Calls the location service and turns a successful response into a UserLocation, returning
 * failures unchanged.
 */
package com.soltezo.app.location.repositories.sources

import com.soltezo.app.api.data.DataResult
import com.soltezo.app.database.model.enums.LocationSource
import com.soltezo.app.database.model.enums.PermissionStatus
import com.soltezo.app.location.repositories.api.LocationServiceImpl
import com.soltezo.app.location.repositories.model.UserLocation
import javax.inject.Inject

class LocationRemoteDataSource @Inject constructor(
    private val locationService: LocationServiceImpl,
) {
    suspend fun getUserLocation(): DataResult<UserLocation> =
        when (val result = locationService.getUserLocation()) {
            is DataResult.Success -> {
                // This location may be null. Each missing field then becomes an empty string, so a
                // success with no location still yields a UserLocation with blank city, state and
                // country.
                val location = result.value.location
                // The source is always USER and the permission status is always UNKNOWN. No
                // latitude or longitude is passed.
                DataResult.Success(
                    UserLocation(
                        city = location?.city ?: "",
                        state = location?.state ?: "",
                        country = location?.country ?: "",
                        source = LocationSource.USER,
                        permissionStatus = PermissionStatus.UNKNOWN,
                    )
                )
            }
            is DataResult.Failure -> result
        }
}
