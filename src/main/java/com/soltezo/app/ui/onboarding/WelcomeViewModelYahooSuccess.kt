/*
 * Finishes the welcome flow after a Yahoo OAuth sign-in in one coroutine on the view model's
 * scope. It follows the Microsoft path's steps, except that the signup provider is set after
 * tracking, the tracked source comes from emailSuccessSource, and the email comes from the
 * session's current user rather than a parameter.
 */
package com.soltezo.app.ui.onboarding

import androidx.lifecycle.viewModelScope
import com.soltezo.app.analytics.events.EventProvider
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.model.EmailProvider
import com.soltezo.app.api.model.response.SessionTokenResponse
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun WelcomeViewModel.handleYahooSuccess(sessionTokenResponse: SessionTokenResponse) {
    viewModelScope.launch {
        sessionManager.createSession(sessionTokenResponse)
        checkForAccountCreation(sessionTokenResponse, AuthenticationSource.COMBINED_WELCOME, EventProvider.YAHOO)
        eventManager.track(TrackEvent.EmailConnectionRequested(EmailProvider.YAHOO.eventName, emailSuccessSource))
        signupProvider = EventProvider.YAHOO.value
        // This is read once createSession and checkForAccountCreation have returned. With no
        // current user or no primary email, the fixed UNKNOWN_YAHOO_OAUTH_EMAIL text is used
        // instead.
        val userEmail = sessionManager.currentUser?.primaryEmail?.address ?: "UNKNOWN_YAHOO_OAUTH_EMAIL"
        val welcomeCompleteMicrosoftOAuthOnboardingAction = OnboardingAction.WelcomeComplete.SuccessfulOAuth(
            email = userEmail,
            connectedEmail = true,
            authMethod = OnboardingAction.AuthMethod.YAHOO,
            finalScreen = true
        )
        _uiState.update {
            it.copy(
                pageState = WelcomePageState.WAITING_FOR_USER,
                onboardingAction = welcomeCompleteMicrosoftOAuthOnboardingAction
            )
        }
    }
}
