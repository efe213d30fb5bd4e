/*
 * Immutable snapshot of the welcome screen: entered email, variant, merchant details, page state,
 * available OAuth providers, and pending OAuth launches or onboarding actions.
 */
package com.soltezo.app.ui.onboarding

import android.content.Intent

import com.soltezo.app.api.model.EmailProvider

data class WelcomeUiState(
    val emailAddress: String = "",
    val welcomeType: WelcomeType? = null,
    val altText: String? = null,
    val numPackagesTracked: Long? = null,
    val merchant: String = "",
    val pageState: WelcomePageState = WelcomePageState.WAITING_FOR_USER,
    val isMicrosoftOAuthAvailable: Boolean = false,
    val isYahooOAuthAvailable: Boolean = false,
    val startGoogleOAuth: Intent? = null,
    val startMicrosoftOAuth: Boolean = false,
    val startYahooOAuth: String? = null,
    val onboardingAction: OnboardingAction? = null,
    val emailProvider: EmailProvider = EmailProvider.UNKNOWN,
) {
    /**
     * Null while welcomeType is null, otherwise always true, so it never yields false.
     */
    val shouldUseComposeUi: Boolean? get() = welcomeType?.let { true }
}
