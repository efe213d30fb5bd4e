/*
 * Sends a report in the background once the configuration and feature flags allow it. The attached
 * files from both data sources are merged before the collector builds the report, with a
 * screenshot and video if requested. Fields the configuration excludes are then removed from the
 * report. The callback-based upload is turned into a suspending call, and the sent message is
 * shown on the main thread. A shared mutex makes submissions run one at a time.
 */
package com.syvinor.shake.internal

import android.app.Activity
import com.syvinor.shake.ShakeReportConfiguration
import com.syvinor.shake.internal.domain.models.ShakeReport
import com.syvinor.shake.internal.shake.recording.RecordingController
import com.syvinor.shake.internal.utils.Logger2
import com.syvinor.shake.report.ReportType
import com.syvinor.shake.report.ShakeFile
import com.syvinor.shake.report.ShakeReportData
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

internal class ReportSubmitter(
    private val screenProvider: ActivityProvider,
    private val featureFlagProvider: FeatureFlagProvider,
    private val reportManager: ReportManager,
    private val lifecycleObserver: InvocationLifecycleObserver,
    private val shakeReportGenerator: ReportCollector,
    private val screenRecordingManager: RecordingController,
) {
    /**
     * Launched work runs on the IO dispatcher, and nothing in this class cancels this scope.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * The lock is held for the whole submission, including the upload wait. Overlapping sendReport
     * calls therefore run one after another.
     */
    private val mutex = Mutex()

    fun sendReport(
        reportTitle: String?,
        customMetaData: ShakeReportData?,
        tempData: ShakeReportData?,
        reportConfig: ShakeReportConfiguration?,
    ) {
        // The method returns without launching anything when there is no configuration or the
        // feature is blocked or disabled.
        if (reportConfig == null || featureFlagProvider.isBlocked() || !featureFlagProvider.isEnabled()) {
            return
        }

        scope.launch {
            // The lock is taken before the try block, so the finally block only unlocks a lock
            // that was actually acquired. Every return@launch below still releases it.
            mutex.lock()
            try {
                // Files from tempData come first, followed by those from customMetaData.
                val data = mergeAttachedFiles(tempData, customMetaData)
                val invocationData = shakeReportGenerator.collectReport(
                    reportConfig.screenshot,
                    reportConfig.video,
                    true,
                    data,
                    ReportType.AUTOMATIC
                )
                // This runs before the null check on the report, so recording resumes even when no
                // report is built.
                if (featureFlagProvider.isScreenRecordingEnabled()) {
                    screenRecordingManager.resumeRecording(true);
                }
                val report = invocationData.shakeReport
                val screenshotFilePath = invocationData.screenshotPath
                val videoFilePath = invocationData.videoPath

                // Without a report nothing is uploaded, and the finally block still releases the
                // lock.
                if (report == null) {
                    return@launch
                }

                report.title = reportTitle

                if (reportConfig.screenshot) {
                    report.localScreenshot = screenshotFilePath
                }

                if (reportConfig.video) {
                    report.localVideo = videoFilePath
                }

                // The black-box and activity history data are dropped unless the configuration
                // asks for them.
                if (!reportConfig.blackBoxData) {
                    report.blackBox = null
                }

                if (!reportConfig.activityHistoryData) {
                    report.activityHistory = null
                }

                // This suspends until reportManager calls onSuccess or onFailure. Until one of
                // them is called, this submission and every queued one wait.
                val isUploadSuccessful = uploadReportAndAwait(report)

                if (!isUploadSuccessful) {
                    Logger2.logDebug("Failed uploading silent report")
                    return@launch
                }

                if (reportConfig.showReportSentMessage) {
                    // When there is no live activity, the sent message is skipped.
                    val activity = screenProvider.getActivityReference()?.get() as Activity? ?: return@launch
                    withContext(Dispatchers.Main) {
                        lifecycleObserver.showReportSentMessage(activity)
                    }
                }

            } finally {
                mutex.unlock()
            }
        }
    }

    /**
     * A null data source counts as having no files. For example, 2 temp files and 1 custom file
     * give a list of 3 with the temp files first. The returned data gives back this merged list.
     */
    private fun mergeAttachedFiles(
        data1: ShakeReportData?,
        data2: ShakeReportData?,
    ): ShakeReportData {
        val files1: List<ShakeFile> = data1?.attachedFiles() ?: emptyList()
        val files2: List<ShakeFile> = data2?.attachedFiles() ?: emptyList()
        val totalSize = files1.size + files2.size
        val mergedFiles = ArrayList<ShakeFile>(totalSize)
        mergedFiles.addAll(files1)
        mergedFiles.addAll(files2)
        return ShakeReportData { mergedFiles }
    }

    private suspend fun uploadReportAndAwait(report: ShakeReport): Boolean {
        // A continuation can be resumed only once, so the listener must get exactly one callback.
        return suspendCoroutine { continuation ->
            reportManager.uploadReport(report, ContinuationUploadListener(continuation))
        }
    }

    /**
     * This maps the upload outcome to the Boolean that uploadReportAndAwait returns, with success
     * as true and failure as false.
     */
    private class ContinuationUploadListener(
        private val continuation: Continuation<Boolean>,
    ) : ReportUploadListener {
        override fun onSuccess() {
            continuation.resume(true)
        }

        override fun onFailure() {
            continuation.resume(false)
        }
    }
}
