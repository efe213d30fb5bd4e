/*
 * Produces one of two results, depending on which constructor argument was supplied. With an
 * event, it returns a string map of five tab view properties. Without one, it clears the supplied
 * Compose state flag, which makes the returned value Unit.
 */
package com.soltezo.app.analytics.events

import androidx.compose.runtime.MutableState

/**
 * Builds the event's properties when an event is given; otherwise resets the given state to false.
 */
class TrackMapMapTabViewedLambda(
    private val trackMapMapTabViewed: TrackEvent.TrackMapMapTabViewed? = null,
    private val hasTrackedMapTabViewed: MutableState<Boolean>? = null,
) : () -> Any {
    /**
     * The when branches on the event alone, so a non-null event wins even if a state is also
     * passed.
     */
    override fun invoke(): Any = when {
        trackMapMapTabViewed != null -> LinkedHashMap<String, String>().apply {
            put("screen_name", trackMapMapTabViewed.screenName.value)
            put("screen_type", trackMapMapTabViewed.screenType.value)
            put("packages_on_map", trackMapMapTabViewed.packagesOnMap.toString())
            put("packages_in_drawer", trackMapMapTabViewed.packagesInDrawer.toString())
            put("visible_map_card", trackMapMapTabViewed.visibleMapCard.value)
        }
        else -> {
            // The state must be supplied whenever the event is null; otherwise the !! throws
            // NullPointerException.
            hasTrackedMapTabViewed!!.value = false
            // Unit is returned explicitly so this branch still satisfies the Any return type.
            Unit
        }
    }
}
