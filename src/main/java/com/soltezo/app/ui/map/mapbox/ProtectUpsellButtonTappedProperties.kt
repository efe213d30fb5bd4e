/*
 * Builds the property map for an upsell-button-tapped analytics event. It combines a fixed screen
 * type and name with the event's subscription details and button label. The map plus operator
 * would keep the right-hand value on a duplicate key, but none of these keys overlap.
 */
package com.soltezo.app.ui.map.mapbox

import com.soltezo.app.analytics.events.TrackEvent

class ProtectUpsellButtonTappedProperties(private val tapped: TrackEvent.ProtectInAppProtectSubscriptionUpsellButtonTapped): () -> Map<String, Any?> {
    override fun invoke() : Map<String, Any?> {
        return mapOf(
                "screen_type" to "Screen",
                "screen_name" to "Subscription Upsell Page"
            ) + mapOf(
                "treatment" to tapped.treatment,
                "test_round" to tapped.testRound,
                "subscription_commit_length" to tapped.subscriptionCommitLength,
                "subscription_price" to tapped.subscriptionPrice.toString(),
                "free_trial_days" to tapped.freeTrialDays.toString(),
                "button_label" to tapped.buttonLabel
        )
    }
}
