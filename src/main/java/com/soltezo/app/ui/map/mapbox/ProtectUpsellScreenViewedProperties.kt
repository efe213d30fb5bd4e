/*
 * Builds the property map for an upsell-screen-viewed analytics event by merging a fixed screen
 * type and name with the event's subscription details. The price and free-trial days are converted
 * to strings, and the other values keep their own types.
 */
package com.soltezo.app.ui.map.mapbox

import com.soltezo.app.analytics.events.TrackEvent

class ProtectUpsellScreenViewedProperties(private val viewed: TrackEvent.ProtectInAppProtectSubscriptionUpsellScreenViewed): () -> Map<String, Any?> {
    override fun invoke(): Map<String, Any?> {
        return mapOf(
            "screen_type" to "Screen",
            "screen_name" to "Subscription Upsell Page"
        ) + mapOf(
            "treatment" to viewed.treatment,
            "test_round" to viewed.testRound,
            "subscription_commit_length" to viewed.subscriptionCommitLength,
            "subscription_price" to viewed.subscriptionPrice.toString(),
            "free_trial_days" to viewed.freeTrialDays.toString(),
        )
    }
}
