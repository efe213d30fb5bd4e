/*
 * Builds the parameters for tapping the search icon. Unlike the other Order Search factories, it
 * takes the screen name from the event, so this one event type can report different screens.
 */
package com.soltezo.app.analytics.events

/**
 * Factory for building TrackOrderSearchSearchIconButtonTapped event parameters.
 */
class TrackOrderSearchSearchIconButtonTappedEventParams(
    private val tapped: TrackEvent.TrackOrderSearchSearchIconButtonTapped,
) : () -> Any {
    override fun invoke(): Any {
        val params = mutableMapOf<String, String>()
        params["screen_type"] = "Screen"
        params["screen_name"] = tapped.screenName.value
        return params
    }
}
