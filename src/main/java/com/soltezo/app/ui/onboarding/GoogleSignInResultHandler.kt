/*
 * Runs Google OAuth through the view model and routes onboarding by the result. On success it
 * records Google as the signup provider. It then starts the dispatcher connection if the granted
 * scopes include the mail read-only scope; otherwise it tracks an analytics event and moves on
 * without it. On failure it calls the no-navigation handler and shows the error.
 */
package com.soltezo.app.ui.onboarding

import com.google.android.gms.auth.api.signin.GoogleSignInResult

import com.soltezo.app.analytics.events.EventProvider
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.data.DataResult

internal class GoogleSignInResultHandler(
    private val model: WelcomeViewModel,
    private val googleSignInResult: GoogleSignInResult?,
) {
    suspend fun handle() {
        when (
            val result =
                model.handleGoogleOAuth(
                    googleSignInResult,
                    AuthenticationSource.COMBINED_WELCOME,
                )
        ) {
            is DataResult.Success -> {
                model.signupProvider = EventProvider.GOOGLE.value
                val eventAccount = googleSignInResult?.signInAccount
                // A successful result with a null value becomes an empty auth code, so both
                // branches below always receive a string.
                val serverAuthCode = result.value ?: ""
                val accountScopes = eventAccount?.let { HashSet(it.grantedScopes) }

                // The dispatcher connection needs the Gmail read-only scope to have been granted.
                if (eventAccount != null && accountScopes != null &&
                    accountScopes.any { it.scopeUri == "https://www.googleapis.com/auth/gmail.readonly" }
                ) {
                    model.startGoogleDispatcherConnection(eventAccount, serverAuthCode)
                } else {
                    model.onboardingMonitoring.eventManager.track(TrackEvent.GrowthOnboardingGoogleReadonlyScopePermissionNotGiven)
                    model.navigateForwardForNoReadonly(serverAuthCode)
                }
            }

            is DataResult.Failure -> {
                model.handleOAuthDoneAndNoNavigation()
                result.showErrorMessage(true)
            }
        }
    }
}
