/*
 * Turns a carousel view event into a string map with eight properties, flattening the list fields
 * into single strings.
 */
package com.soltezo.app.analytics.events

class TrackEngageProductRecommendationCarouselViewedLambda(
    private val viewed: TrackEvent.TrackEngageProductRecommendationCarouselViewed,
) : () -> Any {
    override fun invoke(): Any = LinkedHashMap<String, String>().apply {
        put("screen_name", viewed.screenName.value)
        put("merchant_id", viewed.merchantId)
        // Counts are stored as text through toString.
        put("recommendation_count", viewed.recommendationCount.toString())
        put("merchant_name", viewed.merchantName)
        put("order_id", viewed.orderId)
        // Lists are joined with a comma and a space, so a list [a, b] becomes "a, b".
        put("shipment_id_list", viewed.shipmentIdList.joinToString(", "))
        put("shipping_status_list", viewed.shippingStatusList.joinToString(", "))
        put("shipment_count", viewed.shipmentCount.toString())
    }
}
