/*
 * Builds the parameters for tapping the search button on the Order Search screen: the two fixed
 * screen labels plus the entered search term.
 */
package com.soltezo.app.analytics.events

/**
 * Factory for building TrackOrderSearchSearchButtonTapped event parameters.
 */
class TrackOrderSearchSearchButtonTappedEventParams(
    private val tapped: TrackEvent.TrackOrderSearchSearchButtonTapped,
) : () -> Any {
    override fun invoke(): Any {
        val params = mutableMapOf("screen_name" to "Order Search", "screen_type" to "Screen")
        params["search_term"] = tapped.searchTerm
        return params
    }
}
