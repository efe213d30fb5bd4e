/*
 * Builds the analytics property map for the subscription payment button tap, holding only the
 * event's own fields with no screen keys.
 */
package com.soltezo.app.ui.map.mapbox

import com.soltezo.app.analytics.events.TrackEvent

class SubscriptionPaymentEventMap(
    private val tapped: TrackEvent.ProtectInAppProtectSubscriptionPaymentButtonTapped
) : () -> Any {
    override fun invoke(): Any {
        return mutableMapOf<String, Any?>().apply {
            put("treatment", tapped.treatment)
            put("test_round", tapped.testRound)
            put("subscription_commit_length", tapped.subscriptionCommitLength)
            // Price and free trial days are converted to strings, while the other fields are
            // stored unchanged.
            put("subscription_price", tapped.subscriptionPrice.toString())
            put("free_trial_days", tapped.freeTrialDays.toString())
            put("button_label", tapped.buttonLabel)
        }
    }
}
