/*
 * Holds one network shipment as plain values, tagged with the identifier of its owning order so
 * shipments from several orders can be told apart.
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
 * Apart from the two identifiers, only status and the feed list are non-null.
 */
data class NetworkShipmentWithOrderId(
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
)
