package com.syvinor.shake.internal

import android.app.Activity
import java.lang.ref.WeakReference

/** Holds a weak reference to the activity on screen. */
internal class ActivityProvider {
    private var activity: WeakReference<Activity>? = null

    fun setActivity(activity: WeakReference<Activity>?) {
        this.activity = activity
    }

    fun getActivityReference(): WeakReference<Activity>? = activity

    fun activityReference(): WeakReference<Activity>? = activity
}
