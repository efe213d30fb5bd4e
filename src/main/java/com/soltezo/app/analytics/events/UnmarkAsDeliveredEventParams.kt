/*
 * Builds the parameters for unmarking an order as delivered. Only order_id is required. The
 * shipment, merchant and status keys are left out whenever the event leaves them null, so the map
 * holds one to four entries.
 */
package com.soltezo.app.analytics.events

/**
 * Factory for building UnmarkAsDelivered event parameters.
 */
class UnmarkAsDeliveredEventParams(
    private val delivered: TrackEvent.UnmarkAsDelivered,
) : () -> Any {
    override fun invoke(): Any {
        val params = mutableMapOf<String, String>()
        params["order_id"] = delivered.orderId
        delivered.shipmentId?.also { params["shipment_id"] = it }
        delivered.merchantName?.also { params["merchant_name"] = it }
        delivered.baseShippingStatus?.also { params["base_shipping_status"] = it }
        return params
    }
}
