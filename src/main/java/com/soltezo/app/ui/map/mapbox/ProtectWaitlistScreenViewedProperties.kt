/*
 * Builds the property map for a waitlist-screen-viewed analytics event from its subscription
 * details only, with no screen fields. The price and free-trial days become strings through
 * toString.
 */
package com.soltezo.app.ui.map.mapbox

import com.soltezo.app.analytics.events.TrackEvent

class ProtectWaitlistScreenViewedProperties(private val viewed: TrackEvent.ProtectInAppProtectSubscriptionWaitlistScreenViewed): () -> Map<String, Any?> {
    override fun invoke(): Map<String, Any?> {
        return mapOf(
            "treatment" to viewed.treatment,
            "test_round" to viewed.testRound,
            "subscription_commit_length" to viewed.subscriptionCommitLength,
            "subscription_price" to viewed.subscriptionPrice.toString(),
            "free_trial_days" to viewed.freeTrialDays.toString(),
        )
    }
}
