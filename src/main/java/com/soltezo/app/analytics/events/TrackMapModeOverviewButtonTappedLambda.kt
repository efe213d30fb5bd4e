/*
 * Turns a button tap event into a string map holding only screen name and screen type.
 */
package com.soltezo.app.analytics.events

class TrackMapModeOverviewButtonTappedLambda(
    private val tapped: TrackEvent.TrackMapModeOverviewButtonTapped,
) : () -> Any {
    override fun invoke(): Any = LinkedHashMap<String, String>().apply {
        // Both entries use the value text of the event's fields.
        put("screen_name", tapped.screenName.value)
        put("screen_type", tapped.screenType.value)
    }
}
