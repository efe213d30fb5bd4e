/*
 * Builds the parameters for picking a sort option in the Pizza Tracker. Unlike the other factories
 * it adds no screen labels, only the sort type and the cell count as text.
 */
package com.soltezo.app.analytics.events

/**
 * Factory for building TrackPizzaTrackerSortMenuOptionTapped event parameters.
 */
class TrackPizzaTrackerSortMenuOptionTappedEventParams(
    private val tapped: TrackEvent.TrackPizzaTrackerSortMenuOptionTapped,
) : () -> Any {
    override fun invoke(): Any {
        val params = mutableMapOf<String, String>()
        params["sort_type"] = tapped.sort_type.value
        params["drawer_cell_count"] = tapped.drawerCellCount.toString()
        return params
    }
}
