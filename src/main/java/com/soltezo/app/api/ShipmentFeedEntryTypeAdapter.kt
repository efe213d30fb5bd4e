/*
 * Moshi adapter that reads shipment feed entry strings into ShipmentFeedEntryType and writes each
 * one back as its value.
 */
package com.soltezo.app.api

import com.soltezo.app.tracker.model.enums.ShipmentFeedEntryType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Locale

class ShipmentFeedEntryTypeAdapter {
    @FromJson
    fun fromJson(type: String): ShipmentFeedEntryType {
        // Keys are lowercase with no separators, so "CarrierPickupDelayed" maps to
        // CARRIER_PICKUP_DELAYED, while "carrier_pickup_delayed" or any unlisted string becomes
        // UNKNOWN.
        return when (type.toLowerCase(Locale.getDefault())) {
            "estimateddelivery" ->  ShipmentFeedEntryType.ESTIMATED_DELIVERY
            "delivered" ->  ShipmentFeedEntryType.DELIVERED
            "carrierpickupdelayed" ->  ShipmentFeedEntryType.CARRIER_PICKUP_DELAYED
            "default" ->  ShipmentFeedEntryType.DEFAULT
            else            ->  ShipmentFeedEntryType.UNKNOWN
        }
    }
    @ToJson
    fun toJson(type: ShipmentFeedEntryType?): String? {
        // A null type is written as null.
        return type?.value
    }
}
