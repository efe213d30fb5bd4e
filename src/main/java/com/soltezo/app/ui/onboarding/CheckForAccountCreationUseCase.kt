/*
 * Turns a finished authentication into analytics calls on OnboardingMonitoring. It first logs a
 * sign-up or sign-in event chosen by the source. Then it logs a completed event for every source,
 * under a matching screen name. Last, it logs an account-created event when the token response
 * marks a new customer. The isNewCustomer flag from the token response drives the first-time flags
 * in all three calls.
 */
package com.soltezo.app.ui.onboarding

import com.soltezo.app.analytics.events.EventProvider
import com.soltezo.app.analytics.events.EventState
import com.soltezo.app.analytics.events.OnboardingScreenName
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.model.response.SessionTokenResponse
import javax.inject.Inject

class CheckForAccountCreationUseCase @Inject constructor(val onboardingMonitoring: OnboardingMonitoring) {

    /**
     * Tracks the completed sign in or sign up and, for a new customer, the account creation.
     */
    operator fun invoke(
        tokenResponse: SessionTokenResponse,
        authenticationSource: AuthenticationSource,
        eventProvider: EventProvider
    ) {
        // Where this flag is null, it reaches trackSignUp or trackSignIn unchanged, while the ==
        // true checks below treat it as false.
        val isNewCustomer = tokenResponse.isNewCustomer

        when (authenticationSource) {
            AuthenticationSource.SIGN_UP -> {
                onboardingMonitoring.trackSignUp(
                    state = EventState.COMPLETED,
                    provider = eventProvider,
                    firstSignUp = isNewCustomer
                )
            }

            AuthenticationSource.SIGN_IN -> {
                onboardingMonitoring.trackSignIn(
                    state = EventState.COMPLETED,
                    provider = eventProvider,
                    firstSignIn = isNewCustomer
                )
            }

            // The combined welcome source logs no separate sign-up or sign-in event. It shows up
            // only in the completed event below, under the WELCOME screen name.
            AuthenticationSource.COMBINED_WELCOME -> {
            }
        }

        onboardingMonitoring.trackSignInUpCompleted(
            screenName = when (authenticationSource) {
                AuthenticationSource.SIGN_UP -> OnboardingScreenName.SIGN_UP
                AuthenticationSource.SIGN_IN -> OnboardingScreenName.SIGN_IN
                AuthenticationSource.COMBINED_WELCOME -> OnboardingScreenName.WELCOME
            },
            provider = eventProvider,
            status = EventState.COMPLETED,
            firstSignIn = isNewCustomer == true
        )

        // Only a confirmed new customer produces AccountCreated, so a returning user or a null
        // flag logs completion without account creation.
        if (isNewCustomer == true) {
            onboardingMonitoring.eventManager.track(
                TrackEvent.AccountCreated(eventProvider, false)
            )
        }
    }
}
