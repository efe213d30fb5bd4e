/*
 * Builds eligibility banner view properties with the same five keys as the click event: screen
 * values first, then order and merchant fields.
 */
package com.soltezo.app.analytics.events

class ProtectInAppProtectProtectionEligibilityBannerViewedLambda(
	private val viewed: TrackEvent.ProtectInAppProtectProtectionEligibilityBannerViewed
) : () -> Map<String, Any?> {
	override fun invoke(): Map<String, Any?> = mapOf(
		"screen_name" to viewed.screenName.value,
		"screen_type" to viewed.screenType.value,
		"order_id" to viewed.orderId,
		"merchant_id" to viewed.merchantId,
		"merchant_name" to viewed.merchantName
	)
}
