/*
 * Collects a report without capturing a screenshot and copies its video path, screenshot path and
 * report into the shared invocation data. Any params value is ignored.
 */
package com.syvinor.shake.internal

/**
 * Generates a shake report and copies its data into the invocation data.
 */
@Suppress("UnnecessaryAbstractClass")
internal class InvocationDataUpdater(
    private val shakeReportGenerator: ReportCollector,
    private val invocationData: ShakeInvocationData,
) : SuspendUseCase<Unit, Unit>() {

    override suspend fun execute(params: Unit?) {
        val report = shakeReportGenerator.collectReport(
            shouldCaptureScreenshot = false
        )
        invocationData.apply {
            videoPath = report.videoPath
            screenshotPath = report.screenshotPath
            shakeReport = report.shakeReport
        }
    }
}
