/*
 * Drives the email sign-up form. handleSignupClick calls the auth repository, or takes success
 * directly when the dev option that simulates email verification is on. On success it emits a
 * navigation action carrying the entered details; on failure it records two monitoring events,
 * shows the error and posts a reset event for the sign-up button. Success also records email as
 * the sign-up provider, which a session collector started in init writes to the user repository
 * once a signed-in user without a provider is emitted.
 */
package com.soltezo.app.ui.onboarding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.soltezo.app.analytics.events.EventProvider
import com.soltezo.app.analytics.events.EventState
import com.soltezo.app.analytics.events.OnboardingScreenName
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.repository.AuthRepository
import com.soltezo.app.api.repository.UserRepository
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.model.Event
import com.soltezo.app.core.utils.DevOptions
import com.soltezo.app.ui.emailConnection.addEmail.AddEmailMonitor

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SignupFormViewModel @Inject constructor(

    savedStateHandle: SavedStateHandle,
    val sessionManager: SessionManager,
    val authRepository: AuthRepository,
    val dispatchers: CoroutineDispatchProvider,
    val eventManager: EventManager,
    errorManager: ErrorManager,
    val addEmailMonitor: AddEmailMonitor,
    val onboardingMonitoring: OnboardingMonitoring,
    val userRepository: UserRepository,
    val devOptions: DevOptions
) : ViewModel() {
    // Resolved by name through reflection, as the navigation args helpers do.
    val args by lazy {
        SignupFormFragmentArgs::class.java
            .getMethod("fromSavedStateHandle", SavedStateHandle::class.java)
            .invoke(null, savedStateHandle) as SignupFormFragmentArgs
    }

    /**
     * Set only after a successful email signup. The userFlow collector reads it and stores it for a
     * signed-in user who has no provider yet.
     */
    var signupProvider: String? = null

    /**
     * With no replay and one drop-oldest slot, tryEmit never fails, and an emission made while
     * nothing collects is not kept for later collectors.
     */
    private val _navigationWithEmailPopup =
        MutableSharedFlow<OnboardingAction>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    val navigationWithEmailPopup = _navigationWithEmailPopup.asSharedFlow()

    private val _resetSignUpButtonListener = MutableLiveData<Event<Unit>>()

    val resetSignUpButtonListener = _resetSignUpButtonListener

    init {
        // Runs for the view model's lifetime; user emissions arriving before signupProvider is set
        // do nothing, so storing needs a user emission after a successful signup.
        viewModelScope.launch(dispatchers.io) {
            sessionManager.userFlow.collect { signedInUser ->
                if (signedInUser != null && signedInUser.signupProvider == null) signupProvider?.let { provider ->
                    userRepository.setSignupProvider(provider)
                }
            }
        }
    }

    fun handleSignupClick(
        emailBeforeTrim: String,
        password: String,
        firstName: String,
        lastName: String
    ) {
        viewModelScope.launch {
            val email = emailBeforeTrim.trim()
            // With the dev option on, no network call is made and the success branch runs with the
            // entered values.
            val result = if (devOptions.simulateEmailVerification) {
                DataResult.Success(true)
            } else {
                authRepository.signupWithEmail(
                    email = email,
                    password = password,
                    name = "$firstName $lastName",
                    confirmPassword = password
                )
            }

            when (result) {
                is DataResult.Success -> {
                    val cleanEmail = email.trim()
                    signupProvider = EventProvider.EMAIL.value
                    // Reading args here triggers the lazy lookup on the first success; a handle
                    // without isSignInPromptAvailable makes it throw inside this coroutine.
                    val isSignInPromptAvailable = args.isSignInPromptAvailable
                    _navigationWithEmailPopup.tryEmit(
                        OnboardingAction.SignUpFormComplete.FormSubmitted(
                            firstName = firstName,
                            lastName = lastName,
                            email = cleanEmail,
                            password = password,
                            isSignInPromptAvailable = isSignInPromptAvailable
                        )
                    )
                }
                is DataResult.Failure -> {
                    val statusCode = result.value.code
                    val errorMessage = result.value.debugMessage
                    val eventState = EventState.FAILED
                    val eventProvider = EventProvider.EMAIL
                    onboardingMonitoring.trackSignUp(
                        state = eventState,
                        provider = eventProvider,
                        statusCode = statusCode,
                        errorDesc = errorMessage.takeIf { it != " - " }
                    )
                    onboardingMonitoring.trackSignInUpCompleted(
                        screenName = OnboardingScreenName.SIGN_UP_FORM,
                        provider = eventProvider,
                        status = eventState,
                        errorDesc = errorMessage.takeIf { it != " - " }
                    )

                    // The error is marked for forced presentation before it is shown, and the
                    // button reset is posted last; postValue delivers it on the main thread.
                    result.value.forcedPresentation = true
                    result.showErrorMessage(true)
                    _resetSignUpButtonListener.postValue(Event(Unit))
                }
            }
        }
    }

    /**
     * Set up like the navigation flow, with no replay and one drop-oldest slot; onboardingAction
     * is its read-only view.
     */
    val _onboardingAction = MutableSharedFlow<OnboardingAction>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val onboardingAction = _onboardingAction.asSharedFlow()
}
