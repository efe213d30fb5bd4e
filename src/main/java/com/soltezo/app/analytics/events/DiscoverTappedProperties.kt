/*
 * Builds Discover tap properties from the action plus any custom parameters.
 */
package com.soltezo.app.analytics.events

class DiscoverTappedProperties(
    private val tapped: TrackEvent.DiscoverTapped
) : () -> Map<String, Any> {
    override fun invoke(): Map<String, Any> {
        return buildMap {
            put("action", tapped.action)

            // These are added after "action", so a custom "action" key replaces it.
            tapped.customParams?.let { putAll(it) }
        }
    }
}
