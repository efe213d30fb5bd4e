/*
 * Models each place the onboarding flow can go next as a sealed hierarchy and converts a chosen
 * case into something the navigation layer can run. For each case exactly one of the two
 * conversions is non-null. Map and OrderDetails produce only a deep link, and every other case
 * produces only NavDirections. The argument-carrying cases pass their fields into generated
 * direction builders. isFinalDestination is true only for Map and OrderDetails, the same two cases
 * whose deep links pop the root graph.
 */
package com.soltezo.app.ui.onboarding

import android.net.Uri
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ConnectionSource
import com.soltezo.app.core.utils.navigation.BaseNavigation
import com.soltezo.app.core.utils.navigation.DeepLinkDirections
import com.soltezo.app.core.utils.navigation.PopToDirection
import com.soltezo.app.inject.HelperModule
import com.soltezo.app.ui.onboarding.emailEducation.EmailEducationPageType

sealed class OnboardingDestination(override val isFinalDestination: Boolean = false) : BaseNavigation {

    /**
     * There is no return after the when, so every subclass must be matched here; a new subclass
     * will not compile until it gets a branch.
     */
    final override fun toNavDirections(): NavDirections? {
        when (this) {
            is Close -> return PopToDirection()
            is SignIn -> return ActionOnlyNavDirections(R.id.action_rootOnboardingFragment_to_signIn)
            is Map -> return null
            is NotificationPermission -> {
                return ActionOnlyNavDirections(R.id.action_rootOnboardingFragment_to_notificationPermission)
            }
            is OrderDetails -> return null
            is AmazonEducation -> {
                return ActionOnlyNavDirections(R.id.action_rootOnboardingFragment_to_amazonEducation)
            }
            is AmazonSignIn -> {
                // The generated builder takes the arguments in nav-graph order, so they must
                // follow that order rather than the property order.
                return RootOnboardingFragmentDirections.actionRootOnboardingFragmentToAmazonSignIn(email)
            }
            is Welcome -> {
                return RootOnboardingFragmentDirections.actionRootOnboardingFragmentToWelcomeCarousel(
                    emailKey,
                    orderId,
                    merchantName,
                )
            }
            is RouteBot -> {
                return RootOnboardingFragmentDirections.actionRootOnboardingFragmentToRouteBot(
                    email,
                    hideDontUseGmailText,
                )
            }
            is EmailEducation -> {
                return RootOnboardingFragmentDirections.actionRootOnboardingFragmentToEmailEducation(
                    type,
                    email,
                )
            }
            is EmailConnectionFlow -> {
                // Email connection lives in its own graph reached through HelperModule and is
                // tagged with the onboarding source for analytics.
                return HelperModule.actionToEmailConnectionNavGraph(ConnectionSource.ONBOARDING, email)
            }
            is SignUpForm -> {
                return RootOnboardingFragmentDirections.actionRootOnboardingFragmentToSignupForm(
                    firstName,
                    lastName,
                    email,
                    password,
                    isSignInPromptAvailable,
                )
            }
            is EmailVerification -> {
                return RootOnboardingFragmentDirections.actionRootOnboardingFragmentToEmailVerification(
                    email,
                    code,
                    emailId,
                )
            }
        }
    }

    final override fun toDeeplinkDirection(): DeepLinkDirections? {
        when (this) {
            is OrderDetails -> {
                // Popping inclusively to rootNavGraph also removes the root graph itself from the
                // back stack before the order screen opens.
                val navOptions =
                    NavOptions.Builder().setPopUpTo(R.id.rootNavGraph, true).build()
                return DeepLinkDirections(
                    Uri.parse("route://orderHistory/orders/$orderId"),
                    navOptions,
                )
            }
            else -> {
                // Only Map reaches a non-null result here; it adds single-top launch and an enter
                // animation to the same inclusive root pop.
                return when (this) {
                    is Map -> DeepLinkDirections(
                        Uri.parse("route://map?isSubscriptionUpsellBlocked=true"),
                        NavOptions.Builder()
                            .setLaunchSingleTop(true)
                            .setPopUpTo(R.id.rootNavGraph, true)
                            .setEnterAnim(R.animator.fragment_open_enter)
                            .build(),
                    )
                    else -> null
                }
            }
        }
    }

    object Close : OnboardingDestination()
    object SignIn : OnboardingDestination()
    /**
     * Only Map and OrderDetails pass true; every other case keeps the false default.
     */
    object Map : OnboardingDestination(isFinalDestination = true)
    object NotificationPermission : OnboardingDestination()

    data class OrderDetails(val orderId: String) : OnboardingDestination(isFinalDestination = true)

    object AmazonEducation : OnboardingDestination()

    data class AmazonSignIn(val email: String) : OnboardingDestination()

    data class Welcome(val emailKey: String, val orderId: String, val merchantName: String) :
        OnboardingDestination()

    /**
     * The defaults let RouteBot() be built with an empty email and the Gmail text shown.
     */
    data class RouteBot(
        val hideDontUseGmailText: Boolean = false,
        val email: String = "",
    ) : OnboardingDestination()

    data class EmailEducation(val type: EmailEducationPageType, val email: String) : OnboardingDestination()
    data class EmailConnectionFlow(val email: String) : OnboardingDestination()

    /**
     * All five values go to the signup form action, with the prompt flag passed last.
     */
    data class SignUpForm(
        val firstName: String,
        val lastName: String,
        val email: String,
        val password: String,
        val isSignInPromptAvailable: Boolean,
    ) : OnboardingDestination()

    /**
     * Email, code and emailId are passed to the verification action in this same order.
     */
    data class EmailVerification(
        val email: String,
        val code: String,
        val emailId: String,
    ) : OnboardingDestination()
}
