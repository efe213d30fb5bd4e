/*
 * Wraps the provider of a connection-setup continue tap in a one-entry property map keyed
 * "provider".
 */
package com.soltezo.app.analytics.events

class EmailProviderConnectionSetupContinueTappedProperties(
    private val tapped: TrackEvent.EmailProviderConnectionSetupContinueTapped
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
