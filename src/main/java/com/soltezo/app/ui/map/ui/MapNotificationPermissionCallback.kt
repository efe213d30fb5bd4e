/*
 * Updates the view model after a notification permission request, but only when permission was
 * granted.
 */
package com.soltezo.app.ui.map.ui

import androidx.activity.result.ActivityResultCallback

class MapNotificationPermissionCallback(val fragment: MapFragment) :
    ActivityResultCallback<Boolean> {
    override fun onActivityResult(granted: Boolean) {
        if (granted) {
            fragment.viewModel.updateNotificationGranted()
        }
    }
}
