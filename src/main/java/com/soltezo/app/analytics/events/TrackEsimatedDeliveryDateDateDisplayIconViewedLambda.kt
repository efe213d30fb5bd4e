/*
 * Turns a delivery-date icon view event into a string map, adding start date and courier only when
 * they are present.
 */
package com.soltezo.app.analytics.events

class TrackEsimatedDeliveryDateDateDisplayIconViewedLambda(
    private val viewed: TrackEvent.TrackEsimatedDeliveryDateDateDisplayIconViewed,
) : () -> Any {
    override fun invoke(): Any = LinkedHashMap<String, String>().apply {
        put("screen_name", viewed.eventScreen.value)
        put("screen_type", viewed.screenType.value)
        put("edd_provider", viewed.dataSource.value)
        // The start date is optional, so the map may carry only the end date.
        viewed.startDate?.let { put("edd_date_start", it) }
        put("edd_date_end", viewed.endDate)
        put("order_id", viewed.orderID)
        put("shipment_id", viewed.shipmentID)
        viewed.courier?.let { put("courier", it) }
        put("shipment_status", viewed.shippingStatus)
        // The minute count from estimatedArrivalInMinutes is stored as text under this key.
        put("edd_end_delta_to_view_time", viewed.estimatedArrivalInMinutes.toString())
    }
}
