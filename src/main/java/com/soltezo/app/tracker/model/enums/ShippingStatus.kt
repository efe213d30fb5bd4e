/*
 * Lists shipment statuses with their backend name, display string and progress fill, and maps them
 * onto analytics status values. The cell count drives one check: a count of 1 marks the
 * order-placed stage, while finalStatuses separately names the end states. The extension function
 * at the bottom turns any status, or null, into a ShippingStatusTypeValues entry and falls back to
 * UNKNOWN.
 */
package com.soltezo.app.tracker.model.enums

import com.soltezo.app.R
import com.soltezo.app.analytics.events.ShippingStatusTypeValues


/** Shipment status; [value] is the backend's name, [title] its string, [cellsHighlighted] the progress cells (of 4) it fills. */
enum class ShippingStatus(val value: String, val title: Int, val cellsHighlighted: Int) {
    /**
     * Ten statuses fill one cell and so count as order placed in isOrderPlacedState, among them
     * UNKNOWN, NOT_TRACKABLE and UNKNOWN_CARRIER, not only PENDING.
     */
    UNKNOWN("Unknown", R.string.shipping_status_unknown, 1),
    NOT_AVAILABLE("NotAvailable", R.string.shipping_status_not_available, 1),
    PENDING("Pending", R.string.shipping_status_pending, 1),
    IN_TRANSIT("InTransit", R.string.shipping_status_in_transit, 2),
    OUT_FOR_DELIVERY("OutForDelivery", R.string.shipping_status_out_for_delivery, 3),
    AVAILABLE_FOR_PICKUP("AvailableForPickup", R.string.shipping_status_available_for_pickup, 3),
    /**
     * ATTEMPT_FAIL fills 3 cells, the same as OUT_FOR_DELIVERY and AVAILABLE_FOR_PICKUP.
     */
    ATTEMPT_FAIL("AttemptFail", R.string.shipping_status_attempt_fail, 3),
    DELIVERED("Delivered", R.string.shipping_status_delivered, 4),
    /**
     * EXCEPTION fills 2 cells, the same as IN_TRANSIT.
     */
    EXCEPTION("Exception", R.string.shipping_status_exception, 2),
    UNKNOWN_ERROR("UnknownError", R.string.shipping_status_unknown_error, 1),
    NOT_TRACKABLE("NotTrackable", R.string.shipping_status_not_trackable, 1),
    /**
     * CANCELLED, EXPIRED and RETURNED_TO_SENDER fill no cells, and all three are in finalStatuses;
     * DELIVERED is the other final status and fills all 4.
     */
    CANCELLED("Cancelled", R.string.shipping_status_cancelled, 0),
    ACTIVE("Active", R.string.shipping_status_active, 1),
    REGISTERED("Registered", R.string.shipping_status_registered, 1),
    NOT_ACTIVE("NotActive", R.string.shipping_status_not_active, 1),
    EXPIRED("Expired", R.string.shipping_status_expired, 0),
    RETURNED_TO_SENDER("ReturnedToSender", R.string.shipping_status_returned_to_sender, 0),
    /**
     * The backend name InfoReceived shows the ready-to-ship string, not one named after the value.
     */
    INFO_RECEIVED("InfoReceived", R.string.shipping_status_ready_to_ship, 1),
    UNKNOWN_CARRIER("UnknownCarrier", R.string.shipping_status_unknown_carrier, 1);

    /** Before the parcel has left: the order is only placed. */
    fun isOrderPlacedState(): Boolean = cellsHighlighted == 1

    companion object {
        /** Statuses a shipment does not leave again. */
        val finalStatuses: List<ShippingStatus> = listOf(DELIVERED, CANCELLED, EXPIRED, RETURNED_TO_SENDER)
    }
}

/**
 * Each listed status maps to the analytics value of the same name; null, NOT_AVAILABLE and
 * RETURNED_TO_SENDER have no branch of their own, so they reach else and give UNKNOWN, as would
 * any constant added without a branch here.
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
