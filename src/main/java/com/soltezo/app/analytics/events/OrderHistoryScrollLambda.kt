/*
 * Builds scroll properties with both order counts converted to strings, while the oldest order
 * date is put in unchanged.
 */
package com.soltezo.app.analytics.events

class OrderHistoryScrollLambda(
	private val scroll: TrackEvent.OrderHistoryScroll
) : () -> Map<String, Any?> {
	override fun invoke(): Map<String, Any?> = buildMap {
		put("Orders Viewed", scroll.ordersViewed.toString())
		put("Orders In History", scroll.ordersInHistory.toString())
		put("oldest_order_date", scroll.oldestOrderDate)
	}
}
