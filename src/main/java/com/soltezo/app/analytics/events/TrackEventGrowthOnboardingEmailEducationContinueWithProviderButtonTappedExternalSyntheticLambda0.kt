/*
 * Builds the parameters for a continue-with-provider tap by adding fixed Email Education screen
 * context, the provider's value and, when present, the email domain.
 */
package com.soltezo.app.analytics.events

class TrackEventGrowthOnboardingEmailEducationContinueWithProviderButtonTappedExternalSyntheticLambda0(
    val tapped: TrackEvent.GrowthOnboardingEmailEducationContinueWithProviderButtonTapped
) : () -> Any {
    override fun invoke(): Any {
        val map = LinkedHashMap<String, Any?>()
        map["screen_name"] = "Email Education"
        map["screen_type"] = "Screen"
        map["provider"] = tapped.provider.value
        val emailDomain = tapped.emailDomain
        // When the event has no domain, the key is left out instead of being stored as null.
        if (emailDomain != null) {
            map["email_domain"] = emailDomain
        }
        return map
    }
}
