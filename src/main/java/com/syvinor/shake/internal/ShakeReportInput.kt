/*
 * Groups a report's inputs: optional chosen feedback type id, type list, description, email and
 * attachments.
 */
package com.syvinor.shake.internal

import com.syvinor.shake.internal.domain.models.Attachment
import com.syvinor.shake.report.FeedbackType

internal data class ShakeReportInput(
    val feedbackTypeId: Int?,
    val feedbackTypes: List<FeedbackType>,
    val description: String,
    val email: String,
    val attachments: List<Attachment>
)
