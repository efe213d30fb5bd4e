/*
 * Builds the analytics property map for the protection purchase details button click, made of two
 * fixed screen keys followed by the fields of the wrapped track event.
 */
package com.soltezo.app.ui.map.mapbox

import com.soltezo.app.analytics.events.TrackEvent

class ProtectionPurchaseDetailsEventMap(
    private val clicked: TrackEvent.ProtectInAppProtectProtectionPurchaseDetailsButtonClicked
) : () -> Any {
    override fun invoke(): Any {
        return mutableMapOf<String, Any?>(
            "screen_name" to "Protection Purchase Details",
            "screen_type" to "Drawer"
        ).apply {
            put("order_id", clicked.orderId)
            put("merchant_id", clicked.merchantId)
            put("merchant_name", clicked.merchantName)
            // The hour count is stored as its string form, not as a number.
            put(
                "hour_remaining_to_purchase",
                clicked.hourRemainingToPurchase.toString()
            )
            put("order_value", clicked.orderValue)
            // Each option list becomes one comma-separated string with no brackets; for example a
            // list of 10 and 25 becomes "10, 25", using each element's toString.
            put(
                "protection_option_usd",
                clicked.protectionOptionUsd.joinToString(", ", "", "")
            )
            put(
                "premium_fee_option_usd",
                clicked.premiumFeeOptionUsd.joinToString(", ", "", "")
            )
            put(
                "selected_protection_option_usd",
                clicked.selectedProtectionOptionUsd
            )
            put("selected_premium_fee_usd", clicked.selectedPremiumFeeUsd)
            // Stores the action's value property rather than the action object itself.
            put("cta_action", clicked.ctaAction.value)
            put("button_label", clicked.buttonLabel)
        }
    }
}
