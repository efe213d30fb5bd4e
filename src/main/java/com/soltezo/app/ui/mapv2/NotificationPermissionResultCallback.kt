package com.soltezo.app.ui.mapv2

import androidx.activity.result.ActivityResultCallback

/**
 * A callback invoked when the system returns the result of the notification permission request.
 *
 * - If the permission is granted ([Boolean] = true), we immediately notify the ViewModel
 *   using [MapV2ViewModel.updateNotificationGranted].
 * - If the permission is denied, no further action is taken.
 */
class NotificationPermissionResultCallback(private val fragment: MapV2Fragment) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(isGranted: Boolean) {
        // A denial is not reported, so the view model keeps whatever state it held before.
        if (isGranted) fragment.mapV2ViewModel.updateNotificationGranted()
    }
}
