/*
 * Turns a status update button tap event into a string map with a fixed screen name and type, the
 * action and order id, and up to three optional shipment fields.
 */
package com.soltezo.app.analytics.events

class TrackOrderDetailsShippingStatusUpdateButtonTappedLambda(
    private val tapped: TrackEvent.TrackOrderDetailsShippingStatusUpdateButtonTapped,
) : () -> Any {
    override fun invoke(): Any = LinkedHashMap<String, String>().apply {
        // These literals are the same ones the shipment support event uses.
        put("screen_name", "Order Details")
        put("screen_type", "Screen")
        put("action", tapped.action.value)
        put("order_id", tapped.orderId)
        // Each optional field is added only when non-null, so the map holds four to seven entries.
        tapped.shipmentId?.let { put("shipment_id", it) }
        tapped.shipmentStatus?.let { put("shipment_status", it) }
        tapped.eddEndDeltaToViewTime?.let { put("edd_end_delta_to_view_time", it.toString()) }
    }
}
