/*
 * Models one feed event and derives coordinate fallbacks and category flags once, at construction.
 */
package com.soltezo.app.tracker.model

import com.soltezo.app.tracker.model.enums.ShipmentFeedEntryType
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * [safeLat] and [safeLon] fall back to 404.0 when [lat] or [lon] is missing;
 * 404.0 marks a coordinate as invalid.
 */
@JsonClass(generateAdapter = true)
data class ShipmentFeedEntry(
        val location: String?,
        val date: Date?,
        val lat: Double?,
        val lon: Double?,
        val title: String,
        val message: String,
        val type: ShipmentFeedEntryType
) {
    val safeLat = lat ?: 404.0
    val safeLon = lon ?: 404.0
    /**
     * Also false when a coordinate equals 404.0 exactly, so that value counts as missing.
     */
    val hasValidLatLon = lat != null && lat != 404.0 && lon != null && lon != 404.0
    /**
     * DEFAULT, DELIVERED and ESTIMATED_DELIVERY are checkpoints; any other type is not.
     */
    val isCheckpoint = type == ShipmentFeedEntryType.DEFAULT
            || type == ShipmentFeedEntryType.DELIVERED
            || type == ShipmentFeedEntryType.ESTIMATED_DELIVERY
    /**
     * CARRIER_PICKUP_DELAYED is not a checkpoint type, so isMessage and isCheckpoint are never
     * both true.
     */
    val isMessage = type == ShipmentFeedEntryType.CARRIER_PICKUP_DELAYED
}
