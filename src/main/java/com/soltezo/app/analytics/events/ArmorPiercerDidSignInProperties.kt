/*
 * Builds sign-in properties holding only a "source" entry, so the map is empty when the event
 * carries no source.
 */
package com.soltezo.app.analytics.events

class ArmorPiercerDidSignInProperties(
    private val event: TrackEvent.ArmorPiercerDidSignIn
) : () -> Map<String, Any?>? {

    override fun invoke(): Map<String, Any?> {
        return buildMap {
            event.source?.let {
                put(
                    key = "source",
                    value = it
                )
            }
        }
    }
}
