/*
 * Picks an update type from two version codes and the update info, then starts the update flow
 * through the activity's update manager using the given launcher. The extension function below
 * only reorders its arguments into this call.
 */
package com.soltezo.app.ui

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType

import timber.log.Timber

fun launchAvailableUpdate(
    immediateVersionCode: Int,
    appUpdateInfo: AppUpdateInfo,
    flexibleVersionCode: Int,
    activity: MainActivity,
    launcher: ActivityResultLauncher<IntentSenderRequest>
) {
    // Only version codes above 211348 count as an available update
    val updateType = when {
        // Immediate is checked first, so it wins when both qualify: codes 211349 and 211400 with
        // both types allowed give IMMEDIATE.
        immediateVersionCode > 211348 && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) -> AppUpdateType.IMMEDIATE.also {
            Timber.d("handle available update immediate")
        }
        // Reached only when the immediate code is at most 211348 or immediate updates are not
        // allowed.
        flexibleVersionCode > 211348 && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) -> AppUpdateType.FLEXIBLE.also {
            Timber.d("handle available update flexible")
        }
        else -> null
    }

    // A null type means neither branch matched, so no update flow starts.
    updateType?.let {
        activity.appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            launcher,
            AppUpdateOptions.newBuilder(it).build()
        )
    }
}

/** Hands an available update to [launchAvailableUpdate] with this activity. */
fun MainActivity.handleAvailableUpdate(
    appUpdateInfo: AppUpdateInfo,
    immediateVersionCode: Int,
    flexibleVersionCode: Int,
    launcher: ActivityResultLauncher<IntentSenderRequest>
) = launchAvailableUpdate(immediateVersionCode, appUpdateInfo, flexibleVersionCode, this, launcher)
