/*
 * Wraps the provider of a final-step viewed event in a one-entry property map keyed "provider".
 */
package com.soltezo.app.analytics.events

class EmailConnectionFinalStepViewedProperties(
    private val viewed: TrackEvent.EmailConnectionFinalStepViewed
) : () -> Map<String, String> {

    override fun invoke(): Map<String, String> {
        return buildMap {
            put(
                key = "provider",
                value = viewed.provider
            )
        }
    }

}
