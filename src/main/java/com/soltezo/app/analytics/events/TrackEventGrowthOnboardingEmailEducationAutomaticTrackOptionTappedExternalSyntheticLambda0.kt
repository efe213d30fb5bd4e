/*
 * Returns a new map of screen context for this tap, with the screen named Email Education and the
 * screen type set to Screen.
 */
package com.soltezo.app.analytics.events

class TrackEventGrowthOnboardingEmailEducationAutomaticTrackOptionTappedExternalSyntheticLambda0 :
    () -> Any {
    override fun invoke(): Any {
        val map = LinkedHashMap<String, Any?>()
        map["screen_name"] = "Email Education"
        map["screen_type"] = "Screen"
        return map
    }
}
