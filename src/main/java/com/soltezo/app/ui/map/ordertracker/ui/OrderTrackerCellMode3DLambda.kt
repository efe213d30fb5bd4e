/*
 * Returns a lambda that builds an analytics map of the 3D-mode tap event's screen name and screen
 * type on each call.
 */
package com.soltezo.app.ui.map.ordertracker.ui

import com.soltezo.app.analytics.events.TrackEvent

fun mapAttributes(event: TrackEvent.TrackMapMode3DButtonTapped): () -> Map<String, Any?> = {
    mapOf(
        "screen_name" to event.screenName.value,
        "screen_type" to event.screenType.value,
    )
}
