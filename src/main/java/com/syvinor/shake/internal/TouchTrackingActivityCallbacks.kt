/*
 * Intercepts touches in resumed activities by wrapping each tracked activity's window callback in
 * a TouchTrackingWindowCallback. The wrapper receives the previous callback, a weak reference to
 * the activity and the shared touchTracker. Nothing is wrapped until registerCallbacks attaches
 * this object to the application's lifecycle events.
 */
package com.syvinor.shake.internal

import android.app.Activity
import android.app.Application
import com.syvinor.shake.internal.helpers.ActivityCallbacks
import com.syvinor.shake.internal.utils.shouldTrack
import java.lang.ref.WeakReference

internal class TouchTrackingActivityCallbacks(
    private val application: Application,
    private val touchTracker: TouchTracker
) : ActivityCallbacks() {

    fun registerCallbacks() {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        if (shouldTrack(activity)) {
            val currWindowCallback = activity.window.callback

            // Double wrapping of callbacks should not occur
            if (currWindowCallback !is TouchTrackingWindowCallback) {
                // Wrap existing window.callback so we can intercept touches
                val touchCallback = TouchTrackingWindowCallback(
                    currWindowCallback,
                    WeakReference(activity),
                    touchTracker
                )

                // Resume fires repeatedly, so the type check above keeps one wrapper per window.
                // The weak reference keeps the wrapper from holding the activity strongly.
                activity.window.callback = touchCallback
            }
        }
    }

}
