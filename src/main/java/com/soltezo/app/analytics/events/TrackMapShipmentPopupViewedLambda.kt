/*
 * Turns a shipment popup view event into a string map of eleven properties, all required.
 */
package com.soltezo.app.analytics.events

class TrackMapShipmentPopupViewedLambda(
    private val viewed: TrackEvent.TrackMapShipmentPopupViewed,
) : () -> Any {
    override fun invoke(): Any = LinkedHashMap<String, String>().apply {
        put("screen_name", viewed.screenName.value)
        put("screen_type", viewed.screenType.value)
        put("opened_via", viewed.openedVia.value)
        put("merchant", viewed.merchant)
        put("merchant_id", viewed.merchantId)
        put("order_id", viewed.orderId)
        // Unlike the map card event, these Boolean fields are always present and are stored as
        // "true" or "false".
        put("is_protected", viewed.isProtected.toString())
        put("is_carbon", viewed.isCarbon.toString())
        put("is_shared", viewed.isShared.toString())
        put("estimated_delivery_displayed", viewed.estimatedDeliveryDisplayed.toString())
        put("status", viewed.status.value)
    }
}
