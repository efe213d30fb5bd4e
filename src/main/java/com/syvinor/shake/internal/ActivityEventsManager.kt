package com.syvinor.shake.internal

import android.app.Activity
import com.syvinor.shake.internal.domain.models.ActivityEvent
import com.syvinor.shake.internal.helpers.ActivityCallbacks
import com.syvinor.shake.internal.utils.DateUtils2
import com.syvinor.shake.internal.utils.shouldTrack
import java.util.concurrent.CopyOnWriteArrayList

/** Records each app screen that comes to the front, for the activity history. */
internal class ActivityEventsManager : ActivityCallbacks() {
    val activityEvents = CopyOnWriteArrayList<ActivityEvent>()

    override fun onActivityResumed(activity: Activity) {
        if (!shouldTrack(activity)) return
        activityEvents.add(ActivityEvent().apply {
            this.activity = activity.javaClass.simpleName
            method = "onResume"
            timestamp = DateUtils2.currentTimestamp()
        })
    }
}
