/*
 * When invoked, builds the analytics property map for a discover video load event. Properties
 * whose value is null are left out.
 */
package com.soltezo.app.ui.map.domain

import com.soltezo.app.analytics.events.TrackEvent

class DiscoverVideoLoadProperties(private val load: TrackEvent.DiscoverVideoLoad) : () -> Map<String, String> {
    override fun invoke(): Map<String, String> {
        return buildMap {
            load.originalurl?.let { put("originalUrl", it) }
            load.streamingUrl?.let { put("streamingUrl", it) }
            // source is always present: cache when the video was cached, otherwise network.
            if (load.isCached) {
                put("source", "cache")
            } else {
                put("source", "network")
            }
            put("readyToPlayTime", "${load.readyToPlayTime}")
            load.networkRating?.let { put("networkRating", it) }
        }
    }
}
