package com.soltezo.app.ui.mapv2

import android.Manifest
import android.annotation.SuppressLint
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import com.soltezo.app.extensions.navigateToSettings
import kotlinx.coroutines.launch

/**
 * Handles the user's choice returned from a [androidx.activity.result.contract.ActivityResultContracts.RequestPermission] call for the location permission.
 *
 * - If location permission is granted, we attempt to retrieve the user's current location.
 * - If location permission is denied but the system indicates it **can** show a rationale,
 *   we update the ViewModel to reflect the denial.
 * - If location permission is denied but the system indicates it **cannot** show a rationale
 *   (typically because the user denied permission with "Don't ask again"), we navigate the user
 *   to the app's settings screen so they can manually enable location access.
 */
class LocationPermissionResultCallback(private val fragment: MapV2Fragment) : ActivityResultCallback<Boolean> {
    /**
     * getLocation runs only in the granted branch, so the missing-permission lint warning is
     * suppressed.
     */
    @SuppressLint("MissingPermission")
    override fun onActivityResult(isLocationPermissionGranted: Boolean) {
        when {
            isLocationPermissionGranted -> {
                // Selector 0 makes the lambda cast the result to UserLocation for the view model;
                // the third action does nothing.
                fragment.locationHelper.getLocation(
                    fragment.locationRequester,
                    fragment.userLocation(),
                    NoOpLocationAction,
                )
            }

            // A false rationale flag after denial is treated as permanent denial.
            fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION) -> {
                fragment.mapV2ViewModel.viewModelScope.launch { fragment.mapV2ViewModel.onLocationPermissionDenied() }
            }

            else -> {
                // A null context leaves the user on the current screen.
                fragment.context?.navigateToSettings(fragment.settingsActivityResult)
            }
        }
    }
}
