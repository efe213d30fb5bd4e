/*
 * One pre-assessment entry: an instance item ID, an optional shipment ID and wismoText.
 */
package com.soltezo.app.resolve.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreAssessmentItem(
    @JvmField val instanceItemId: String,
    @JvmField val shipmentId: String?,
    @JvmField val wismoText: String
)
