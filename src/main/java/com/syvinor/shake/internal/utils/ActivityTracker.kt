package com.syvinor.shake.internal.utils

import android.app.Activity
import java.lang.ref.WeakReference

/** Remembers the activity the SDK's screens currently run in. */
internal object ActivityTracker {
    private var current: WeakReference<Activity>? = null

    @JvmStatic
    fun track(activity: Activity) {
        current = WeakReference(activity)
    }
}
