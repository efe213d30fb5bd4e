/*
 * Chooses its work by classId: 0 casts target to an email-connect failure and returns provider and
 * status code, while any other id toggles a Boolean transition state and returns Unit.
 */
package com.soltezo.app.analytics.events

import androidx.compose.animation.core.MutableTransitionState

class OAuthConnectEmailFailedLambda(
	private val classId: Int,
	private val target: Any
) : () -> Any? {
	override fun invoke(): Any? = when (classId) {
		0 -> {
			val failed = target as TrackEvent.OAuthConnectEmailFailed
			mapOf("provider" to failed.provider.value, "statusCode" to failed.statusCode)
		}

		else -> {
			val state = target as MutableTransitionState<Boolean>
			// The new target is the opposite of the current state, not of the previous target.
			state.targetState = !state.currentState
			Unit
		}
	}
}
