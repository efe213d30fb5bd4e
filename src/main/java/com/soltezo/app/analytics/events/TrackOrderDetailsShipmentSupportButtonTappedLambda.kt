/*
 * Produces one of two results, depending on which constructor argument was supplied. With an
 * event, it returns a string map that uses a fixed screen name and type, joins the shipment lists
 * and adds the carrier name only when it is non-null. Without an event, it resets the supplied
 * Compose flag and returns Unit.
 */
package com.soltezo.app.analytics.events

import androidx.compose.runtime.MutableState

/**
 * Builds the event's properties when an event is given; otherwise resets the given state to false.
 */
class TrackOrderDetailsShipmentSupportButtonTappedLambda(
    private val trackTapped: TrackEvent.TrackOrderDetailsShipmentSupportButtonTapped? = null,
    private val hasTrackedOrderDetailsShipmentSupportButtonTapped: MutableState<Boolean>? = null,
) : () -> Any {
    /**
     * A non-null event is checked first, so the state is touched only when no event was given.
     */
    override fun invoke(): Any = when {
        trackTapped != null -> LinkedHashMap<String, String>().apply {
            // The screen name and type are constant for this event.
            put("screen_name", "Order Details")
            put("screen_type", "Screen")
            put("order_id", trackTapped.orderId)
            put("shipment_count", trackTapped.shipmentCount.toString())
            // Both lists are joined with a comma and a space, so ids [1, 2] give "1, 2".
            put("shipment_id_list", trackTapped.shipmentIdList.joinToString(", "))
            put("shipment_status_list", trackTapped.shipmentStatusList.joinToString(", "))
            trackTapped.carrierName?.let { put("carrier_name", it) }
            put("navigating_to", trackTapped.navigatingTo.value)
            put("navigating_url", trackTapped.navigatingUrl)
            put("merchant_id", trackTapped.merchantId)
            put("merchant_name", trackTapped.merchantName)
        }
        else -> {
            // The state is required when the event is null; without it, the !! throws
            // NullPointerException.
            hasTrackedOrderDetailsShipmentSupportButtonTapped!!.value = false
            Unit
        }
    }
}
