/*
 * Builds pop-up view properties with the same fixed screen name and type as the button tap, plus
 * the order, merchant and button label fields.
 */
package com.soltezo.app.analytics.events

class ProtectInAppProtectProtectionEligibilityPopupViewedLambda(
	private val viewed: TrackEvent.ProtectInAppProtectProtectionEligibilityPopupViewed
) : () -> Map<String, Any?> {
	override fun invoke(): Map<String, Any?> = mapOf(
		"screen_name" to "Protect InApp Notification Offer",
		"screen_type" to "Pop Up",
		"order_id" to viewed.orderId,
		"merchant_id" to viewed.merchantId,
		"merchant_name" to viewed.merchantName,
		"button_label" to viewed.buttonLabel
	)
}
