package com.soltezo.app.ui.onboarding

import android.os.Bundle
import androidx.navigation.NavDirections
import com.soltezo.app.R
import com.soltezo.app.ui.onboarding.emailEducation.EmailEducationPageType

class RootOnboardingFragmentDirections private constructor() {
    private data class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        private fun action(id: Int, vararg args: Pair<String, Any?>): NavDirections =
            Action(id, Bundle().apply {
                args.forEach { (k, v) ->
                    when (v) {
                        is Boolean -> putBoolean(k, v)
                        is EmailEducationPageType -> putSerializable(k, v)
                        else -> putString(k, v as String?)
                    }
                }
            })

        @JvmStatic
        fun actionRootOnboardingFragmentToAmazonSignIn(email: String?): NavDirections =
            action(R.id.action_rootOnboardingFragment_to_amazonSignIn, "email" to email)

        @JvmStatic
        fun actionRootOnboardingFragmentToWelcomeCarousel(emailKey: String, orderId: String, merchantName: String): NavDirections =
            action(R.id.action_rootOnboardingFragment_to_welcomeCarousel, "emailKey" to emailKey, "orderId" to orderId, "merchantName" to merchantName)

        @JvmStatic
        fun actionRootOnboardingFragmentToRouteBot(email: String = "", hideDontUseGmailText: Boolean = false): NavDirections =
            action(R.id.action_rootOnboardingFragment_to_routeBot, "email" to email, "hideDontUseGmailText" to hideDontUseGmailText)

        @JvmStatic
        fun actionRootOnboardingFragmentToEmailEducation(type: EmailEducationPageType, email: String = ""): NavDirections =
            action(R.id.action_rootOnboardingFragment_to_emailEducation, "type" to type, "email" to email)

        @JvmStatic
        fun actionRootOnboardingFragmentToSignupForm(firstName: String, lastName: String, email: String, password: String, isSignInPromptAvailable: Boolean): NavDirections =
            action(R.id.action_rootOnboardingFragment_to_signupForm, "firstName" to firstName, "lastName" to lastName, "email" to email, "password" to password, "isSignInPromptAvailable" to isSignInPromptAvailable)

        @JvmStatic
        fun actionRootOnboardingFragmentToEmailVerification(email: String, deeplinkVerificationCode: String = "", deeplinkEmailId: String = ""): NavDirections =
            action(R.id.action_rootOnboardingFragment_to_emailVerification, "email" to email, "deeplinkVerificationCode" to deeplinkVerificationCode, "deeplinkEmailId" to deeplinkEmailId)
    }
}
