/*
 * Builds issue-button tap properties in a fixed key order; merchant, merchant id and purchase
 * channel are added only when non-null, so a missing one leaves no key.
 */
package com.soltezo.app.analytics.events

class ResolveInAppResolveResolveAnIssueButtonTappedLambda(
	private val tapped: TrackEvent.ResolveInAppResolveResolveAnIssueButtonTapped
) : () -> Map<String, Any?> {
	override fun invoke(): Map<String, Any?> = buildMap {
		tapped.merchant?.let { put("merchant", it) }
		tapped.merchantId?.let { put("merchant_id", it) }
		put("order_id", tapped.orderId)
		tapped.protectPurchaseChannel?.let { put("protect_purchase_channel", it.value) }
		put("screen_name", tapped.screenName.value)
		put("screen_type", tapped.screenType.value)
	}
}
