/*
 * Calls updateNotificationGranted after any returned activity result, whatever its result code or
 * data.
 */
package com.soltezo.app.ui.map.ui

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class MapNotificationResultCallback(val fragment: MapFragment) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        fragment.viewModel.updateNotificationGranted()
    }
}
