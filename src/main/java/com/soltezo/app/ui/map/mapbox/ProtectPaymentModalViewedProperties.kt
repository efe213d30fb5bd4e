/*
 * Converts a payment-modal-viewed analytics event into its property map with snake_case keys. The
 * price and free-trial days are sent as strings through toString, and the other values keep their
 * own types.
 */
package com.soltezo.app.ui.map.mapbox

import com.soltezo.app.analytics.events.TrackEvent

class ProtectPaymentModalViewedProperties(private val viewed: TrackEvent.ProtectInAppProtectSubscriptionPaymentModalViewed): () -> Map<String, Any?> {
    override fun invoke(): Map<String, Any?> {
        return mapOf(
            "treatment" to viewed.treatment,
            "test_round" to viewed.testRound,
            "subscription_commit_length" to viewed.subscriptionCommitLength,
            "subscription_price" to viewed.subscriptionPrice.toString(),
            "free_trial_days" to viewed.freeTrialDays.toString()
        )
    }
}
