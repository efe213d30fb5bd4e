/*
 * Builds the parameters for tapping a search result card, combining the fixed Order Search labels
 * with the search term, the order's identity and the card's position data.
 */
package com.soltezo.app.analytics.events

/**
 * Factory for building TrackOrderSearchSearchResultCardTapped event parameters.
 */
class TrackOrderSearchSearchResultCardTappedEventParams(
    private val tapped: TrackEvent.TrackOrderSearchSearchResultCardTapped,
) : () -> Any {
    override fun invoke(): Any {
        val params = mutableMapOf("screen_name" to "Order Search", "screen_type" to "Screen")
        params["search_term"] = tapped.searchTerm
        params["order_id"] = tapped.orderId
        params["order_date"] = tapped.orderDate
        // Fields that are not strings are stored through toString(). For example, a resultIndex of
        // 4 is stored as "4".
        params["days_since_order_creation"] = tapped.daysSinceOrderCreation.toString()
        params["result_index"] = tapped.resultIndex.toString()
        params["show_more_taps"] = tapped.showMoreTaps.toString()
        return params
    }
}
