/*
 * Checks an AppUpdateInfo result. Only when Play reports an update as available does it pass the
 * info, the update-flow launcher and the activity's update handler on to the view model.
 */
package com.soltezo.app.ui

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.UpdateAvailability

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
internal class AvailableUpdateCheck(
    private val activity: MainActivity,
    private val launcher: ActivityResultLauncher<IntentSenderRequest>
) : (Any?) -> Any? {
  override fun invoke(value: Any?): Any? {
    // The cast throws if the task result is not an AppUpdateInfo.
    val info = value as AppUpdateInfo
    if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
      activity.viewModel.checkAppUpdateFlag(info, launcher, activity::handleAvailableUpdate)
    }
    return Unit
  }
}
