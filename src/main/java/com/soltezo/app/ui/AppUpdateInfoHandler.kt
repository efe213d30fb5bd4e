/*
 * Wraps MainActivity.handleAvailableUpdate as a four-argument function value, so code holding an
 * AppUpdateInfo, two version codes and an IntentSenderRequest launcher can start update handling
 * without a direct reference to the activity.
 */
package com.soltezo.app.ui

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.appupdate.AppUpdateInfo
import kotlin.jvm.internal.FunctionReferenceImpl

internal class AppUpdateInfoHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function4<AppUpdateInfo, Int, Int, ActivityResultLauncher<IntentSenderRequest>, Any?> {
    override fun invoke(
        appUpdateInfo: AppUpdateInfo,
        immediateVersionCode: Int,
        flexibleVersionCode: Int,
        launcher: ActivityResultLauncher<IntentSenderRequest>
    ): Any? {
        (receiver as MainActivity).handleAvailableUpdate(
            appUpdateInfo,
            immediateVersionCode,
            flexibleVersionCode,
            launcher
        )
        // The forwarded call's result is discarded and Unit is returned to satisfy the Any? return
        // type.
        return Unit
    }
}
