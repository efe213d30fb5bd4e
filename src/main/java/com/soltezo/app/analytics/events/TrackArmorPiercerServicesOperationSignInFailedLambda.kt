/*
 * Turns a sign-in failure event into a string map with a required reason and optional details.
 */
package com.soltezo.app.analytics.events

class TrackArmorPiercerServicesOperationSignInFailedLambda(
    private val failed: TrackEvent.TrackArmorPiercerServicesOperationSignInFailed,
) : () -> Any {
    override fun invoke(): Any = LinkedHashMap<String, String>().apply {
        put("reason", failed.reason.value)
        // Details is added only when non-null, so the map holds one or two entries.
        failed.details?.let { put("details", it) }
    }
}
