/*
 * Copies what the user entered on the report form into a report. That covers the description, the
 * email, the first image and first video attachment, and the other attachments as extra files. The
 * chosen feedback type is set as both a tag and the report's type.
 */
package com.syvinor.shake.internal

import com.syvinor.shake.internal.domain.models.Attachment
import com.syvinor.shake.internal.domain.models.ShakeReport
import com.syvinor.shake.report.FeedbackType
import com.syvinor.shake.report.ShakeFile

internal class ReportInputApplier {

    fun applyUserInput(shakeReport: ShakeReport, userInput: ShakeReportInput) {
        val screenshotPath = getFirstImagePath(userInput.attachments)
        val videoPath = getFirstVideoPath(userInput.attachments)
        val feedbackType = findFeedbackType(userInput.feedbackTypeId, userInput.feedbackTypes)

        shakeReport.title = userInput.description
        shakeReport.testerEmail = userInput.email
        shakeReport.localScreenshot = screenshotPath
        shakeReport.localVideo = videoPath
        // Must run after the screenshot and video paths are set, since buildLocalFiles compares
        // each attachment against them to leave those two out.
        shakeReport.localFiles = buildLocalFiles(shakeReport, userInput.attachments)

        if (feedbackType != null) {
            shakeReport.tags.add(feedbackType.tag)
            shakeReport.feedbackType = feedbackType.tag
        }
    }

    private fun getFirstImagePath(attachments: List<Attachment>): String? {
        val attachment = attachments.firstOrNull { it.isImage }
        return attachment?.editingFile
    }

    private fun getFirstVideoPath(attachments: List<Attachment>): String? {
        val attachment = attachments.firstOrNull { it.isVideo }
        return attachment?.editingFile
    }

    private fun findFeedbackType(
        id: Int?,
        types: List<FeedbackType>
    ): FeedbackType? {
        // The id is a position in the types list, not a field of a type; a null id gives no
        // feedback type.
        return id?.let { types[it] }
    }

    private fun buildLocalFiles(
        shakeReport: ShakeReport,
        attachments: List<Attachment>?
    ): List<ShakeFile> {
        // Starts from the files already on the report and appends to them, so earlier files are
        // kept.
        val files = ArrayList(shakeReport.localFiles)
        attachments?.forEach { item ->
            if (item.editingFile != shakeReport.localScreenshot
                && item.editingFile != shakeReport.localVideo
            ) {
                val file = ShakeFile(item.fileName, item.editingFile)
                files.add(file)
            }
        }
        return files
    }
}
