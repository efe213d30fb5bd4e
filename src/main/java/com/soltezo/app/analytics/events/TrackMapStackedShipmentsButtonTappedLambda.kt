/*
 * Turns a button tap event into a string map of screen name, screen type, order id and merchant
 * id.
 */
package com.soltezo.app.analytics.events

class TrackMapStackedShipmentsButtonTappedLambda(
    private val tapped: TrackEvent.TrackMapStackedShipmentsButtonTapped,
) : () -> Any {
    override fun invoke(): Any = LinkedHashMap<String, String>().apply {
        put("screen_name", tapped.screenName.value)
        put("screen_type", tapped.screenType.value)
        // The ids are put as given, with no conversion.
        put("order_id", tapped.orderId)
        put("merchant_id", tapped.merchantId)
    }
}
