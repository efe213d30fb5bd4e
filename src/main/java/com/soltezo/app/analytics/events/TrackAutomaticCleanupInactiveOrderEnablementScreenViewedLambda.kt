/*
 * Turns a screen-view event into a string map in which screen name and type are fixed and the two
 * setting fields come from the event.
 */
package com.soltezo.app.analytics.events

class TrackAutomaticCleanupInactiveOrderEnablementScreenViewedLambda(
    private val viewed: TrackEvent.TrackAutomaticCleanupInactiveOrderEnablementScreenViewed,
) : () -> Any {
    override fun invoke(): Any = LinkedHashMap<String, String>().apply {
        // These two entries are constants, so every instance produces the same screen name and
        // type.
        put("screen_name", "Automatic Cleanup Setting")
        put("screen_type", "Screen")
        put("setting_inactive_day", viewed.settingInactiveDay.toString())
        put("setting_enablement", viewed.settingEnablement.value)
    }
}
