/*
 * Request body naming a shipment's current and new carrier, plus its destination, resource id,
 * tracking number and creation time. Moshi maps each of the six required strings to the snake_case
 * key in its @Json annotation.
 */
package com.soltezo.app.tracker.repositories.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateCarrierRequest(
    @Json(name = "created_at")
    val createdAt: String,
    @Json(name = "current_carrier")
    val currentCarrier: String,
    @Json(name = "new_carrier")
    val newCarrier: String,
    @Json(name = "destination")
    val destination: String,
    @Json(name = "resource_id")
    val resourceId: String,
    @Json(name = "tracking_number")
    val trackingNumber: String,
)
