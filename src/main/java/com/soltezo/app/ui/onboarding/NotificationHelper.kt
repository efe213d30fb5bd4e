/*
 * Launches the notification permission request from a fragment on Android 13 and later.
 */
package com.soltezo.app.ui.onboarding

import android.Manifest
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class NotificationHelper @AssistedInject constructor(@Assisted val fragment: Fragment) {

    fun enableNotification(notificationRequester: ActivityResultLauncher<String>): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Launches only when no rationale is due; returns true if a request was launched,
            // false on older versions or when a rationale should be shown.
            if(!fragment.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                notificationRequester.launch(Manifest.permission.POST_NOTIFICATIONS)
                return true
            }
        }
        return false
    }


}
