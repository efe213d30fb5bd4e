/*
 * Maps a merchant website view event to a map holding its merchant and merchant id fields
 * unchanged.
 */
package com.soltezo.app.analytics.events

class MerchantWebsiteViewedLambda(
	private val viewed: TrackEvent.MerchantWebsiteViewed
) : () -> Map<String, Any?> {
	override fun invoke(): Map<String, Any?> =
		mapOf("Merchant" to viewed.merchant, "MerchantId" to viewed.merchantId)
}
