/*
 * Holds one shipment's tracking data as a Moshi-serializable value: id, courier, current and base
 * status, an estimated date, a feed of entries, delivery and tracking methods, and a delivery date
 * range.
 */
package com.soltezo.app.tracker.repositories.model

import com.soltezo.app.tracker.model.Courier
import com.soltezo.app.tracker.model.DeliveryDateRange
import com.soltezo.app.tracker.model.ShipmentFeedEntry
import com.soltezo.app.tracker.model.enums.DeliveryMethod
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.tracker.model.enums.TrackingMethod
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Only deliveryMethod and trackingMethod have defaults; the adapter applies UNKNOWN only when
 * their keys are absent, so an explicit JSON null still yields null.
 */
@JsonClass(generateAdapter = true)
data class UnauthedSharedOrderShipment(
    val id: String,
    val courier: Courier?,
    val status: ShippingStatus,
    val baseStatus: ShippingStatus?,
    val estimatedDeliveryDate: Date?,
    val shipmentFeed: List<ShipmentFeedEntry>,
    val deliveryMethod: DeliveryMethod? = DeliveryMethod.UNKNOWN,
    val trackingMethod: TrackingMethod? = TrackingMethod.UNKNOWN,
    val deliveryDateRange: DeliveryDateRange?
)
