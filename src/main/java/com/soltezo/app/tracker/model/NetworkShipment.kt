/*
 * Holds one shipment as received from the network; NetworkShipmentJsonAdapter converts it and
 * requires id, status and shipmentFeed.
 */
package com.soltezo.app.tracker.model

import com.soltezo.app.tracker.model.enums.DeliveryMethod
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.tracker.model.enums.TrackingMethod
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Defaults on deliveryMethod and trackingMethod apply only when the JSON key is absent, and an
 * explicit null yields null. The feed is read from the key shipmentFeed.
 */
@JsonClass(generateAdapter = true)
data class NetworkShipment(
        val id: String,
        val trackingNumber: String?,
        val trackingUrl: String?,
        val courier: Courier?,
        val status: ShippingStatus,
        val baseStatus: ShippingStatus?,
        val estimatedDeliveryDate: Date?,
        @Json(name = "shipmentFeed") val shipmentFeedWithoutGeocodedCheckpoints: List<ShipmentFeedEntry>,
        val deliveryMethod: DeliveryMethod? = DeliveryMethod.UNKNOWN,
        val trackingMethod: TrackingMethod? = TrackingMethod.UNKNOWN,
        val deliveryDateRange: DeliveryDateRange?
)
