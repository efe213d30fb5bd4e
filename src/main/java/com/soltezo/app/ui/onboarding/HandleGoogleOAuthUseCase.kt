/*
 * Turns a Google sign-in result into a backend session and reports the outcome to onboarding
 * analytics. The invoke method rejects a null, unsuccessful or token-less result. Otherwise it
 * sends the ID token, together with the legacy and access tokens from the repository, to the
 * backend. A returned session token creates a session and runs the account-creation check, while a
 * failure destroys the session. signUpOrInErrorEvent picks the sign-in or sign-up tracker from the
 * source and also records a completion event.
 */
package com.soltezo.app.ui.onboarding

import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.soltezo.app.analytics.events.EventProvider
import com.soltezo.app.analytics.events.EventState
import com.soltezo.app.analytics.events.OnboardingScreenName
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.data.RouteErrorCategory
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.model.response.RouteAppError
import com.soltezo.app.api.repository.AuthRepository
import javax.inject.Inject

class HandleGoogleOAuthUseCase @Inject constructor(
    val errorManager: ErrorManager,
    val authRepository: AuthRepository,
    val sessionManager: SessionManager,
    val checkForAccountCreation: CheckForAccountCreationUseCase,
    val onboardingMonitoring: OnboardingMonitoring,
) {

    suspend operator fun invoke(
        result: GoogleSignInResult?,
        source: AuthenticationSource
    ): DataResult<String?> {
        val googleResult =
            result?.signInAccount
        val errorCode = result?.status?.statusCode

        // A null result and an unsuccessful status both land here; when result is null, errorCode
        // is null too, so the event is FAILED with a null code.
        if (result == null || !result.status.isSuccess) {
            // High level status - Success, Cancelled, or Failure.
            // Status has additional info, such as the status code, which maps to a google api error.
            // 12501 - SIGN_IN_CANCELED
            val eventState =
                if (errorCode == 12501) EventState.CANCELLED else EventState.FAILED
            signUpOrInErrorEvent(eventState, source, errorCode?.toString())

            // Only a cancellation is passed to errorManager.track under CANCELLED_ERROR; every
            // other code becomes a GOOGLE_API_ERROR app error that carries the raw status code.
            if (errorCode == 12501) {
                // Sign in explicitly cancelled by user
                val googleError = Exception("Google Login cancelled - Error code $errorCode")
                val err = errorManager.makeError(
                    RouteErrorCategory.CANCELLED_ERROR,
                    exception = googleError,
                    contextDescription = "handleGoogleSignIn",
                )
                errorManager.track(err)
                return DataResult.Failure(err)
            } else {
                return DataResult.Failure(errorManager.makeAppError(RouteAppError.GOOGLE_API_ERROR, errorCode))
            }
        }

        // Get user's ID token.
        val tokenId = googleResult?.idToken
        // Get profile info
        val displayName = googleResult?.displayName
        // A whitespace-only token fails as well, and this path sends no analytics event.
        if (tokenId == null || tokenId.isBlank()) {
            return DataResult.Failure(errorManager.makeAppError(RouteAppError.GOOGLE_SIGN_IN_EMPTY_TOKEN))
        }

        // Pass the account information to our backend
        val legacyId = authRepository.determineLegacyToken()
        val accessToken = authRepository.determineAccessToken()

        return when (val sessionToken = authRepository.authService.googleSignIn(tokenId, legacyId, accessToken)) {
            is DataResult.Success -> {
                // The session is created before the account-creation check receives the same token
                // value; the caller gets the display name, possibly null, not the token.
                sessionManager.createSession(sessionToken.value)
                checkForAccountCreation(sessionToken.value, source, EventProvider.GOOGLE)
                DataResult.Success(displayName)
            }

            is DataResult.Failure -> {
                // When the backend failure carries no apiError code, the fixed fallback code is
                // reported instead.
                signUpOrInErrorEvent(
                    EventState.FAILED,
                    source,
                    sessionToken.value.apiError?.code ?: "mobile/android_signin"
                )
                // The session is cleared and the backend failure is returned unchanged.
                sessionManager.destroySession(false)
                sessionToken
            }
        }
    }

    fun signUpOrInErrorEvent(
        eventState: EventState,
        source: AuthenticationSource,
        code: String?
    ) {
        when (source) {
            AuthenticationSource.SIGN_IN -> onboardingMonitoring.trackSignIn(
                eventState,
                EventProvider.GOOGLE,
                code.orEmpty()
            )

            AuthenticationSource.SIGN_UP -> onboardingMonitoring.trackSignUp(
                eventState,
                EventProvider.GOOGLE,
                code.orEmpty()
            )

            // This source gets no sign-in or sign-up event, only the completion event below under
            // the WELCOME screen name.
            AuthenticationSource.COMBINED_WELCOME -> Unit
        }
        val screenName = when (source) {
            AuthenticationSource.SIGN_IN -> OnboardingScreenName.SIGN_IN
            AuthenticationSource.SIGN_UP -> OnboardingScreenName.SIGN_UP
            AuthenticationSource.COMBINED_WELCOME -> OnboardingScreenName.WELCOME
        }

        // errorDesc receives the code as is, possibly null, whereas the trackers above receive an
        // empty string for null.
        onboardingMonitoring.trackSignInUpCompleted(
            screenName = screenName,
            provider = EventProvider.GOOGLE,
            status = eventState,
            errorDesc = code,
        )
    }
}
