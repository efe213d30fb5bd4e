/*
 * Builds properties for a protection amount choice on the purchase details drawer, with a fixed
 * screen name and screen type and every other field taken from the event.
 */
package com.soltezo.app.analytics.events

class ProtectInAppProtectProtectAmountSelectionButtonClickedLambda(
	private val clicked: TrackEvent.ProtectInAppProtectProtectAmountSelectionButtonClicked
) : () -> Map<String, Any?> {
	override fun invoke(): Map<String, Any?> = mapOf(
		"screen_name" to "Protection Purchase Details",
		"screen_type" to "Drawer",
		"order_id" to clicked.orderId,
		"merchant_id" to clicked.merchantId,
		"merchant_name" to clicked.merchantName,
		"hour_remaining_to_purchase" to clicked.hourRemainingToPurchase.toString(),
		"order_value" to clicked.orderValue,
		"protection_option_usd" to clicked.protectionOptionUsd.joinToString(", "),
		"premium_fee_option_usd" to clicked.premiumFeeOptionUsd.joinToString(", "),
		"selected_protection_option_usd" to clicked.selectedProtectionOptionUsd,
		"selected_premium_fee_usd" to clicked.selectedPremiumFeeUsd
	)
}
