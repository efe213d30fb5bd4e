package com.instabug.survey.announcements.cache

import android.app.Activity
import android.content.Context
import com.soltezo.app.extensions.HumanReadableDateFormats
import com.soltezo.app.extensions.humanReadable
import com.soltezo.app.extensions.toast
import java.util.Date

// Project helpers that the shrinker moved into this package; the callers import them from here.
object RouteUiUtils {
    /** False for a null context or a finishing/destroyed activity (Glide rejects those). */
    fun isValidContext(context: Context?): Boolean =
        context != null && (context !is Activity || !(context.isFinishing || context.isDestroyed))

    fun toast(message: String, context: Context?) = message.toast(context)
}

/** "May 7" */
fun Date.humanReadableMonthDay(): String = humanReadable(HumanReadableDateFormats.SHORT_MONTH_DAY)
