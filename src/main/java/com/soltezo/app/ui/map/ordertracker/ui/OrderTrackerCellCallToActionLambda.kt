/*
 * Returns a lambda that, each time it is called, builds an analytics map of the event's screen
 * name and merchant ID under a fixed screen type.
 */
package com.soltezo.app.ui.map.ordertracker.ui

import com.soltezo.app.analytics.events.TrackEvent

fun engageValues(event: TrackEvent.TrackEngageCallToActionButtonViewed): () -> Map<String, Any?> = {
    mapOf(
        "screen_type" to "Call to Action",
        "screen_name" to event.screenName.value,
        "merchant_id" to event.merchantId,
    )
}
