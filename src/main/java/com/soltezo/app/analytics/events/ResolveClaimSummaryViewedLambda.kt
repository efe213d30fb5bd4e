/*
 * Builds claim summary view properties from the screen name, screen type and purchase channel
 * values, plus the order id unchanged.
 */
package com.soltezo.app.analytics.events

class ResolveClaimSummaryViewedLambda(
	private val viewed: TrackEvent.ResolveClaimSummaryViewed
) : () -> Map<String, Any?> {
	override fun invoke(): Map<String, Any?> = mapOf(
		"screen_name" to viewed.screenName.value,
		"screen_type" to viewed.screenType.value,
		"order_id" to viewed.orderId,
		"protect_purchase_channel" to viewed.protectPurchaseChannel.value
	)
}
