/*
 * Pre-assessment read from the JSON key preassessmentId, with an optional order ID and
 * instanceItems stored as items.
 */
package com.soltezo.app.resolve.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreAssessment(
    @JvmField @Json(name = "preassessmentId") val id: String,
    @JvmField val orderId: String?,
    @JvmField @Json(name = "instanceItems") val items: List<PreAssessmentItem>
)
