/*
 * Turns an order display event into a string map with a fixed screen name and type plus the
 * event's order id.
 */
package com.soltezo.app.analytics.events

class TrackAutomaticCleanupOrderDisplayLambda(
    private val display: TrackEvent.TrackAutomaticCleanupOrderDisplay,
) : () -> Any {
    override fun invoke(): Any = LinkedHashMap<String, String>().apply {
        // Screen name and type are literals, identical for every event of this kind.
        put("screen_name", "Pizza Tracker")
        put("screen_type", "Drawer")
        put("order_id", display.orderId)
    }
}
