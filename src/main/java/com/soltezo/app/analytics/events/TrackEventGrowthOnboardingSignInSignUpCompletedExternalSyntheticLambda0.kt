/*
 * Builds the parameters for a completed sign-in or sign-up by adding the screen name, provider and
 * status values, then the error status code and the account-created flag only when each is
 * non-null.
 */
package com.soltezo.app.analytics.events

import java.util.LinkedHashMap

class TrackEventGrowthOnboardingSignInSignUpCompletedExternalSyntheticLambda0(
    val completed: TrackEvent.GrowthOnboardingSignInSignUpCompleted
) : () -> Any {
    override fun invoke(): Any {
        val map = LinkedHashMap<String, Any?>()
        map["screen_name"] = completed.screen_name.value
        map["provider"] = completed.provider.value
        map["status"] = completed.status.value
        val error_status_code = completed.error_status_code
        if (error_status_code != null) {
            // The code is stored as it is, while the flag below is turned into "true" or "false".
            map["error_status_code"] = error_status_code
        }
        val was_account_created = completed.was_account_created
        if (was_account_created != null) {
            map["was_account_created"] = was_account_created.toString()
        }
        return map
    }
}
