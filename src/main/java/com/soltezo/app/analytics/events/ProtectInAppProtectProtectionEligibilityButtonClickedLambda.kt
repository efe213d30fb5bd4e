/*
 * Builds properties for a button tap in the eligibility pop-up: a fixed screen name and type, the
 * button label unchanged, and the CTA action's value.
 */
package com.soltezo.app.analytics.events

class ProtectInAppProtectProtectionEligibilityButtonClickedLambda(
	private val clicked: TrackEvent.ProtectInAppProtectProtectionEligibilityButtonClicked
) : () -> Map<String, Any?> {
	override fun invoke(): Map<String, Any?> = mapOf(
		"screen_name" to "Protect InApp Notification Offer",
		"screen_type" to "Pop Up",
		"order_id" to clicked.orderId,
		"merchant_id" to clicked.merchantId,
		"merchant_name" to clicked.merchantName,
		"button_label" to clicked.buttonLabel,
		"cta_action" to clicked.ctaAction.value
	)
}
