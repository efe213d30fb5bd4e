/*
 * Maps each internal ShippingStatus to the ShippingStatusTypeValues value used in analytics
 * events. The when has no else branch and names every status, so adding a ShippingStatus value
 * fails compilation until it is mapped here. Most values map to the value of the same name. Two
 * are renamed: NOT_AVAILABLE is reported as NEW_ORDER, and RETURNED_TO_SENDER is reported as
 * RETURN_TO_SENDER. Callers therefore cannot assume the names match when reading analytics data
 * back.
 */
package com.soltezo.app.util

import com.soltezo.app.analytics.events.ShippingStatusTypeValues
import com.soltezo.app.tracker.model.enums.ShippingStatus

fun ShippingStatus.getStatusForTrackingEvent(): ShippingStatusTypeValues = when (this) {
    ShippingStatus.NOT_ACTIVE -> ShippingStatusTypeValues.NOT_ACTIVE
    ShippingStatus.NOT_AVAILABLE -> ShippingStatusTypeValues.NEW_ORDER
    ShippingStatus.PENDING -> ShippingStatusTypeValues.PENDING
    ShippingStatus.ACTIVE -> ShippingStatusTypeValues.ACTIVE
    ShippingStatus.REGISTERED -> ShippingStatusTypeValues.REGISTERED
    ShippingStatus.INFO_RECEIVED -> ShippingStatusTypeValues.INFO_RECEIVED
    ShippingStatus.RETURNED_TO_SENDER -> ShippingStatusTypeValues.RETURN_TO_SENDER
    ShippingStatus.NOT_TRACKABLE -> ShippingStatusTypeValues.NOT_TRACKABLE
    ShippingStatus.CANCELLED -> ShippingStatusTypeValues.CANCELLED
    ShippingStatus.IN_TRANSIT -> ShippingStatusTypeValues.IN_TRANSIT
    ShippingStatus.OUT_FOR_DELIVERY -> ShippingStatusTypeValues.OUT_FOR_DELIVERY
    ShippingStatus.AVAILABLE_FOR_PICKUP -> ShippingStatusTypeValues.AVAILABLE_FOR_PICKUP
    ShippingStatus.DELIVERED -> ShippingStatusTypeValues.DELIVERED
    ShippingStatus.ATTEMPT_FAIL -> ShippingStatusTypeValues.ATTEMPT_FAIL
    ShippingStatus.EXCEPTION -> ShippingStatusTypeValues.EXCEPTION
    ShippingStatus.EXPIRED -> ShippingStatusTypeValues.EXPIRED
    ShippingStatus.UNKNOWN_CARRIER -> ShippingStatusTypeValues.UNKNOWN_CARRIER
    ShippingStatus.UNKNOWN -> ShippingStatusTypeValues.UNKNOWN
    ShippingStatus.UNKNOWN_ERROR -> ShippingStatusTypeValues.UNKNOWN_ERROR
}
