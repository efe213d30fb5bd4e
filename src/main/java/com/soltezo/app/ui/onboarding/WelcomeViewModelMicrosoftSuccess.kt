/*
 * Finishes the welcome flow after a Microsoft OAuth sign-in. In one coroutine on the view model's
 * scope, it creates a session from the token, records Microsoft as the signup provider, checks for
 * account creation and tracks the connection request. It then moves the UI to waiting for the
 * user, with a final-screen SuccessfulOAuth action that carries the OAuth account name as the
 * email.
 */
package com.soltezo.app.ui.onboarding

import androidx.lifecycle.viewModelScope
import com.soltezo.app.analytics.events.EventProvider
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.model.EmailProvider
import com.soltezo.app.api.model.response.SessionTokenResponse
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun WelcomeViewModel.microsoftAuthSuccess(sessionToken: SessionTokenResponse, oAuthAccountName: String) {
    viewModelScope.launch {
        sessionManager.createSession(sessionToken)
        signupProvider = EventProvider.MICROSOFT.value
        checkForAccountCreation(sessionToken, AuthenticationSource.COMBINED_WELCOME, EventProvider.MICROSOFT)
        eventManager.track(TrackEvent.EmailConnectionRequested(EmailProvider.MICROSOFT.eventName, "Welcome"))

        val welcomeCompleteMicrosoftOAuthOnboardingAction = OnboardingAction.WelcomeComplete.SuccessfulOAuth(
            email = oAuthAccountName,
            connectedEmail = true,
            authMethod = OnboardingAction.AuthMethod.MICROSOFT,
            finalScreen = true
        )
        // This runs only after the earlier suspending calls return, and copy keeps every other
        // field of the current state.
        _uiState.update {
            it.copy(
                pageState = WelcomePageState.WAITING_FOR_USER,
                onboardingAction = welcomeCompleteMicrosoftOAuthOnboardingAction
            )
        }
    }
}
