/*
 * Builds the parameters for tapping a tracking number. It combines shipment and merchant details
 * with a navigating flag and the screen where the tap happened.
 */
package com.soltezo.app.analytics.events

/**
 * Factory for building TrackOrdersDetailsTrackingDetailsTrackingNumberTapped event parameters.
 */
class TrackOrdersDetailsTrackingDetailsTrackingNumberTappedEventParams(
    private val tapped: TrackEvent.TrackOrdersDetailsTrackingDetailsTrackingNumberTapped,
) : () -> Any {
    override fun invoke(): Any {
        val params = mutableMapOf("screen_name" to "Tracking Details", "screen_type" to "Screen")
        params["order_id"] = tapped.orderId
        params["shipment_id"] = tapped.shipmentId
        params["shipment_status"] = tapped.shipmentStatus
        params["merchant_id"] = tapped.merchantId
        params["merchant_name"] = tapped.merchantName
        params["courier_name"] = tapped.courierName
        params["navigating"] = tapped.navigating.toString()
        // Map keys are unique, so this replaces the "Tracking Details" entry set when the map was
        // created. The final screen_name is always the event's value, so an event whose screenName
        // value is "Order Details" sends that.
        params["screen_name"] = tapped.screenName.value
        return params
    }
}
