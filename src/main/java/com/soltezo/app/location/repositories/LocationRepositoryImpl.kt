package com.soltezo.app.location.repositories

import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.util.Connectivity
import com.soltezo.app.api.util.safeApiCall
import com.soltezo.app.database.model.LocationRequestBody
import com.soltezo.app.database.model.enums.LocationPermissionStatus
import com.soltezo.app.database.model.enums.LocationSource
import com.soltezo.app.database.model.enums.PermissionStatus
import com.soltezo.app.location.repositories.api.LocationServiceImpl
import com.soltezo.app.location.repositories.model.LocationSuggestion
import com.soltezo.app.location.repositories.model.UpdateLocationRequest
import com.soltezo.app.location.repositories.model.UserLocation
import com.soltezo.app.location.repositories.sources.LocationLocalDataSource
import com.soltezo.app.location.repositories.sources.LocationRemoteDataSource
import com.soltezo.app.location.repositories.sources.MapBoxLocationDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocationRepositoryImpl @Inject constructor(
    private val localDataSource: LocationLocalDataSource,
    private val remoteDataSource: LocationRemoteDataSource,
    private val mapBoxLocationDataSource: MapBoxLocationDataSource,
    private val locationService: LocationServiceImpl,
    private val connectivity: Connectivity,
    private val dispatchers: CoroutineDispatchProvider,
    private val errorManager: ErrorManager,
) : LocationRepository {

    private val emptyLocation get() =
        UserLocation(city = "", state = "", country = "", source = LocationSource.USER, permissionStatus = PermissionStatus.UNKNOWN)

    override fun observeUserLocation(): Flow<UserLocation> = localDataSource.observeUserLocation().filterNotNull()

    override suspend fun getCurrentLocation(forceRefresh: Boolean): UserLocation {
        val stored = localDataSource.getCurrentLocation()
        if (stored != null && !forceRefresh) return stored
        val remote = remoteDataSource.getUserLocation()
        if (remote is DataResult.Success) localDataSource.updateUserLocationPreservingLocalData(remote.value)
        return localDataSource.getCurrentLocation() ?: emptyLocation
    }

    override suspend fun updateUserLocation(location: UserLocation): DataResult<Unit> {
        val permission = when (location.permissionStatus) {
            PermissionStatus.GRANTED -> LocationPermissionStatus.GRANTED
            PermissionStatus.UNKNOWN -> LocationPermissionStatus.WAITING
            else -> LocationPermissionStatus.DENIED
        }
        val request = UpdateLocationRequest(LocationRequestBody(location.city, location.state, location.country), permission)
        val result = safeApiCall(errorManager, connectivity, dispatchers.io, allowNullResponse = true, defaultResponse = Unit) {
            locationService.updateUserLocation(request)!!
        }
        if (result is DataResult.Success) localDataSource.updateUserLocation(location)
        return result
    }

    override fun getLocationSuggestions(query: String): Flow<DataResult<List<LocationSuggestion>>> =
        mapBoxLocationDataSource.getLocationSuggestions(query)

    override suspend fun isLocationDisabledByUser(): Boolean =
        localDataSource.getCurrentLocation()?.permissionStatus == PermissionStatus.GRANTED_DISABLED_BY_USER

    override suspend fun updateUserPermissionStatus(status: PermissionStatus) {
        localDataSource.updateUserLocation((localDataSource.getCurrentLocation() ?: emptyLocation).copy(permissionStatus = status))
    }

    /** A location switched off by the user stays off when the app permission is granted again. */
    override suspend fun updateAppPermissionStatus(status: PermissionStatus) {
        if (status == PermissionStatus.GRANTED && isLocationDisabledByUser()) return
        updateUserPermissionStatus(status)
    }

    override suspend fun clearLocalCache() = localDataSource.deleteAll()
}
