/*
 * Maps a merchant profile view event to a map holding its merchant and merchant id fields as they
 * stand.
 */
package com.soltezo.app.analytics.events

class MerchantProfileViewedLambda(
	private val viewed: TrackEvent.MerchantProfileViewed
) : () -> Map<String, Any?> {
	override fun invoke(): Map<String, Any?> =
		mapOf("Merchant" to viewed.merchant, "MerchantId" to viewed.merchantId)
}
