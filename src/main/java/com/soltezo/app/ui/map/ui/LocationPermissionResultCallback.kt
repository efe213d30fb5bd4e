/*
 * Reacts to the location permission answer: a grant fetches the location into the view model, and
 * a denial is either reported or routed to system settings.
 */
package com.soltezo.app.ui.map.ui

import android.Manifest
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.activity.result.ActivityResultCallback
import com.soltezo.app.extensions.navigateToSettings

class LocationPermissionResultCallback(
    private val fragment: MapFragment,
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(granted: Boolean) {
        if (granted) {
            fragment.locationHelper.getLocation(
                fragment.locationRequester,
                { location -> fragment.viewModel.viewModelScope.launch { fragment.viewModel.updateLocation(location) } },
                { },
            )
        } else {
            // True when the user can still be asked again; after a permanent denial it is false,
            // so settings is the only route left.
            if (fragment.shouldShowRequestPermissionRationale(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                )
            ) {
                fragment.viewModel.viewModelScope.launch { fragment.viewModel.onLocationPermissionDenied() }
            } else {
                // Skipped when the fragment has no context.
                fragment.context?.navigateToSettings(null)
            }
        }
    }
}
