/*
 * Builds properties for viewing the protected-order icon; the screen type is always "Screen", the
 * screen name and purchase channel contribute their value fields, and ids and names pass through.
 */
package com.soltezo.app.analytics.events

class ProtectInAppProtectProtectedOrderIconViewedLambda(
	private val viewed: TrackEvent.ProtectInAppProtectProtectedOrderIconViewed
) : () -> Map<String, Any?> {
	override fun invoke(): Map<String, Any?> = mapOf(
		"screen_type" to "Screen",
		"screen_name" to viewed.screenName.value,
		"order_id" to viewed.orderId,
		"merchant_id" to viewed.merchantId,
		"merchant_name" to viewed.merchantName,
		"protect_purchase_channel" to viewed.protectPurchaseChannel.value
	)
}
