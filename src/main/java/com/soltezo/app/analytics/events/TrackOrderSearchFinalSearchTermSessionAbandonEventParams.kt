/*
 * Builds the parameters for abandoning an order search session, recording the last search term and
 * the isNavToOrder flag.
 */
package com.soltezo.app.analytics.events

/**
 * Factory for building TrackOrderSearchFinalSearchTermSessionAbandon event parameters.
 */
class TrackOrderSearchFinalSearchTermSessionAbandonEventParams(
    private val abandon: TrackEvent.TrackOrderSearchFinalSearchTermSessionAbandon,
) : () -> Any {
    override fun invoke(): Any {
        val params = mutableMapOf("screen_name" to "Order Search", "screen_type" to "Screen")
        params["search_term"] = abandon.searchTerm
        // The flag is stored as its toString() text, because the map holds only strings.
        params["is_nav_to_order"] = abandon.isNavToOrder.toString()
        return params
    }
}
