/*
 * Checks an AppUpdateInfo result and shows the activity's complete-update snackbar only when the
 * install status is DOWNLOADED.
 */
package com.soltezo.app.ui

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.InstallStatus

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
internal class DownloadedUpdateCheck(
    private val activity: MainActivity
) : (Any?) -> Any? {
  override fun invoke(value: Any?): Any? {
    val info = value as AppUpdateInfo
    if (info.installStatus() == InstallStatus.DOWNLOADED) {
      this.activity.popupSnackbarForCompleteUpdate()
    }
    return Unit
  }
}
