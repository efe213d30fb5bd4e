/*
 * Maps a promo content tap to a three-entry map; the type contributes its value field and the
 * merchant fields go in unchanged.
 */
package com.soltezo.app.analytics.events

class MerchantPromoContentTappedLambda(
	private val tapped: TrackEvent.MerchantPromoContentTapped
) : () -> Map<String, Any?> {
	override fun invoke(): Map<String, Any?> = mapOf(
		"Merchant" to tapped.merchant,
		"MerchantId" to tapped.merchantID,
		"Type" to tapped.type.value
	)
}
