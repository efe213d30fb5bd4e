/*
 * Resolves the device's position into a UserLocation and reports it through callbacks instead of a
 * return value. requestCurrentLocation checks coarse permission and the system location toggle,
 * then asks the fused provider for the last known fix, falling back to a fresh balanced-power fix.
 * Any fix found is reverse geocoded by latLongToUserLocation in a coroutine on applicationScope
 * with the injected IO dispatcher, while failures become RouteError values built by ErrorManager.
 * The class holds no mutable state, so calls do not depend on each other.
 */
package com.soltezo.app.location.repositories

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.soltezo.app.R
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.data.RouteError
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.model.response.RouteAppError
import com.soltezo.app.database.model.enums.LocationSource
import com.soltezo.app.database.model.enums.PermissionStatus
import com.soltezo.app.location.repositories.geocode.RouteGeocoder
import com.soltezo.app.location.repositories.geocode.getFromLocation
import com.soltezo.app.location.repositories.model.UserLocation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class LocationHelper(
    private val appContext: Context,
    private val routeGeocoder: RouteGeocoder,
    private val errorManager: ErrorManager,
    private val applicationScope: CoroutineScope,
    private val dispatchers: CoroutineDispatchProvider
) {

    /**
     * Converts Longitude and Latitude to a user friendly location
     * */
    private suspend fun latLongToUserLocation(location: Location) : UserLocation {
        val lat = location.latitude
        val lng = location.longitude
        // Takes only the first emission of the geocoder flow and asks for at most one address; a
        // missing address or field becomes an empty string, so a fix with no address still yields
        // a UserLocation with blank city, state and country code but real coordinates.
        val nameList = routeGeocoder.getFromLocation(lat, lng, 1)
            .first()
        val locationName = nameList.firstOrNull()
        val city = locationName?.locality ?: ""
        val state = locationName?.adminArea ?: ""
        val countryCode = locationName?.countryCode ?: ""
        // Source and permission are fixed to GPS_SENSOR and GRANTED whichever provider produced
        // the fix, because this runs only after the permission check passed.
        return UserLocation(
            city,
            state,
            countryCode,
            location.latitude,
            location.longitude,
            LocationSource.GPS_SENSOR,
            PermissionStatus.GRANTED
        )
    }

    /**
     * Checks whether the device has Location turned ON.
     */
    fun areLocationServicesEnabled(): Boolean {
        // The as? cast yields null instead of throwing, and a null manager makes both branches
        // below return false.
        val locationManager =
            appContext.getSystemService(Context.LOCATION_SERVICE) as? LocationManager

        // API 28 and up expose one master toggle; older versions count location as on when either
        // the GPS or the network provider is enabled.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            locationManager?.isLocationEnabled ?: false
        } else {
            @Suppress("DEPRECATION")
            (locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true ||
                    locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) == true)
        }
    }

    /**
     * Fetches the device's current location and resolves it to a [UserLocation].
     */
    @SuppressLint("MissingPermission")
    fun requestCurrentLocation(onSuccess: ((UserLocation) -> Unit), onPermissionMissing: (() -> Unit), onFail: ((RouteError) -> Unit)) {
        //Using Google play services to get the users location
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(appContext)

        // Only coarse permission is checked, and the same onPermissionMissing callback fires when
        // permission is absent or when location services are off, so callers cannot tell the two
        // cases apart.
        val hasCoarseLocationPermission = ContextCompat.checkSelfPermission(
            appContext,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        // Check if the Hardware Toggle is ON before calling Google
        if (hasCoarseLocationPermission && areLocationServicesEnabled()) {
            // Attempt to get last known location first
            fusedLocationClient.lastLocation.addOnCompleteListener { task ->
                try {
                    // task.result throws when the task failed, so a failed last-location lookup
                    // goes to the catch block and onFail; only a successful null result reaches
                    // the fresh-fix fallback.
                    val location = task.result
                    if (task.isSuccessful && location != null) {
                        // onSuccess runs on the IO dispatcher, not the listener thread, and since
                        // launch returns at once, an exception thrown while geocoding is not
                        // caught by the surrounding try.
                        applicationScope.launch(dispatchers.io) {
                            onSuccess.invoke(latLongToUserLocation(location))
                        }
                    } else {
                        // Fallback: If last location is null, request a fresh one with balanced power accuracy
                        val priority = Priority.PRIORITY_BALANCED_POWER_ACCURACY
                        fusedLocationClient.getCurrentLocation(priority, CancellationTokenSource().token)
                            .addOnCompleteListener { locationTask ->
                                if (locationTask.isSuccessful && locationTask.result != null) {
                                    applicationScope.launch(dispatchers.io) {
                                        onSuccess.invoke(latLongToUserLocation(locationTask.result))
                                    }
                                } else if (locationTask.exception == null) {
                                    val no_location =
                                        errorManager.makeAppError(
                                            RouteAppError.LOCATION_HELPER_EMPTY_LOCATION, null,
                                            null, "LocationHelper"
                                        )
                                    // Swaps the error's message for the could-not-get-location
                                    // string resource before it is handed to onFail.
                                    no_location.changeMessage(R.string.location_helper_could_not_get_location)
                                    onFail.invoke(no_location)
                                }
                            }
                            .addOnFailureListener { exception ->
                                onFail.invoke(
                                    errorManager.makeAppError(
                                        RouteAppError.LOCATION_HELPER_EXCEPTION, null, exception, "LocationHelper"
                                    )
                                )
                            }
                    }
                } catch (e: Exception){
                    // Unlike onSuccess, onFail is invoked directly on the listener's thread.
                    onFail.invoke(
                        errorManager.makeAppError(
                            RouteAppError.LOCATION_HELPER_EXCEPTION, null, e, "LocationHelper"
                        )
                    )
                }
            }
        } else {
            // Permission has not been granted / Location Services disabled
            onPermissionMissing.invoke()
        }
    }
}
