/*
 * Holds one analytics entry decoded from JSON. toEvent maps its event name to a tapped event, a
 * screen-view event, or a custom event that carries the raw category and params.
 */
package com.soltezo.app.discover.repositories.model

import com.soltezo.app.analytics.events.EventCategory
import com.soltezo.app.analytics.events.TrackEvent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscoverAnalyticV2(
    @Json(name = "category") val category: String?,
    @Json(name = "event_name") val eventName: String?,
    @Json(name = "data") val data: Map<String, String> = emptyMap(),
) {
    fun toEvent(): TrackEvent =
        if (eventName == "Tapped") {
            // The label comes from "tapped", then from "action", and is empty if neither key
            // exists.
            TrackEvent.DiscoverTapped(data["tapped"] ?: data["action"] ?: "", data)
        } else if (eventName == "Screen Viewed") {
            TrackEvent.DiscoverViewScreen(data["screenview"] ?: "", data)
        } else {
            TrackEvent.Custom(
                name = eventName ?: "",
                category =
                    try {
                        // valueOf throws for any name that matches no constant. A missing or
                        // unknown category therefore ends up as OTHER.
                        EventCategory.valueOf(category ?: "")
                    } catch (e: Exception) {
                        EventCategory.OTHER
                    },
                params = data,
            )
        }
}
