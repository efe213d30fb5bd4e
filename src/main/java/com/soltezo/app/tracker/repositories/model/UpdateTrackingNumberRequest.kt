/*
 * Request body carrying only a new tracking number, sent as new_tracking_number.
 */
package com.soltezo.app.tracker.repositories.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateTrackingNumberRequest(
    @Json(name = "new_tracking_number")
    val trackingNumber: String
)
