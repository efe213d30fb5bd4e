/*
 * Builds payment screen view properties with a fixed screen name and type, the order and merchant
 * fields, and the selected premium fee as given.
 */
package com.soltezo.app.analytics.events

class ProtectInAppProtectProtectionPaymentScreenViewedLambda(
	private val viewed: TrackEvent.ProtectInAppProtectProtectionPaymentScreenViewed
) : () -> Map<String, Any?> {
	override fun invoke(): Map<String, Any?> = mapOf(
		"screen_name" to "Protection Payment",
		"screen_type" to "Screen",
		"order_id" to viewed.orderId,
		"merchant_id" to viewed.merchantId,
		"merchant_name" to viewed.merchantName,
		"selected_premium_fee_usd" to viewed.selectedPremiumFeeUsd
	)
}
