/*
 * Wraps the provider of a final-step log-in tap in a one-entry property map keyed "provider".
 */
package com.soltezo.app.analytics.events

class EmailConnectionFinalStepLogInTappedProperties(
    private val tapped: TrackEvent.EmailConnectionFinalStepLogInTapped
) : () -> Map<String, String> {

    override fun invoke(): Map<String, String> {
        return buildMap {
            put(
                key = "provider",
                value = tapped.provider
            )
        }
    }

}
