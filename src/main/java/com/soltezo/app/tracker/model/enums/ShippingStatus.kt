package com.soltezo.app.tracker.model.enums

import com.soltezo.app.analytics.events.ShippingStatusTypeValues

/**
 * A null receiver maps to UNKNOWN. Because the else branch catches anything unlisted, a new
 * ShippingStatus constant compiles fine but reports UNKNOWN until it gets its own branch here.
 * Each listed status maps to the analytics value of the same name.
 */
fun ShippingStatus?.toShippingStatusTypeValues(): ShippingStatusTypeValues {
    return when (this) {
        ShippingStatus.INFO_RECEIVED -> ShippingStatusTypeValues.INFO_RECEIVED
        ShippingStatus.IN_TRANSIT -> ShippingStatusTypeValues.IN_TRANSIT
        ShippingStatus.DELIVERED -> ShippingStatusTypeValues.DELIVERED
        ShippingStatus.NOT_TRACKABLE -> ShippingStatusTypeValues.NOT_TRACKABLE
        ShippingStatus.OUT_FOR_DELIVERY -> ShippingStatusTypeValues.OUT_FOR_DELIVERY
        ShippingStatus.ATTEMPT_FAIL -> ShippingStatusTypeValues.ATTEMPT_FAIL
        ShippingStatus.CANCELLED -> ShippingStatusTypeValues.CANCELLED
        ShippingStatus.EXCEPTION -> ShippingStatusTypeValues.EXCEPTION
        ShippingStatus.EXPIRED -> ShippingStatusTypeValues.EXPIRED
        ShippingStatus.PENDING -> ShippingStatusTypeValues.PENDING
        ShippingStatus.REGISTERED -> ShippingStatusTypeValues.REGISTERED
        ShippingStatus.UNKNOWN_CARRIER -> ShippingStatusTypeValues.UNKNOWN_CARRIER
        ShippingStatus.UNKNOWN_ERROR -> ShippingStatusTypeValues.UNKNOWN_ERROR
        ShippingStatus.AVAILABLE_FOR_PICKUP -> ShippingStatusTypeValues.AVAILABLE_FOR_PICKUP
        ShippingStatus.NOT_ACTIVE -> ShippingStatusTypeValues.NOT_ACTIVE
        ShippingStatus.ACTIVE -> ShippingStatusTypeValues.ACTIVE
        ShippingStatus.UNKNOWN -> ShippingStatusTypeValues.UNKNOWN
        else -> ShippingStatusTypeValues.UNKNOWN
    }
}
