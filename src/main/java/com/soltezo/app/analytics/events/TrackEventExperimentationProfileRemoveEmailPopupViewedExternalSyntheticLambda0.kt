/*
 * Returns a new map of screen context for this view event, with the screen named Remove Email
 * Popup and the screen type set to Popup.
 */
package com.soltezo.app.analytics.events

class TrackEventExperimentationProfileRemoveEmailPopupViewedExternalSyntheticLambda0 :
    () -> Any {
    override fun invoke(): Any {
        val map = LinkedHashMap<String, Any?>()
        map["screen_name"] = "Remove Email Popup"
        map["screen_type"] = "Popup"
        return map
    }
}
