/*
 * Wraps the location of a Discover share-started event in a one-entry property map under
 * "location".
 */
package com.soltezo.app.analytics.events

class DiscoverShareStartedProperties(
    private val event: TrackEvent.DiscoverShareStarted
) : () -> Map<String, Any> {
    override fun invoke(): Map<String, Any> {
        return buildMap {
            put("location", event.location)
        }
    }
}
