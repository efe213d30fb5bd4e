/*
 * Builds a three-entry map of platform, merchant and shared-from fields for a completed order
 * share, in that insertion order.
 */
package com.soltezo.app.analytics.events

class OrderShareCompletedLambda(
	private val completed: TrackEvent.OrderShareCompleted
) : () -> Map<String, Any?> {
	override fun invoke(): Map<String, Any?> = buildMap {
		put("Platform", completed.platform)
		put("Merchant", completed.merchant)
		put("SharedFrom", completed.sharedFrom)
	}
}
