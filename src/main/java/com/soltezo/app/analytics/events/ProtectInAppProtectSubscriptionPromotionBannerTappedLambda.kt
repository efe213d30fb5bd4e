/*
 * Reports a subscription promotion banner tap using only the screen name and screen type, each
 * taken from its value field.
 */
package com.soltezo.app.analytics.events

class ProtectInAppProtectSubscriptionPromotionBannerTappedLambda(
	private val tapped: TrackEvent.ProtectInAppProtectSubscriptionPromotionBannerTapped
) : () -> Map<String, Any?> {
	override fun invoke(): Map<String, Any?> = mapOf(
		"screen_name" to tapped.screenName.value,
		"screen_type" to tapped.screenType.value
	)
}
