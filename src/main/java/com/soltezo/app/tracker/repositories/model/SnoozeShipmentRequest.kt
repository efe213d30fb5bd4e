/*
 * Request body carrying one required snooze flag, read and written by
 * SnoozeShipmentRequestJsonAdapter.
 */
package com.soltezo.app.tracker.repositories.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SnoozeShipmentRequest(
    @param:Json(name = "snooze")
    val snooze: Boolean,
)
