/*
 * Passes downstream only users whose signup provider is still null; every value is cast to User,
 * so other types throw.
 */
package com.soltezo.app.ui.onboarding

import com.soltezo.app.api.model.User

import kotlinx.coroutines.flow.FlowCollector

internal class MissingSignupProviderFilter<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val user = value as User
        if (user.signupProvider == null) {
            downstream.emit(value)
        }
    }
}
