package com.syvinor.shake.internal.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri

internal object ComponentUtils {
    /** A chooser for any openable file; [mimeType] narrows it when not empty. */
    @JvmStatic
    fun getFilePickerIntent(mimeType: String): Intent =
        Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(mimeType.ifEmpty { "*/*" })

    @JvmStatic
    fun openLink(activity: Activity, link: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: Exception) {
            Logger2.logDebugWithError("Failed to open link", e)
        }
    }

    /** The SDK's own screens do not start or resume recording. */
    @JvmStatic
    fun shouldTriggerActivity(activity: Activity): Boolean = shouldTrack(activity)

    @Suppress("DEPRECATION")
    @JvmStatic
    fun isServiceRunning(context: Context, service: Class<*>): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == service.name }
    }
}
