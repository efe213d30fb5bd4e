/*
 * Context helpers for the clipboard, for detecting spoken-feedback accessibility services and for
 * opening this app's settings screen.
 */
package com.soltezo.app.extensions

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.accessibility.AccessibilityManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat

/**
 * Returns true after the clip is set. A missing clipboard service or a SecurityException both end
 * in false through the elvis.
 */
fun Context.copyToClipboard(label: String, content: String?): Boolean =
    ContextCompat.getSystemService(this, ClipboardManager::class.java)?.let { clipboardManager ->
        try {
            clipboardManager.setPrimaryClip(ClipData.newPlainText(label, content))
            true
        } catch (se: SecurityException) {
            null
        }
    } ?: false

fun Context.isTalkBackTurnedOn(): Boolean {
    // A missing AccessibilityManager gives a null list, which counts as off. Any enabled
    // spoken-feedback service counts as on, not only TalkBack.
    ContextCompat.getSystemService(this, AccessibilityManager::class.java)
        ?.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
        .let { activeServices ->
            return !activeServices.isNullOrEmpty()
        }
}

fun Context.navigateToSettings(activityResultLauncher: ActivityResultLauncher<Intent>?) {
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also { intent ->
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        // Uses the launcher when one is given, so the caller gets a result back; otherwise it
        // starts the settings screen directly.
        activityResultLauncher?.launch(intent)
            ?: startActivity(intent)
    }
}
