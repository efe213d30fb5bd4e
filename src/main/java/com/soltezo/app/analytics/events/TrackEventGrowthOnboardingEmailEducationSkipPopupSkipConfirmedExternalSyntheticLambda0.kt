/*
 * Builds the parameters for a confirmed skip on the Email Education Skip popup by adding fixed
 * popup context and the provider's wrapped value.
 */
package com.soltezo.app.analytics.events

class TrackEventGrowthOnboardingEmailEducationSkipPopupSkipConfirmedExternalSyntheticLambda0(
    val confirmed: TrackEvent.GrowthOnboardingEmailEducationSkipPopupSkipConfirmed
) : () -> Any {
    override fun invoke(): Any {
        val map = LinkedHashMap<String, Any?>()
        map["screen_name"] = "Email Education Skip"
        map["screen_type"] = "Popup"
        map["provider"] = confirmed.provider.value
        return map
    }
}
