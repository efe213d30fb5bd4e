/*
 * Builds the parameters for the email connection prompt view from the feature flag name and
 * treatment, plus the wrapped values of the cohort name and the provider.
 */
package com.soltezo.app.analytics.events

import java.util.LinkedHashMap

class TrackEventGrowthOnboardingEmailEducationEmailConnectionPromptViewedExternalSyntheticLambda0(
    val viewed: TrackEvent.GrowthOnboardingEmailEducationEmailConnectionPromptViewed
) : () -> Any {
    override fun invoke(): Any {
        val map = LinkedHashMap<String, Any?>()
        map["feature_flag_name"] = viewed.featureFlagName
        map["treatment"] = viewed.treatment
        map["cohort_name"] = viewed.cohortName.value
        map["provider"] = viewed.provider.value
        return map
    }
}
