package com.syvinor.shake.internal

import android.app.Activity
import android.widget.Toast
import com.syvinor.shake.R
import java.lang.ref.WeakReference

/** Keeps the activity a report was invoked over and tells the user when a report went out. */
internal class InvocationLifecycleObserver {
    private var invokedOver: WeakReference<Activity>? = null

    fun observeActivity(activity: Activity) {
        invokedOver = WeakReference(activity)
    }

    fun showReportSentMessage(activity: Activity) {
        if (activity.isFinishing) return
        Toast.makeText(activity, R.string.shake_sdk_report_sent, Toast.LENGTH_SHORT).show()
    }
}
