/*
 * Builds the analytics property map for the protection purchase confirmation pop-up view event
 * from the wrapped track event.
 */
package com.soltezo.app.ui.map.mapbox

import com.soltezo.app.analytics.events.TrackEvent

class ProtectionPurchaseConfirmationEventMap(
    private val viewed: TrackEvent.ProtectInAppProtectProtectionPurchaseConfirmationPopupViewed
) : () -> Any {
    override fun invoke(): Any {
        // The two fixed screen keys come first and the event fields are added after them. The map
        // allows null values, so any nullable event field is stored as it is.
        return mutableMapOf<String, Any?>(
            "screen_name" to "Protection Purchase Confirmation",
            "screen_type" to "Pop Up"
        ).apply {
            put("order_id", viewed.orderId)
            put("merchant_id", viewed.merchantId)
            put("merchant_name", viewed.merchantName)
            put("selected_premium_fee_usd", viewed.selectedPremiumFeeUsd)
            put("stripe_checkout_session_id", viewed.stripeCheckoutSessionId)
            put("claim_url", viewed.claimUrl)
            put("order_number", viewed.orderNumber)
        }
    }
}
