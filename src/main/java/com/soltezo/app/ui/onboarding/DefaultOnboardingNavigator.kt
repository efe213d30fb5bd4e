package com.soltezo.app.ui.onboarding

import com.soltezo.app.api.SessionManager
import com.soltezo.app.ui.onboarding.domain.ReportSignUpEmailConnectionResultUseCase
import com.soltezo.app.ui.onboarding.emailEducation.EmailEducationPageType

/**
 * Default implementation of OnboardingNavigator.
 * Manages post-sign-up navigation decisions in the onboarding flow.
 */
class DefaultOnboardingNavigator(
    private val onboardingRepository: OnboardingRepository,
    private val showEnableNotificationUseCase: ShowEnableNotificationUseCaseImpl,
    private val requestSharedOrderPermissionUseCase: RequestSharedOrderPermissionUseCase,
    private val reportSignUpEmailConnectionResultUseCase: ReportSignUpEmailConnectionResultUseCase,
    private val sessionManager: SessionManager
) : OnboardingNavigator {

    private var email: String = ""
    private var emailConnected: String = ""
    private var authMethod: OnboardingAction.AuthMethod = OnboardingAction.AuthMethod.EMAIL
    private var connectedToParser: Boolean = false
    private var personalEmailKey: String = ""
    private var personalOrderId: String = ""
    private var personalMerchantName: String = ""

    override suspend fun handleSuccessfulSignUp(
        email: String,
        connectedToParser: Boolean,
        authMethod: OnboardingAction.AuthMethod
    ): OnboardingNavigationAction {
        val onboardingInfo = onboardingRepository.checkForPersonalizedOnboardingInfo(personalEmailKey)

        val hasPersonalizedInfo = (onboardingInfo != null)

        onboardingRepository.clearPersonalizedOnboardingInfo()

        this@DefaultOnboardingNavigator.email = email
        this@DefaultOnboardingNavigator.authMethod = authMethod
        this@DefaultOnboardingNavigator.connectedToParser = connectedToParser

        return if (connectedToParser) {
            if (showEnableNotificationUseCase.shouldShowEnableNotification) {
                OnboardingNavigationAction(
                    destination = OnboardingDestination.NotificationPermission
                )
            } else {
                onNotificationPermissionComplete()
            }
        } else {
            // Google sign-in wins over personalized info when not connected to the parser.
            if (authMethod == OnboardingAction.AuthMethod.GOOGLE) {
                OnboardingNavigationAction(
                    destination = OnboardingDestination.EmailEducation(
                        pageType = EmailEducationPageType.SKIP_VARIANT,
                        prefillEmail = email
                    )
                )
            } else if (hasPersonalizedInfo) {
                OnboardingNavigationAction(
                    destination = OnboardingDestination.EmailConnectionFlow(prefillEmail = email)
                )
            } else {
                OnboardingNavigationAction(
                    destination = OnboardingDestination.RouteBot(),
                )
            }
        }
    }

    override suspend fun onNotificationPermissionComplete(): OnboardingNavigationAction {
        // This depends on the connectedToParser value stored by handleSuccessfulSignUp. Until that
        // runs it is false, so the flow goes straight to completion.
        return if (connectedToParser) {
            OnboardingNavigationAction(
                destination = OnboardingDestination.AmazonEducation
            )
        } else {
            onOnboardingComplete()
        }
    }

    override suspend fun onOnboardingComplete(): OnboardingNavigationAction {
        // The in-progress flag is cleared before the destination is resolved.
        sessionManager.setOnboardingInProgress(false)
        val orderId = requestSharedOrderPermissionUseCase()

        // An empty order id lands on Map. Any other value opens that order's details.
        val termsDestination = if (orderId.isEmpty()) {
            OnboardingDestination.Map
        } else {
            OnboardingDestination.OrderDetails(orderId)
        }

        // This reports the email and authMethod saved by the last handleSuccessfulSignUp call.
        reportSignUpEmailConnectionResultUseCase(email, authMethod)

        return OnboardingNavigationAction(
            destination = termsDestination
        )
    }
}
