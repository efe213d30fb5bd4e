/*
 * Handles a provider button tap on the welcome screen. Unless an action is already being handled,
 * it marks one as in progress, tracks the tap, and starts Google SSO, Yahoo SSO or email sign-up
 * on the view model.
 */
package com.soltezo.app.ui.onboarding

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.soltezo.app.analytics.events.EventProvider
import com.soltezo.app.analytics.events.OnboardingScreenName

/** Handles a tap on one of the sign-in provider buttons of the welcome screen. */
class WelcomeProviderTapHandler(
    val model: WelcomeViewModel,
    uiState: MutableState<WelcomeUiState>,
) : (EventProvider) -> Unit {
    /**
     * Read-only view of the constructor's MutableState; only its Yahoo OAuth flag is read.
     */
    val uiState: State<WelcomeUiState> = uiState

    override fun invoke(provider: EventProvider) {
        val isYahooOAuthAvailable = uiState.value.isYahooOAuthAvailable
        if (model.uiState.value.pageState != WelcomePageState.HANDLING_ACTION) {
            model.setUserActionBeingProcessed()
            val name = OnboardingScreenName.WELCOME
            val uiStateFlow = model._uiState
            val welcomeType = uiStateFlow.value.welcomeType
            // This handler always reports the Microsoft OAuth flag as false.
            model.onboardingMonitoring.trackSignInUpTapped(name, provider, false, isYahooOAuthAvailable, welcomeType)
            when (provider) {
                // Example: YAHOO with OAuth unavailable starts email sign-up with the flow's
                // current address; every provider but GOOGLE and YAHOO goes straight to email
                // sign-up.
                EventProvider.GOOGLE -> model.startGoogleSSO()
                EventProvider.YAHOO -> {
                    if (isYahooOAuthAvailable) {
                        model.startYahooSSO()
                    } else {
                        model.startEmailSignUp(uiStateFlow.value.emailAddress)
                    }
                }
                else -> model.startEmailSignUp(uiStateFlow.value.emailAddress)
            }
        }
    }
}
