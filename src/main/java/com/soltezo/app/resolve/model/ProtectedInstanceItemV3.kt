/*
 * Holds one protected order item parsed from JSON, where id, orderItemId, name and
 * preassessmentResult are required and every other field may be null.
 */
package com.soltezo.app.resolve.model

import com.soltezo.app.resolve.model.enums.PreAssessmentResult
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * With generateAdapter set, Moshi codegen produces ProtectedInstanceItemV3JsonAdapter, which must
 * match these properties.
 */
@JsonClass(generateAdapter = true)
data class ProtectedInstanceItemV3 (
    val id: String,
    val orderItemId: String,
    val shipmentId: String?,
    val name: String,
    val imageUrl: String?,
    val sourceProductId: String?,
    val claimFileWindowStart: Date?,
    val claimFileWindowEnd: Date?,
    val shouldDisplay: Boolean?,
    val wismoSummaryText: String?,
    val wismoHeader: String?,
    val wismoDescription: String?,
    val wismoHeaderAlt: String?,
    val preassessmentResult: PreAssessmentResult,
    val price: Double?,
    val eligibleForPerishable: Boolean?
)
