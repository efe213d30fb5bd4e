/*
 * Requests a single-sign-on Yahoo login URL, then either stores it in the UI state so the screen
 * starts OAuth or records a failed sign-in from the welcome screen.
 */
package com.soltezo.app.ui.onboarding

import com.soltezo.app.analytics.events.EventProvider
import com.soltezo.app.analytics.events.EventState
import com.soltezo.app.analytics.events.OnboardingScreenName
import kotlinx.coroutines.flow.update

suspend fun WelcomeViewModel.startYahooSSO() {

    val fastLoginUrl = yahooConnectionUseCase.getYahooUrl(useSso = true)
    // A blank URL counts as failure; the UI state stays unchanged and only the analytics event is
    // sent.
    if (fastLoginUrl.isNotBlank()) {
        _uiState.update {
            it.copy(startYahooOAuth = fastLoginUrl)
        }
    } else {
        onboardingMonitoring.trackSignInUpCompleted(
            screenName = OnboardingScreenName.WELCOME,
            provider = EventProvider.YAHOO,
            status = EventState.FAILED,
            errorDesc = "Error getting url"
        )
    }
}
