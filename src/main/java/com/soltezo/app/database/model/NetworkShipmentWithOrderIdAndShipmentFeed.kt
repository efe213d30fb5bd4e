/*
 * Carries the same shipment values as NetworkShipmentWithOrderId plus a second feed list, so a
 * shipment can hold both its feed without geocoded checkpoints and a full shipmentFeed.
 */
package com.soltezo.app.database.model

import com.soltezo.app.tracker.model.Courier
import com.soltezo.app.tracker.model.DeliveryDateRange
import com.soltezo.app.tracker.model.ShipmentFeedEntry
import com.soltezo.app.tracker.model.enums.DeliveryMethod
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.tracker.model.enums.TrackingMethod
import java.util.Date

/**
 * Fields follow NetworkShipmentWithOrderId's order, with shipmentFeed appended last, which matters
 * for destructuring via componentN.
 */
data class NetworkShipmentWithOrderIdAndShipmentFeed(
    val id: String,
    val trackingNumber: String?,
    val trackingUrl: String?,
    val courier: Courier?,
    val status: ShippingStatus,
    val baseStatus: ShippingStatus?,
    val estimatedDeliveryDate: Date?,
    val shipmentFeedWithoutGeocodedCheckpoints: List<ShipmentFeedEntry>,
    val deliveryMethod: DeliveryMethod?,
    val trackingMethod: TrackingMethod?,
    val deliveryDateRange: DeliveryDateRange?,
    val orderId: String,
    val shipmentFeed: List<ShipmentFeedEntry>
)
