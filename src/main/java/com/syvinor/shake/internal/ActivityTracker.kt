package com.syvinor.shake.internal

import android.app.Activity
import android.app.Application
import com.syvinor.shake.internal.helpers.ActivityCallbacks
import java.lang.ref.WeakReference

/**
 * This Activity Tracker saves weak reference to Current Activity into Screen activityProvider.
 */
@Suppress("UnnecessaryAbstractClass")
internal class ActivityTracker(
    private val application: Application,
    private val screenProvider: ActivityProvider
) : ActivityCallbacks() {

    fun registerCallbacks() {
        this.application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * A weak reference keeps the provider from holding a destroyed activity in memory.
     */
    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        // Save weak reference to current activity in the screen provider
        screenProvider.setActivity(WeakReference(activity))
    }

    /**
     * Android pauses the outgoing activity before resuming the next one, so clearing here does not
     * wipe the new activity.
     */
    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
        // Clear reference to current activity
        screenProvider.setActivity(null)
    }
}
