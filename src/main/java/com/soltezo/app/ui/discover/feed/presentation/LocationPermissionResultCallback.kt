/*
 * Handles the result of the location permission request. On grant, it fetches a location and hands
 * it to the view model. On denial, it opens the app's system settings if no rationale can be
 * shown, and otherwise reports the denial.
 */
package com.soltezo.app.ui.discover.feed.presentation

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultCallback

class LocationPermissionResultCallback(
    private val fragment: DiscoverFeedFragment,
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(isGranted: Boolean) {
        if (isGranted) {
            // The success lambda forwards the location, and the failure lambda sets the location
            // state to false.
            fragment.locationHelper.getLocation(
                fragment.locationRequester,
                { fragment.viewModel.updateLocation(it) },
                { fragment.viewModel.updateLocationState(false) },
            )
        } else if (!fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // Permission permanently denied: send the user to the app's system settings
            fragment.viewModel.updateLocationState(false)
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                // The package scheme with this app's name targets its own details page.
                data = Uri.fromParts("package", fragment.context?.packageName, null)
            }
            fragment.startActivity(intent)
        } else {
            // A rationale can still be shown, so the denial is reported without leaving the app.
            fragment.viewModel.onLocationPermissionDenied()
        }
    }
}
