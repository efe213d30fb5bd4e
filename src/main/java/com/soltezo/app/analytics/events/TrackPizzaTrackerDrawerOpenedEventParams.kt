/*
 * Builds the parameters for opening the Pizza Tracker drawer. It labels the screen as a drawer and
 * records how the drawer was opened, using the event's openMethod value.
 */
package com.soltezo.app.analytics.events

/**
 * Factory for building TrackPizzaTrackerDrawerOpened event parameters.
 */
class TrackPizzaTrackerDrawerOpenedEventParams(
    private val opened: TrackEvent.TrackPizzaTrackerDrawerOpened,
) : () -> Any {
    override fun invoke(): Any {
        val params = mutableMapOf("screen_name" to "Pizza Tracker", "screen_type" to "Drawer")
        params["open_method"] = opened.openMethod.value
        return params
    }
}
