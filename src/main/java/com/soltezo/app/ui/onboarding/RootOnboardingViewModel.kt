/*
 * Turns onboarding actions from the screens into destinations that the UI observes and navigates
 * to. On creation it reads the fragment args and copies the personalization values into the
 * navigator. It then starts either email verification, when both code and eid are non-empty, or
 * the Welcome screen. handleAction resolves each action into an OnboardingNavigationAction, often
 * by asking the navigator. navigateTo then edits a private backstack and publishes the destination
 * through a StateFlow, which the UI clears with navigated().
 */
package com.soltezo.app.ui.onboarding

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltezo.app.api.SessionManager
import com.soltezo.app.core.utils.LoadingIndicator
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Stack
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Hilt supplies the concrete DefaultOnboardingNavigator, but the public property exposes only the
 * OnboardingNavigator interface.
 */
@HiltViewModel
class RootOnboardingViewModel @Inject internal constructor(
    handle: SavedStateHandle,
    navigator: DefaultOnboardingNavigator,
    private val loadingIndicator: LoadingIndicator,
    private val sessionManager: SessionManager,
) : ViewModel() {

    /**
     * handleAction casts this back to DefaultOnboardingNavigator; the cast holds because the value
     * always comes from the concrete constructor parameter.
     */
    val navigator: OnboardingNavigator = navigator

    /**
     * Null means no pending navigation; it is set by navigateTo and cleared by navigated.
     */
    private val _navigation = MutableStateFlow<OnboardingDestination?>(null)
    /**
     * filterNotNull hides the cleared state, and distinctUntilChanged drops a destination equal to
     * the one emitted just before it.
     */
    val navigation: Flow<OnboardingDestination> =
        _navigation.asStateFlow().filterNotNull().distinctUntilChanged()

    // The generated args factory is looked up by name
    val args: RootOnboardingFragmentArgs by lazy {
        // lazy defers the reflective lookup until first access, which happens in the init
        // coroutine; the null receiver is passed because the factory is static.
        RootOnboardingFragmentArgs::class.java
            .getMethod("fromSavedStateHandle", SavedStateHandle::class.java)
            .invoke(null, handle) as RootOnboardingFragmentArgs
    }

    /**
     * Mirrors the screens shown so far; after every navigateTo the top is the destination that was
     * last published.
     */
    private val backstack = Stack<OnboardingDestination>()

    init {
        viewModelScope.launch {
            // These must be set before any Welcome is built, because Welcome reads them from the
            // navigator rather than from args.
            navigator.personalEmailKey = args.personalEmailKey
            navigator.personalOrderId = args.personalOrderId
            navigator.personalMerchantName = args.personalMerchantName

            val code = args.code
            val emailId = args.eid
            // Both values are required; a link with a code but an empty eid falls through to
            // Welcome.
            if (code.isNotEmpty() && emailId.isNotEmpty()) {
                handleAction(
                    OnboardingAction.EmailVerificationRequested(
                        code = code,
                        emailId = emailId,
                    )
                )
            } else {
                // Welcome means onboarding is not in progress yet; WelcomeComplete sets the flag
                // back to true.
                navigator.sessionManager.setOnboardingInProgress(false)
                val welcome = OnboardingDestination.Welcome(
                    navigator.personalEmailKey,
                    navigator.personalOrderId,
                    navigator.personalMerchantName,
                )
                // On the empty initial stack nothing matches the pop target, so the stack simply
                // becomes [Welcome].
                navigateTo(
                    action = OnboardingNavigationAction(
                        destination = welcome,
                        popUpTo = welcome,
                        popUpToInclusive = true,
                    ),
                )
            }
        }
    }

    private fun navigateTo(
        action: OnboardingNavigationAction,
        updatePreviousDestinationWithState: OnboardingDestination? = null,
    ) {
        // Replaces whatever is on top of the stack at this point with the stateful copy; on an
        // empty stack the copy is dropped.
        if (backstack.isNotEmpty() && updatePreviousDestinationWithState != null) {
            // Update the previous screen with the state of the current screen (e.g. the entered email)
            backstack.pop()
            backstack.push(updatePreviousDestinationWithState)
        }

        // Matching uses equals; if no entry matches, the loop empties the stack. Example:
        // [Welcome, SignUpForm, EmailVerification] with popUpTo Welcome, inclusive, and
        // destination NotificationPermission ends as [NotificationPermission].
        action.popUpTo?.let { popUpDestination ->
            while (backstack.isNotEmpty() && backstack.peek() != popUpDestination) {
                backstack.pop()
            }
            if (backstack.isNotEmpty() && backstack.peek() == popUpDestination && action.popUpToInclusive) {
                backstack.pop()
            }
        }
        val destination = action.destination
        // Pushing before publishing keeps the stack top equal to what observers receive.
        backstack.push(destination)
        _navigation.value = destination
    }

    /**
     * The UI calls this after acting on a destination; a StateFlow replays its current value to
     * new collectors, and clearing it stops a re-subscribing observer from navigating again.
     */
    fun navigated() {
        _navigation.value = null
    }

    /**
     * The indicator is shown at once, before the coroutine runs; viewModelScope runs on the main
     * dispatcher, so backstack edits stay on one thread.
     */
    fun handleAction(action: OnboardingAction) {
        loadingIndicator.show()
        viewModelScope.launch {
            val navigator = this@RootOnboardingViewModel.navigator as DefaultOnboardingNavigator
            // Read before the when so navigateTo can rewrite the stack entry for the previous
            // screen.
            val previousDestinationWithState = action.getPreviousDestinationWithState()
            val navigationAction: OnboardingNavigationAction = when (action) {
                is OnboardingAction.AmazonEducationComplete -> {
                    if (action.signInRequired) {
                        // Fall back to the sign-in email unless it is the Yahoo OAuth placeholder
                        val email = navigator.emailConnected.ifEmpty {
                            navigator.email.takeUnless { it == "UNKNOWN_YAHOO_OAUTH_EMAIL" }
                        }
                        OnboardingNavigationAction(
                            destination = OnboardingDestination.AmazonSignIn(email ?: ""),
                        )
                    } else {
                        // The navigator chooses the final navigation action here and in the other
                        // delegating branches.
                        navigator.onOnboardingComplete()
                    }
                }

                is OnboardingAction.AmazonSignInComplete -> {
                    navigator.onOnboardingComplete()
                }

                is OnboardingAction.Back -> {
                    // Pops the current screen. For [Welcome, SignUpForm], the top is then Welcome,
                    // so the flag is cleared and Welcome is popped; navigateTo pushes it again,
                    // leaving [Welcome]. For a single entry the result is Close.
                    backstack.pop()
                    val previousScreen = if (backstack.isEmpty()) {
                        OnboardingDestination.Close
                    } else {
                        if (backstack.peek() is OnboardingDestination.Welcome) {
                            sessionManager.setOnboardingInProgress(false)
                        }
                        backstack.pop() // will be re-pushed in navigateTo()
                    }
                    OnboardingNavigationAction(
                        destination = previousScreen,
                    )
                }

                is OnboardingAction.EmailVerificationRequested -> {
                    // The email stays empty because verification here comes from the link's code
                    // and emailId, not from a typed address.
                    OnboardingNavigationAction(
                        destination = OnboardingDestination.EmailVerification(
                            email = "",
                            code = action.code,
                            emailId = action.emailId,
                        ),
                    )
                }

                is OnboardingAction.NotificationPermissionComplete -> {
                    navigator.onNotificationPermissionComplete()
                }

                is OnboardingAction.GoogleEducationComplete -> {
                    // Stores the connection result on the navigator before deciding whether to
                    // show the notification prompt; ConnectionFlowComplete does the same.
                    navigator.connectedToParser = action.connectedToParser
                    navigator.emailConnected = action.emailConnected
                    if (navigator.showEnableNotificationUseCase.shouldShowEnableNotification) {
                        OnboardingNavigationAction(
                            destination = OnboardingDestination.NotificationPermission,
                        )
                    } else {
                        navigator.onNotificationPermissionComplete()
                    }
                }

                is OnboardingAction.ConnectionFlowComplete -> {
                    navigator.connectedToParser = action.connectedToParser
                    navigator.emailConnected = action.emailConnected
                    if (navigator.showEnableNotificationUseCase.shouldShowEnableNotification) {
                        OnboardingNavigationAction(
                            destination = OnboardingDestination.NotificationPermission,
                        )
                    } else {
                        navigator.onNotificationPermissionComplete()
                    }
                }

                is OnboardingAction.EmailAnimationComplete -> {
                    // Unlike the two branches above, this one changes no connection fields before
                    // choosing the next screen.
                    if (navigator.showEnableNotificationUseCase.shouldShowEnableNotification) {
                        OnboardingNavigationAction(
                            destination = OnboardingDestination.NotificationPermission,
                        )
                    } else {
                        navigator.onNotificationPermissionComplete()
                    }
                }

                is OnboardingAction.SignInComplete -> {
                    when (action) {
                        is OnboardingAction.SignInComplete.Successful -> {
                            // Updates the navigator's account fields before either outcome, so
                            // onNotificationPermissionComplete sees the signed-in email and auth
                            // method.
                            navigator.onboardingRepository.clearPersonalizedOnboardingInfo()
                            navigator.email = action.email
                            navigator.authMethod = action.authMethod
                            navigator.connectedToParser = action.connectedToParser
                            if (navigator.showEnableNotificationUseCase.shouldShowEnableNotification) {
                                val welcome = OnboardingDestination.Welcome(
                                    navigator.personalEmailKey,
                                    navigator.personalOrderId,
                                    navigator.personalMerchantName,
                                )
                                // Popping Welcome inclusively makes NotificationPermission the
                                // bottom entry, so Back from it resolves to Close.
                                OnboardingNavigationAction(
                                    destination = OnboardingDestination.NotificationPermission,
                                    popUpTo = welcome,
                                    popUpToInclusive = true,
                                )
                            } else {
                                navigator.onNotificationPermissionComplete()
                            }
                        }

                        is OnboardingAction.SignInComplete.LaunchSignUp -> {
                            // Resets to a fresh Welcome with the whole stack cleared, as init and
                            // Restart do.
                            navigator.sessionManager.setOnboardingInProgress(false)
                            val welcome = OnboardingDestination.Welcome(
                                navigator.personalEmailKey,
                                navigator.personalOrderId,
                                navigator.personalMerchantName,
                            )
                            OnboardingNavigationAction(
                                destination = welcome,
                                popUpTo = welcome,
                                popUpToInclusive = true,
                            )
                        }
                    }
                }

                is OnboardingAction.SignUpComplete -> {
                    when (action) {
                        is OnboardingAction.SignUpComplete.Successful -> {
                            // The navigator builds the next step from the sign-up result.
                            navigator.handleSuccessfulSignUp(action.email, action.isEmailConnected, action.authMethod)
                        }
                    }
                }

                is OnboardingAction.WelcomeComplete -> {
                    // The flag is set before either branch runs, so it is true on both paths out
                    // of Welcome.
                    navigator.sessionManager.setOnboardingInProgress(true)
                    when (action) {
                        is OnboardingAction.WelcomeComplete.SuccessfulOAuth -> {
                            navigator.handleSuccessfulSignUp(action.email, action.connectedEmail, action.authMethod)
                        }

                        is OnboardingAction.WelcomeComplete.LaunchSignUpWithEmail -> {
                            OnboardingNavigationAction(
                                destination = OnboardingDestination.SignUpForm("", "", action.email, "", true),
                            )
                        }
                    }
                }

                is OnboardingAction.SignUpFormComplete -> {
                    when (action) {
                        is OnboardingAction.SignUpFormComplete.FormSubmitted -> {
                            // Kept on the navigator for later steps; the verification screen gets
                            // the same address, with an empty code and emailId.
                            navigator.email = action.email
                            OnboardingNavigationAction(
                                destination = OnboardingDestination.EmailVerification(
                                    email = action.email,
                                    code = "",
                                    emailId = "",
                                ),
                            )
                        }

                        is OnboardingAction.SignUpFormComplete.LaunchSignIn -> {
                            // The typed email is kept so the sign-in step can reuse it.
                            navigator.email = action.email
                            OnboardingNavigationAction(
                                destination = OnboardingDestination.SignIn,
                            )
                        }
                    }
                }

                is OnboardingAction.Restart -> {
                    // Same reset as in init: the flag is cleared and the stack is rebuilt as
                    // [Welcome].
                    navigator.sessionManager.setOnboardingInProgress(false)
                    val welcome = OnboardingDestination.Welcome(
                        navigator.personalEmailKey,
                        navigator.personalOrderId,
                        navigator.personalMerchantName,
                    )
                    OnboardingNavigationAction(
                        destination = welcome,
                        popUpTo = welcome,
                        popUpToInclusive = true,
                    )
                }
            }
            // Every branch yields an action, so each handled action ends in exactly one stack
            // update and one emission.
            navigateTo(
                action = navigationAction,
                updatePreviousDestinationWithState = previousDestinationWithState,
            )
        }
    }
}
