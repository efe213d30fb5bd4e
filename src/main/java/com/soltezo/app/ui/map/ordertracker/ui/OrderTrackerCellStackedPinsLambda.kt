/*
 * Returns a lambda that builds an analytics map of the stacked-pins event's screen name and type,
 * with the shipment count turned into a string, so 3 becomes "3".
 */
package com.soltezo.app.ui.map.ordertracker.ui

import com.soltezo.app.analytics.events.TrackEvent

fun stackedPinsAttributes(event: TrackEvent.TrackMapStackedPinsTapped): () -> Map<String, Any?> = {
    mapOf(
        "screen_name" to event.screenName.value,
        "screen_type" to event.screenType.value,
        "shipments_available" to event.shipmentsAvailable.toString(),
    )
}
