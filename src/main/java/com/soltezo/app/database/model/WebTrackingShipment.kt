/*
 * Holds one shipment's tracking data decoded from JSON; every field is nullable, so a missing or
 * null key still yields an object rather than a parse failure.
 */
package com.soltezo.app.database.model

import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi uses the companion WebTrackingShipmentJsonAdapter class instead
 * of reflecting over these fields.
 */
@JsonClass(generateAdapter = true)
data class WebTrackingShipment(
    val courier: Courier?,
    val deliveryDateRange: DeliveryDateRange?,
    val estimatedDeliveryDate: String?,
    @Json(name = "fulfillment_location")
    val fulfillmentLocation: FulfillmentLocation?,
    val id: String?,
    val shipmentFeed: List<ShipmentFeed>?,
    val status: ShippingStatus?,
    val trackingNumber: String?
)
