/*
 * Builds the parameters for the email education screen view from the event's provider value and
 * its optional email domain.
 */
package com.soltezo.app.analytics.events

import java.util.LinkedHashMap

class TrackEventGrowthOnboardingEmailEducationScreenViewedExternalSyntheticLambda0(
    val viewed: TrackEvent.GrowthOnboardingEmailEducationScreenViewed
) : () -> Any {
    override fun invoke(): Any {
        val map = LinkedHashMap<String, Any?>()
        val email_domain = viewed.email_domain
        // A null domain leaves the key out, and when the domain is present it is inserted before
        // provider.
        if (email_domain != null) {
            map["email_domain"] = email_domain
        }
        map["provider"] = viewed.provider.value
        return map
    }
}
