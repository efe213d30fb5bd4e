/*
 * Decides which onboarding screen follows a successful sign-up and each later step, returning
 * every choice as an OnboardingNavigationAction. handleSuccessfulSignUp stores the email, auth
 * method and parser flag in mutable fields, and onNotificationPermissionComplete and
 * onOnboardingComplete read those fields instead of taking parameters, so the sign-up call has to
 * come first. A parser-connected sign-up goes to the notification prompt or straight to an
 * education screen. Paths that reach onOnboardingComplete clear the in-progress session flag and
 * pick order details or the map.
 */
package com.soltezo.app.ui.onboarding

import com.soltezo.app.api.SessionManager
import com.soltezo.app.ui.onboarding.domain.ReportSignUpEmailConnectionResultUseCase
import com.soltezo.app.ui.onboarding.emailEducation.EmailEducationPageType
import javax.inject.Inject

/**
 * Default implementation of OnboardingNavigator.
 * Manages post-sign-up navigation decisions in the onboarding flow.
 */
class DefaultOnboardingNavigator @Inject constructor(
    val onboardingRepository: OnboardingRepository,
    val showEnableNotificationUseCase: ShowEnableNotificationUseCaseImpl,
    private val requestSharedOrderPermissionUseCase: RequestSharedOrderPermissionUseCase,
    private val reportSignUpEmailConnectionResultUseCase: ReportSignUpEmailConnectionResultUseCase,
    val sessionManager: SessionManager
) : OnboardingNavigator {

    /**
     * These hold empty or default values until handleSuccessfulSignUp overwrites email, authMethod
     * and connectedToParser; personalEmailKey is read there as the lookup key.
     */
    var email: String = ""
    var emailConnected: String = ""
    var authMethod: OnboardingAction.AuthMethod = OnboardingAction.AuthMethod.EMAIL
    var connectedToParser: Boolean = false
    var personalEmailKey: String = ""
    var personalOrderId: String = ""
    var personalMerchantName: String = ""

    suspend fun handleSuccessfulSignUp(
        email: String,
        connectedToParser: Boolean,
        authMethod: OnboardingAction.AuthMethod
    ): OnboardingNavigationAction {
        // The lookup uses the personalEmailKey field rather than the email argument, and below
        // only whether a result came back matters.
        val onboardingInfo = onboardingRepository.checkForPersonalizedOnboardingInfo(personalEmailKey)

        val hasPersonalizedInfo = (onboardingInfo != null)

        // Clearing happens after the existence check and before any branch, so it runs whichever
        // destination is chosen.
        onboardingRepository.clearPersonalizedOnboardingInfo()

        // These are stored before branching because the two follow-up methods read the fields, not
        // arguments.
        this@DefaultOnboardingNavigator.email = email
        this@DefaultOnboardingNavigator.authMethod = authMethod
        this@DefaultOnboardingNavigator.connectedToParser = connectedToParser

        return if (connectedToParser) {
            // When no prompt is needed it falls through to the next step, which yields the
            // education destination because connectedToParser is true here.
            if (showEnableNotificationUseCase.shouldShowEnableNotification) {
                OnboardingNavigationAction(
                    destination = OnboardingDestination.NotificationPermission
                )
            } else {
                onNotificationPermissionComplete()
            }
        } else {
            // This auth-method check comes before the personalized-info check, so a sign-up with
            // that method and personalized info still lands on the skip-variant EmailEducation
            // page.
            if (authMethod == OnboardingAction.AuthMethod.GOOGLE) {
                OnboardingNavigationAction(
                    destination = OnboardingDestination.EmailEducation(
                        type = EmailEducationPageType.SKIP_VARIANT,
                        email = email
                    )
                )
            } else if (hasPersonalizedInfo) {
                OnboardingNavigationAction(
                    destination = OnboardingDestination.EmailConnectionFlow(email = email)
                )
            } else {
                // Neither condition held, so RouteBot is built with its default arguments.
                OnboardingNavigationAction(
                    destination = OnboardingDestination.RouteBot(),
                )
            }
        }
    }

    suspend fun onNotificationPermissionComplete(): OnboardingNavigationAction {
        // This reads the stored flag; with its default of false it goes straight to finishing
        // onboarding.
        return if (connectedToParser) {
            OnboardingNavigationAction(
                destination = OnboardingDestination.AmazonEducation
            )
        } else {
            onOnboardingComplete()
        }
    }

    suspend fun onOnboardingComplete(): OnboardingNavigationAction {
        // The in-progress flag is cleared before the order request, so it stays cleared even if
        // that request throws.
        sessionManager.setOnboardingInProgress(false)
        val orderId = requestSharedOrderPermissionUseCase()

        // An empty order id selects the map: "" gives Map, while "42" gives OrderDetails("42").
        val termsDestination = if (orderId.isEmpty()) {
            OnboardingDestination.Map
        } else {
            OnboardingDestination.OrderDetails(orderId)
        }

        // The report uses the stored fields, so it sends the sign-up values, or "" and EMAIL if
        // handleSuccessfulSignUp never ran.
        reportSignUpEmailConnectionResultUseCase(email, authMethod)

        return OnboardingNavigationAction(
            destination = termsDestination
        )
    }
}
