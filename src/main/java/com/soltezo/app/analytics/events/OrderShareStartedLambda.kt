/*
 * Builds order-share-start properties from the merchant field and the location's value field.
 */
package com.soltezo.app.analytics.events

class OrderShareStartedLambda(
	private val started: TrackEvent.OrderShareStarted
) : () -> Map<String, Any?> {
	override fun invoke(): Map<String, Any?> = buildMap {
		put("Merchant", started.merchant)
		put("Location", started.location.value)
	}
}
