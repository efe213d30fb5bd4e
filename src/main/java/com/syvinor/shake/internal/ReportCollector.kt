/*
 * Gathers the parts of a shake report concurrently on the IO dispatcher: a screen recording, a
 * screenshot of the current activity and a built ShakeReport, each of which a flag can skip.
 * collectReport starts all three as async jobs, waits for each, then wraps the results in
 * ShakeInvocationData, with null for every skipped part.
 */
package com.syvinor.shake.internal

import com.syvinor.shake.internal.domain.models.ShakeReport
import com.syvinor.shake.internal.shake.recording.RecordingCallback
import com.syvinor.shake.internal.shake.recording.RecordingController
import com.syvinor.shake.report.ReportType
import com.syvinor.shake.report.ShakeReportData
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal class ReportCollector(
    private val screenProvider: ActivityProvider,
    private val screenshotCapture: ScreenshotTaker,
    private val screenRecordingManager: RecordingController,
    private val shakeReportBuilder: ShakeReportBuilder,
) {

    private fun captureScreenshot(): String? {
        val activity = screenProvider.activityReference()?.get()
        // The activity is null when there is no reference or the reference has been cleared, and
        // it is passed to the screenshot taker as it is.
        val screenshotPath = screenshotCapture.captureScreenshot(activity)

        return screenshotPath
    }

    private suspend fun recordScreen(): String? {
        // Suspends until the recording controller reports a finished recording through the
        // callback. If the callback never fires, collectReport never returns, and a continuation
        // may be resumed only once.
        return suspendCoroutine { continuation ->
            screenRecordingManager.setCallback(object : RecordingCallback {
                override fun onScreenRecorded(videoPath: String?) {
                    continuation.resume(videoPath)
                }
            })
        }
    }

    private fun buildReport(
        data: ShakeReportData,
        type: ReportType
    ): ShakeReport {
        return shakeReportBuilder.withData(data).withType(type).build()
    }

    suspend fun collectReport(
        shouldCaptureScreenshot: Boolean = true,
        shouldRecord: Boolean = true,
        shouldBuildReport: Boolean = true,
        data: ShakeReportData = ReportDataFactory.defaultReportData(),
        type: ReportType = ReportType.MANUAL
    ): ShakeInvocationData {
        return withContext(Dispatchers.IO) {
            val videoPathDeferred = async {
                if (shouldRecord) {
                    recordScreen()
                } else {
                    null
                }
            }

            val screenshotPathDeferred = async {
                if (shouldCaptureScreenshot) {
                    captureScreenshot()
                } else {
                    null
                }
            }

            val reportDeferred = async {
                if (shouldBuildReport) {
                    buildReport(data, type)
                } else {
                    null
                }
            }

            // Awaiting in this order does not serialize the work: all three jobs are already
            // running, so the total wait equals the slowest job.
            val videoPath = videoPathDeferred.await()
            val screenshotPath = screenshotPathDeferred.await()
            val report = reportDeferred.await()

            // The positional false fills the fourth ShakeInvocationData parameter.
            ShakeInvocationData(
                shakeReport = report,
                screenshotPath = screenshotPath,
                videoPath = videoPath,
                false
            )
        }
    }
}
