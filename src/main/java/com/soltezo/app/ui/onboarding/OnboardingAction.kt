package com.soltezo.app.ui.onboarding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What an onboarding screen reports back to RootOnboardingViewModel when it is done. */
sealed class OnboardingAction : Parcelable {
    /** The screen being left, with its state, to put back on the stack; null keeps it as it is. */
    open fun getPreviousDestinationWithState(): OnboardingDestination? = null

    enum class AuthMethod { EMAIL, GOOGLE, MICROSOFT, YAHOO }

    @Parcelize
    data class AmazonEducationComplete(val shouldShowBookmarkletSuccess: Boolean, val signInRequired: Boolean = false) : OnboardingAction()

    @Parcelize
    data object AmazonSignInComplete : OnboardingAction()

    @Parcelize
    data object Back : OnboardingAction()

    @Parcelize
    data object Restart : OnboardingAction()

    @Parcelize
    data object NotificationPermissionComplete : OnboardingAction()

    @Parcelize
    data object EmailAnimationComplete : OnboardingAction()

    @Parcelize
    data class EmailVerificationRequested(val code: String, val emailId: String) : OnboardingAction()

    @Parcelize
    data class GoogleEducationComplete(val connectedToParser: Boolean = false, val emailConnected: String = "") : OnboardingAction()

    @Parcelize
    data class ConnectionFlowComplete(val connectedToParser: Boolean, val emailConnected: String) : OnboardingAction()

    sealed class SignInComplete : OnboardingAction() {
        @Parcelize
        data class Successful(val authMethod: AuthMethod, val email: String, val connectedToParser: Boolean) : SignInComplete()

        @Parcelize
        data object LaunchSignUp : SignInComplete()
    }

    sealed class SignUpComplete : OnboardingAction() {
        @Parcelize
        data class Successful(val authMethod: AuthMethod, val email: String, val isEmailConnected: Boolean) : SignUpComplete()
    }

    sealed class WelcomeComplete : OnboardingAction() {
        @Parcelize
        data class SuccessfulOAuth(
            val email: String,
            val connectedEmail: Boolean,
            val authMethod: AuthMethod,
            val finalScreen: Boolean,
        ) : WelcomeComplete()

        @Parcelize
        data class LaunchSignUpWithEmail(val email: String) : WelcomeComplete()
    }

    sealed class SignUpFormComplete : OnboardingAction() {
        @Parcelize
        data class FormSubmitted(
            val firstName: String,
            val lastName: String,
            val email: String,
            val password: String,
            val isSignInPromptAvailable: Boolean,
        ) : SignUpFormComplete()

        @Parcelize
        data class LaunchSignIn(val firstName: String, val lastName: String, val email: String, val password: String) : SignUpFormComplete()
    }
}
