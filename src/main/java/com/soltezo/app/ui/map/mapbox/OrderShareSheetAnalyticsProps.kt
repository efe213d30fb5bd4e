/*
 * Builds the analytics properties for an order share sheet appearance event, holding only the
 * event's merchant under the Merchant key.
 */
package com.soltezo.app.ui.map.mapbox

import com.soltezo.app.analytics.events.TrackEvent

internal class OrderShareSheetAnalyticsProps(
    private val event: TrackEvent.OrderShareSheetAppear
) : () -> Map<String, Any?> {
    override fun invoke(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
        put("Merchant", event.merchant)
    }
}
