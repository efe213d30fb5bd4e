/*
 * Copies every entry of the event's channel map into a new mutable map and returns that copy.
 */
package com.soltezo.app.analytics.events

class NotificationsEnabledLambda(
	private val enabled: TrackEvent.NotificationsEnabled
) : () -> Map<String, Any?> {
	override fun invoke(): Map<String, Any?> {
		val properties = mutableMapOf<String, Any?>()
		properties.putAll(enabled.channel)
		return properties
	}
}
