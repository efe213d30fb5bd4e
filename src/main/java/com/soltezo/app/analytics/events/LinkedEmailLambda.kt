/*
 * Builds the linked-email properties with the magic-link flag as a string; source is added only
 * when non-null, so no null value is stored.
 */
package com.soltezo.app.analytics.events

class LinkedEmailLambda(
	private val email: TrackEvent.LinkedEmail
) : () -> Map<String, Any?> {
	override fun invoke(): Map<String, Any?> {
		val properties = mutableMapOf<String, Any>(
			"Magic Link" to email.isFromMagicLink.toString()
		)
		email.source?.let { properties["source"] = it }
		return properties
	}
}
