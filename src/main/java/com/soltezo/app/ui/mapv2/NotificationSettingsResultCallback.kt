package com.soltezo.app.ui.mapv2

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * A callback invoked with the result of the notification settings activity.
 *
 * Whatever the result, the notification permission state is refreshed using
 * [MapV2ViewModel.updateNotificationGranted].
 */
class NotificationSettingsResultCallback(private val fragment: MapV2Fragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(activityResult: ActivityResult) {
        // The result code is not consulted; the state is re-read on every return.
        fragment.mapV2ViewModel.updateNotificationGranted()
    }
}
