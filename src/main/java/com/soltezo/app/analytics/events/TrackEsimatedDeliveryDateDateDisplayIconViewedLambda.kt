package com.soltezo.app.analytics.events

class TrackEsimatedDeliveryDateDateDisplayIconViewedLambda(
    private val viewed: TrackEvent.TrackEsimatedDeliveryDateDateDisplayIconViewed,
) : () -> Any {
    override fun invoke(): Any = LinkedHashMap<String, String>().apply {
        put("screen_name", viewed.screenName.value)
        put("screen_type", viewed.screenType.value)
        put("edd_provider", viewed.eddProvider.value)
        // Start date and courier are optional and left out when null, so the key set can differ
        // between events.
        viewed.eddDateStart?.let { put("edd_date_start", it) }
        put("edd_date_end", viewed.eddDateEnd)
        put("order_id", viewed.orderId)
        put("shipment_id", viewed.shipmentId)
        viewed.courier?.let { put("courier", it) }
        put("shipment_status", viewed.shipmentStatus)
        put("edd_end_delta_to_view_time", viewed.eddEndDeltaToViewTime.toString())
    }
}
