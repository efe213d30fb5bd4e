/*
 * Turns a failed event into a string map that holds at most one entry.
 */
package com.soltezo.app.analytics.events

class TrackArmorPiercerServicesOperationPrepareSignInPageFailedLambda(
    private val failed: TrackEvent.TrackArmorPiercerServicesOperationPrepareSignInPageFailed,
) : () -> Any {
    override fun invoke(): Any = LinkedHashMap<String, String>().apply {
        // When details is null, nothing is put and the returned map is empty.
        failed.details?.let { put("details", it) }
    }
}
