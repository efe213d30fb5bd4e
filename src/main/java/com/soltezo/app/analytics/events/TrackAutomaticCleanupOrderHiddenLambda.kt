/*
 * Turns an order hidden event into a string map with a fixed screen name and type plus the event's
 * order id.
 */
package com.soltezo.app.analytics.events

class TrackAutomaticCleanupOrderHiddenLambda(
    private val hidden: TrackEvent.TrackAutomaticCleanupOrderHidden,
) : () -> Any {
    override fun invoke(): Any = LinkedHashMap<String, String>().apply {
        // Apart from the event type, these literals match the ones used for the display event.
        put("screen_name", "Pizza Tracker")
        put("screen_type", "Drawer")
        put("order_id", hidden.orderId)
    }
}
