/*
 * Prepares a ShakeReport and hands it to ReportManager. submit first records a touch event in the
 * report's activity history, then applies the optional user input, then calls reportManager.submit
 * with a null second argument.
 */
package com.syvinor.shake.internal

import com.syvinor.shake.internal.domain.models.ActivityHistory
import com.syvinor.shake.internal.domain.models.ShakeReport
import com.syvinor.shake.internal.domain.models.TouchEvent

internal class ShakeReportSubmitter(
    private val userInputProcessor: ReportInputApplier,
    private val touchTracker: TouchTracker,
    private val reportManager: ReportManager
) {

    fun submit(shakeReport: ShakeReport, shakeReportInput: ShakeReportInput? = null) {
        attachTouchEvent(shakeReport)

        shakeReportInput?.let {
            userInputProcessor.applyUserInput(shakeReport, shakeReportInput)
        }

        reportManager.submit(shakeReport, null)
    }

    private fun attachTouchEvent(report: ShakeReport) {
        // Crash reports take the tracker's crash touch event and other reports its last touch
        // event; if that event or the activity history is null, nothing is added.
        if (report.isCrashReport()) {
            touchTracker.crashTouchEvent?.let { touchEvent: TouchEvent ->
                val activityHistory: ActivityHistory? = report.activityHistory
                activityHistory?.addTouchEvent(touchEvent)
            }
        } else if (!report.isCrashReport()) {
            touchTracker.lastTouchEvent?.let { touchEvent: TouchEvent ->
                val activityHistory: ActivityHistory? = report.activityHistory
                activityHistory?.addTouchEvent(touchEvent)
            }
        }
    }
}
