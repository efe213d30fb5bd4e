/*
 * Builds the parameters for a cancelled skip on the Email Education Skip popup by adding fixed
 * popup context and the provider's wrapped value.
 */
package com.soltezo.app.analytics.events

class TrackEventGrowthOnboardingEmailEducationSkipPopupSkipCancelledExternalSyntheticLambda0(
    val cancelled: TrackEvent.GrowthOnboardingEmailEducationSkipPopupSkipCancelled
) : () -> Any {
    override fun invoke(): Any {
        val map = LinkedHashMap<String, Any?>()
        map["screen_name"] = "Email Education Skip"
        map["screen_type"] = "Popup"
        map["provider"] = cancelled.provider.value
        return map
    }
}
