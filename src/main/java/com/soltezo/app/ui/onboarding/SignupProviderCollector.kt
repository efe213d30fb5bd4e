/*
 * For every user emitted, saves the view model's signup provider through the user repository; the
 * user is unused, and a null provider writes nothing.
 */
package com.soltezo.app.ui.onboarding

import com.soltezo.app.api.model.User

import kotlinx.coroutines.flow.FlowCollector

internal class SignupProviderCollector(
    private val model: WelcomeViewModel,
) : FlowCollector<User> {
    override suspend fun emit(value: User) {
        model.signupProvider?.let { signupProvider ->
            model.userRepository.setSignupProvider(signupProvider)
        }
    }
}
