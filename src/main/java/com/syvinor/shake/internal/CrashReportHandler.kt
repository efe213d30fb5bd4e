/*
 * Reacts to each activity start by checking for a saved crash and finalizing its video at most
 * once per pending crash. It then either shows a bottom-sheet dialog or submits the stored report
 * at once. In the dialog, the button opens the report in the ticket flow and dismissal submits it.
 * Either action then resumes invocation observation on that activity. localVideoPath and
 * crashDialog are shared across these paths and are reset once a report is found. Any exception is
 * logged and swallowed.
 */
package com.syvinor.shake.internal

import android.app.Activity
import com.syvinor.shake.R
import com.syvinor.shake.internal.helpers.ActivityCallbacks
import com.syvinor.shake.internal.shake.recording.RecordingMerger
import com.syvinor.shake.internal.utils.Logger2 as Logger
import com.syvinor.shake.internal.utils.fileExists
import com.syvinor.shake.internal.utils.isActive

/**
 * Handles crash report when it is saved to local storage.
 */
@Suppress("UnnecessaryAbstractClass")
internal class CrashReportHandler(
    private val crashProvider: CrashProvider,
    private val screenRecordingMerger: RecordingMerger,
    private val featureFlagProvider: FeatureFlagProvider,
    private val invocationLifecycleObserver: InvocationLifecycleObserver,
    private val shakeReportOpener: ShakeCoordinator,
    private val shakeReportSender: ShakeReportSubmitter,
) : ActivityCallbacks() {

    private var localVideoPath: String? = null
    private var crashDialog: BottomSheetDialogContent? = null
    val isCrashDialogShown: Boolean
        get() = crashDialog != null

    override fun onActivityStarted(activity: Activity) {
        super.onActivityStarted(activity)
        try {
            if (!activity.isActive()) return
            if (!crashProvider.hasCrash()) return

            // Check if there is crash video to be included in crash report
            if (crashProvider.hasCrashVideo() && localVideoPath == null) {
                // The localVideoPath null check keeps later activity starts from finalizing the
                // same recording again. The path is kept only if a file exists after finalization.
                val filePath = crashProvider.getCrashFile().absolutePath
                screenRecordingMerger.finalizeRecording(filePath)
                if (filePath.fileExists()) {
                    localVideoPath = filePath
                }
            }

            when {
                featureFlagProvider.shouldShowCrashDialog() -> activity.showCrashDialog()
                else -> sendCrashReport()
            }
        } catch (e: Exception) {
            Logger.logDebug("Failed to handle saved crash.")
        }
    }

    private fun Activity.showCrashDialog() {
        // A dialog left from an earlier activity start is dismissed before the new one replaces it
        // in crashDialog.
        crashDialog?.dismissAndClear()

        val content = BottomSheetDialogContent(
            title = getString(R.string.shake_sdk_dialog_crash_title),
            message = getString(R.string.shake_sdk_dialog_crash_message),
            buttonText = getString(R.string.shake_sdk_dialog_crash_button),
            onButtonClick = {
                openCrashReport()
                invocationLifecycleObserver.observeActivity(this)
            },
            onDismiss = {
                sendCrashReport()
                invocationLifecycleObserver.observeActivity(this)
            },
            iconRes = R.drawable.shake_sdk_ic_crash_detected,
            showLogo = true,
        )

        crashDialog = content
        content.show(context = this)?.present()
    }

    private fun openCrashReport() {
        // The screenshot path is read before the report's media fields are blanked. Screenshot and
        // video then travel only as parameters, not inside the report.
        crashProvider.getCrashReport()?.apply {
            val localScreenshot = this.localScreenshot
            this.localVideo = ""
            this.localScreenshot = ""

            shakeReportOpener.openTicketWithReport(
                screenshot = localScreenshot.orEmpty(),
                video = localVideoPath.orEmpty(),
                report = this
            )
            // Clearing both fields means the next crash starts fresh and isCrashDialogShown turns
            // false.
            localVideoPath = null
            crashDialog = null
        }
    }

    private fun sendCrashReport() {
        crashProvider.getCrashReport()?.apply {
            // Unlike openCrashReport, the video path (possibly null) is attached to the report
            // itself before submitting.
            this.localVideo = localVideoPath
            shakeReportSender.submit(this)
            localVideoPath = null
            crashDialog = null
        }
    }
}
