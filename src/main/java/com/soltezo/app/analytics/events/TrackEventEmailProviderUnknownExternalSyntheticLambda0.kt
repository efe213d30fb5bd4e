/*
 * Builds a one-entry event parameter map that stores the captured event's providerAttempted under
 * the key ProviderAttempted.
 */
package com.soltezo.app.analytics.events

import java.util.LinkedHashMap

class TrackEventEmailProviderUnknownExternalSyntheticLambda0(
    val event: TrackEvent.EmailProviderUnknown
) : () -> Any {
    override fun invoke(): Any {
        val map = LinkedHashMap<String, Any?>()
        map["ProviderAttempted"] = event.providerAttempted
        return map
    }
}
