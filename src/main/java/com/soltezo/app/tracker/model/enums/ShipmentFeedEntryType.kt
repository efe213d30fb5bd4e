/*
 * Lets Moshi read and write feed entry types by their capitalised JSON names; Default and Unknown
 * are constants of their own.
 */
package com.soltezo.app.tracker.model.enums

import com.squareup.moshi.Json

/**
 * Shipment feed entry type
 */
enum class ShipmentFeedEntryType {
    @Json(name = "Default")
    DEFAULT,

    @Json(name = "CarrierPickupDelayed")
    CARRIER_PICKUP_DELAYED,

    @Json(name = "Delivered")
    DELIVERED,

    @Json(name = "EstimatedDelivery")
    ESTIMATED_DELIVERY,

    @Json(name = "Unknown")
    UNKNOWN
}
