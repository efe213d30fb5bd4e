package com.syvinor.shake.internal.utils

import android.content.Context
import android.content.res.Configuration
import android.view.View
import com.syvinor.shake.internal.helpers.SafeClickListener
import com.syvinor.shake.report.FeedbackType
import java.util.Locale

/** Use from View.setOnClickListener extension for safe onClick handling. */
internal fun View.setOnSafeClickListener(onSafeClick: (View) -> Unit) =
    setOnClickListener(SafeClickListener { onSafeClick(it) })

/** Normalize the provided ID string by converting to lowercase and replacing spaces and colons with underscores. */
internal fun normalizeKey(key: String): String {
    // Locale.ROOT keeps lowercasing the same on every device locale: "Bug Report:Crash" becomes
    // "bug_report_crash".
    return key.lowercase(Locale.ROOT).replace(":", "_").replace(" ", "_")
}

/** Capitalize first string character. If first character is uppercase does nothing. */
internal fun capitalizeFirst(text: String): String {
    if (text.isNotEmpty()) {
        return (if (text[0].isLowerCase()) text[0].titlecase(Locale.getDefault()) else text[0].toString()) +
                text.substring(1)
    }
    return text
}

/**
 * Get the localized string for the provided string resource ID.
 */
@Suppress("deprecation")
internal fun Context.getLocalizedString(strRes: Int, locale: String = "en"): String {
    // Works on a copy, so this context's own configuration is left unchanged.
    val configuration: Configuration = Configuration(resources.configuration)
    configuration.setLocale(Locale(locale))
    val context = createConfigurationContext(configuration)
    return context.resources.getString(strRes)
}

/** Get application name. */
internal fun Context.getAppName(): String {
    return applicationInfo.loadLabel(packageManager).toString()
}

/** Get the index of the feedback type with the provided ID. */
internal fun List<FeedbackType>.indexOfFeedbackId(id: Int): Int {
    // Returns the last matching index, and 0 when nothing matches or the list is empty, which is
    // the same result as a match at the first item.
    var feedbackIndex = 0
    forEachIndexed { index, feedbackType ->
        if (feedbackType.id == id) {
            feedbackIndex = index
        }
    }
    return feedbackIndex
}

internal fun String.fileExists(): Boolean = FileUtils.fileExists(this)

internal fun android.app.Activity.isActive(): Boolean = !isFinishing && !isDestroyed

/** The SDK's own screens are left out of touch tracking. */
internal fun shouldTrack(activity: android.app.Activity): Boolean =
    !activity.javaClass.name.startsWith("com.syvinor.shake")
