/*
 * Builds eligibility banner click properties from the screen name and type values, then adds order
 * id, merchant id and merchant name unchanged.
 */
package com.soltezo.app.analytics.events

class ProtectInAppProtectProtectionEligibilityBannerClickedLambda(
	private val clicked: TrackEvent.ProtectInAppProtectProtectionEligibilityBannerClicked
) : () -> Map<String, Any?> {
	override fun invoke(): Map<String, Any?> = mapOf(
		"screen_name" to clicked.screenName.value,
		"screen_type" to clicked.screenType.value,
		"order_id" to clicked.orderId,
		"merchant_id" to clicked.merchantId,
		"merchant_name" to clicked.merchantName
	)
}
