/*
 * Wraps the provider chosen in a selection tap in a one-entry property map keyed "provider".
 */
package com.soltezo.app.analytics.events

class EmailProviderSelectionTappedProperties(
    private val tapped: TrackEvent.EmailProviderSelectionTapped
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
