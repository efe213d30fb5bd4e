/*
 * Builds email-connection request properties with the provider always and the source only when
 * non-null, giving one or two entries.
 */
package com.soltezo.app.analytics.events

class EmailConnectionRequestedProperties(
    private val requested: TrackEvent.EmailConnectionRequested
) : () -> Map<String, String?> {

    override fun invoke(): Map<String, String?> {
        return buildMap {
            put(
                key = "provider",
                value = requested.provider
            )

            // A null source is left out rather than sent as a null value.
            requested.source?.let {
                put(
                    key = "source",
                    value = it
                )
            }
        }
    }

}
