/*
 * Turns an email-connection result event into a two-entry property map holding its status value
 * and its provider value.
 */
package com.soltezo.app.analytics.events

class GrowthOnboardingSignUpEmailConnectionResultLambda(
	private val result: TrackEvent.GrowthOnboardingSignUpEmailConnectionResult
) : () -> Map<String, Any?> {
	override fun invoke(): Map<String, Any?> =
		mapOf("status" to result.status.value, "provider" to result.provider.value)
}
