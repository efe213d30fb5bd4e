/*
 * Finds the user's location for the discover screen and turns it into a UserLocation with city,
 * state and country. getLocation first checks the coarse and fine location permissions. If neither
 * is granted, it only launches the permission request. Otherwise it tries the last known fix from
 * the fused provider and falls back to a fresh balanced-power fix. Whichever fix arrives is
 * reverse-geocoded on the application scope's IO dispatcher and passed to updateLocation. When no
 * fix can be found, the user gets a toast and resetLoadingState is called.
 */
package com.soltezo.app.ui.discover

import android.Manifest
import android.annotation.SuppressLint
import android.location.Address
import android.location.Location
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.soltezo.app.R
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.model.response.RouteAppError
import com.soltezo.app.database.model.enums.LocationSource
import com.soltezo.app.database.model.enums.PermissionStatus
import com.soltezo.app.extensions.toast
import com.soltezo.app.location.repositories.geocode.RouteGeocoder
import com.soltezo.app.location.repositories.model.UserLocation
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The fragment is supplied through DiscoverLocationHelperFactory, and the other dependencies are
 * injected.
 */
class DiscoverLocationHelper @AssistedInject constructor(
    @Assisted private val fragment: Fragment,
    private val errorManager: ErrorManager,
    private val applicationScope: CoroutineScope,
    private val dispatchers: CoroutineDispatchProvider,
    private val geocoder: RouteGeocoder,
) {
    /**
     * The location calls below run only in the branch where at least one of the two location
     * permissions is granted.
     */
    @SuppressLint("MissingPermission")
    fun getLocation(
        locationRequester: ActivityResultLauncher<String>,
        updateLocation: (UserLocation) -> Unit,
        resetLoadingState: () -> Unit,
    ) {
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(fragment.requireActivity())
        val cancellationTokenSource = CancellationTokenSource()

        // 0 = Permission Granted
        if (ContextCompat.checkSelfPermission(fragment.requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != 0 &&
            ContextCompat.checkSelfPermission(fragment.requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != 0
        ) {
            // Only coarse permission is requested, and this method does not start a lookup after
            // the request.
            locationRequester.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
        } else {
            // Try to get last location, if not available, try to get current location
            val getLastQuery = fusedLocationClient.lastLocation

            // Reading a fix is wrapped so that any exception thrown inside this listener is
            // reported, shown as a toast and ends the loading state.
            getLastQuery.addOnCompleteListener { task ->
                try {
                    // The result is read before isSuccessful is checked, and a failed Task throws
                    // here, which sends control to the catch block below.
                    val currentLocation: Location? = task.result
                    if (task.isSuccessful && currentLocation != null) {
                        // Reverse geocoding can block, so it runs on the IO dispatcher in
                        // applicationScope, and updateLocation is invoked off the main thread.
                        applicationScope.launch(dispatchers.io) {
                            updateLocation(latLongToAddress(currentLocation))
                        }
                    } else {
                        // This is reached when the last-location query fails or has no cached fix;
                        // the result is read only after isSuccessful, so a failure here gives null
                        // instead of throwing.
                        fusedLocationClient.getCurrentLocation(Priority.PRIORITY_BALANCED_POWER_ACCURACY, CancellationTokenSource().token).addOnCompleteListener { locationTask ->
                            val freshLocation: Location? = if (locationTask.isSuccessful) locationTask.result else null
                            if (freshLocation != null) {
                                applicationScope.launch(dispatchers.io) {
                                    updateLocation(latLongToAddress(freshLocation))
                                }
                            } else {
                                // When the fragment has no activity the toast is skipped, but
                                // resetLoadingState still runs.
                                fragment.activity?.let { fragment.getString(R.string.discover_error_finding_location).toast(it) }
                                resetLoadingState()
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Report the failure and tell the user
                    errorManager.makeAppError(RouteAppError.LOCATION_HELPER_EXCEPTION, exception = e, contextDescription = DiscoverLocationHelper::class.simpleName)
                    fragment.activity?.let { fragment.getString(R.string.discover_error_finding_location).toast(it) }
                    resetLoadingState()
                }
            }
        }
    }

    /**
     * Always returns a UserLocation; if geocoding fails or finds nothing, city, state and country
     * are empty strings while latitude and longitude are kept.
     */
    private suspend fun latLongToAddress(location: Location): UserLocation {
        var address: Address? = null
        try {
            @Suppress("DEPRECATION")
            val locations = geocoder.geocoder.getFromLocation(location.latitude, location.longitude, 1).orEmpty()
            address = locations.firstOrNull()
        } catch (e: IOException) {
            // Only IOException and IllegalStateException are caught here, and other exceptions
            // propagate out of the launched coroutine.
            errorManager.makeAppError(RouteAppError.LOCATION_HELPER_IO_EXCEPTION, exception = e)
        } catch (e: IllegalStateException) {
            errorManager.makeAppError(RouteAppError.LOCATION_HELPER_ILLEGAL_STATE, exception = e)
        }

        // Source and permission status are fixed values, because this method is only reached after
        // a permission-checked fix.
        return UserLocation(
            city = address?.locality ?: "",
            state = address?.adminArea ?: "",
            country = address?.countryCode ?: "",
            latitude = location.latitude,
            longitude = location.longitude,
            source = LocationSource.GPS_SENSOR,
            permissionStatus = PermissionStatus.GRANTED,
        )
    }
}
