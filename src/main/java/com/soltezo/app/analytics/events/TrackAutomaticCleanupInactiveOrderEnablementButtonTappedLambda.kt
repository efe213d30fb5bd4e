/*
 * Turns a button-tap event into a string map of five properties, all read from the event.
 */
package com.soltezo.app.analytics.events

class TrackAutomaticCleanupInactiveOrderEnablementButtonTappedLambda(
    private val tapped: TrackEvent.TrackAutomaticCleanupInactiveOrderEnablementButtonTapped,
) : () -> Any {
    override fun invoke(): Any = LinkedHashMap<String, String>().apply {
        // The enum-like fields contribute their value text rather than their names.
        put("screen_name", tapped.screenName.value)
        put("screen_type", tapped.screenType.value)
        // The inactive-day setting is stored in its toString form, so the map's values stay
        // String.
        put("setting_inactive_day", tapped.settingInactiveDay.toString())
        put("enablement_cta_type", tapped.enablementCtaType.value)
        put("tapped_area", tapped.tappedArea.value)
    }
}
