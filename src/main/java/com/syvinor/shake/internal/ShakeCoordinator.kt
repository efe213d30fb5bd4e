/*
 * Opens ShakeActivity from three entry points: a blank new ticket, a ticket with a given
 * screenshot, video and report, or a report collected in the background. Each entry point first
 * runs authentication and returns early when the shake feature flag is off. It then stops shake
 * capture, fills the shared ShakeInvocationData that the activity reads, and starts the activity
 * with a screen code. The activity is launched from the activity the ActivityProvider still
 * references; if that is gone, nothing opens.
 */
package com.syvinor.shake.internal

import android.content.Intent
import com.syvinor.shake.internal.domain.models.ShakeReport
import com.syvinor.shake.internal.shake.recording.RecordingController
import com.syvinor.shake.ui.ShakeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ShakeCoordinator(
    private val screenProvider: ActivityProvider,
    private val featureFlagProvider: FeatureFlagProvider,
    private val touchTracker: TouchTracker,
    private val screenRecordingManager: RecordingController,
    private val invocationData: ShakeInvocationData,
    private val reportBuilder: ReportCollector,
    private val authenticateUseCase: AuthenticateAppUseCase
) {

    /**
     * Told through onShakeStopped each time capture stops; when null, no one is notified.
     */
    private var listener: ReportListener? = null

    private val scope = CoroutineScope(Dispatchers.IO)

    fun clearRecordingListener() {
        screenRecordingManager.setCallback(null)
    }

    fun setListener(listener: ReportListener?) {
        this.listener = listener
    }

    fun stopShakeCapture() {
        ActiveChatSession.setChatActive(true)
        listener?.onShakeStopped()
        touchTracker.stopTracking()
    }

    fun openNewTicket() {
        authenticateUseCase.run()

        if (!featureFlagProvider.isShakeEnabled()) {
            return
        }

        stopShakeCapture()
        clearRecordingListener()
        // Clearing all three fields keeps data from an earlier report out of the new ticket
        // screen.
        invocationData.videoPath = null
        invocationData.screenshotPath = null
        invocationData.shakeReport = null
        startShakeActivity(0)
    }

     fun openTicketWithReport(
        screenshot: String,
        video: String,
        report: ShakeReport
    ) {
        authenticateUseCase.run()

        if (!featureFlagProvider.isShakeEnabled()) {
            return
        }

        stopShakeCapture()
        clearRecordingListener()
        invocationData.videoPath = video
        invocationData.screenshotPath = screenshot
        invocationData.shakeReport = report
        startShakeActivity(1)
    }

    fun captureAndOpenReport(
        allowReportScreenshot: Boolean,
        allowReportVideo: Boolean,
        showPreviousTickets: Boolean
    ) {
        authenticateUseCase.run()

        if (!featureFlagProvider.isShakeEnabled()) {
            return
        }

        stopShakeCapture()
        // Collection runs on the IO dispatcher, and the activity starts only after it finishes.
        // Unlike the other entry points, this path leaves the recording callback in place.
        scope.launch {
            val reportCollectionResult = reportBuilder.collectReport(
                allowReportScreenshot,
                allowReportVideo,
                showPreviousTickets
            )

            invocationData.videoPath = reportCollectionResult.videoPath
            invocationData.screenshotPath = reportCollectionResult.screenshotPath
            invocationData.shakeReport = reportCollectionResult.shakeReport

            startShakeActivity(1)
        }
    }

    /**
     * openNewTicket passes 0 and both report paths pass 1. No caller passes ticketId, so it is
     * always empty.
     */
    private fun startShakeActivity(screen: Int, ticketId: String = "") {
        screenProvider.getActivityReference()?.get()?.run {
            startActivity(Intent(this, ShakeActivity::class.java).apply {
                putExtra("shakeScreen", screen)
                putExtra("ticketId", ticketId)
            })
        }
    }
}
