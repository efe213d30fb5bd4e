/*
 * Drives the sign-in screen: it checks feature flags to decide whether the Microsoft and Yahoo
 * options appear, validates the email form, and runs the Google, email, Microsoft and Yahoo
 * sign-in paths on the IO dispatcher. Every successful path ends in handleLoginSuccess, which
 * stores the signup provider and emits SignInComplete.Successful on onboardingAction. Button
 * states reach the UI through LiveData, and one-shot SSO launches go out through shared flows. The
 * class is also a lifecycle observer: onCreate must be delivered for the provider options to
 * appear, and onPause hides the loading indicator. The onboarding-in-progress flag is set when
 * input begins and cleared on empty input or a failed or cancelled result.
 */
package com.soltezo.app.ui.onboarding

import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections

import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.soltezo.app.analytics.events.EventProvider
import com.soltezo.app.analytics.events.EventState
import com.soltezo.app.analytics.events.OnboardingScreenName
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.featureFlag.FeatureFlag
import com.soltezo.app.api.featureFlag.FeatureFlagManager
import com.soltezo.app.api.featureFlag.FeatureFlagType
import com.soltezo.app.api.model.EmailProvider
import com.soltezo.app.api.model.response.SessionTokenResponse
import com.soltezo.app.api.repository.AuthRepository
import com.soltezo.app.api.repository.UserRepository
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.model.Event
import com.soltezo.app.core.utils.LoadingIndicator
import com.soltezo.app.extensions.isValidEmail
import com.soltezo.app.feature.email.connection.GmailConnectionUseCase
import com.soltezo.app.feature.email.connection.MicrosoftConnectionUseCase
import com.soltezo.app.feature.email.connection.YahooConnectionUseCase

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SignInViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val authRepository: AuthRepository,
    internal val dispatchers: CoroutineDispatchProvider,
    val sessionManager: SessionManager,
    private val featureFlagManager: FeatureFlagManager,
    private val loadingIndicator: LoadingIndicator,
    internal val eventManager: EventManager,
    val onboardingMonitoring: OnboardingMonitoring,
    private val handleGoogleOAuth: HandleGoogleOAuthUseCase,
    private val checkForAccountCreation: CheckForAccountCreationUseCase,
    val microsoftConnectionUseCase: MicrosoftConnectionUseCase,
    val gmailConnectionUseCase: GmailConnectionUseCase,
    val yahooConnectionUseCase: YahooConnectionUseCase
) : ViewModel(), DefaultLifecycleObserver {
    /**
     * Both provider options start hidden, and this class only ever posts true to them, never
     * false.
     */
    private val _showMicrosoftOAuthOption = MutableLiveData(false)
    val showMicrosoftOAuthOption: LiveData<Boolean> get() = _showMicrosoftOAuthOption

    private val _showYahooOAuthOption = MutableLiveData(false)
    val showYahooOAuthOption: LiveData<Boolean> get() = _showYahooOAuthOption

    /**
     * Starts false, so the email button stays disabled until onEmailOrPasswordChanged sees a valid
     * email and password pair.
     */
    private val _emailSignInButtonEnabled = MutableLiveData(false)
    val emailSignInButtonEnabled: LiveData<Boolean> get() = _emailSignInButtonEnabled

    /**
     * Always the inverse of the loading state passed to toggleLoading.
     */
    private val _signInButtonsEnabled = MutableLiveData(true)
    val signInButtonsEnabled: LiveData<Boolean> get() = _signInButtonsEnabled

    /**
     * In this class only handleSignInStarted writes this flow, and it only resets it to false. As
     * a StateFlow it keeps its last value for new collectors.
     */
    internal val _startMicrosoftSSO = MutableStateFlow(false)
    val startMicrosoftSSO = _startMicrosoftSSO.asStateFlow()

    /**
     * With no replay and one extra slot using DROP_OLDEST, tryEmit never fails. An Intent emitted
     * while nothing collects is lost, and a second emit before collection replaces the first.
     */
    internal val _startGoogleSSO = MutableSharedFlow<Intent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val startGoogleSSO = _startGoogleSSO.asSharedFlow()

    /**
     * Buffered the same way as the Google flow. It carries the Yahoo URL from
     * handleSignInWithYahooTapped.
     */
    private val _startYahooSSO = MutableSharedFlow<String>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val startYahooSSO = _startYahooSSO.asSharedFlow()

    val navigatePopBack = MutableLiveData<Event<Any>>()

    internal val _navigation = MutableLiveData<Event<NavDirections>>()
    val navigation: LiveData<Event<NavDirections>> get() = _navigation

    /**
     * Set only by the Google, Microsoft and Yahoo paths and never reset here. The email path
     * leaves whatever value it already holds.
     */
    private var signupProvider: String? = null
    /**
     * Source label sent with the Yahoo EmailConnectionRequested event.
     */
    val emailSuccessSource = "Sign In"

    /**
     * Buffered the same way as the SSO flows. A SignInComplete emitted with no collector is
     * dropped.
     */
    val _onboardingAction = MutableSharedFlow<OnboardingAction>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val onboardingAction = _onboardingAction.asSharedFlow()

    /**
     * Launches its own IO coroutine, so callers return before the action is emitted.
     * hasExistingConnectedEmails is false when there is no current user or the connected-email
     * list is empty.
     */
    private fun handleLoginSuccess(method: OnboardingAction.AuthMethod, email: String) {
        viewModelScope.launch(dispatchers.io) {
            signupProvider?.let { userRepository.setSignupProvider(it) }
            // Reads the user after the caller's session work, so callers must create or update the
            // session before calling this method.
            val existingConnectedEmails = sessionManager.currentUser?.connectedAndVerifiedEmails()
            val hasExistingConnectedEmails = !existingConnectedEmails.isNullOrEmpty()
            _onboardingAction.tryEmit(
                OnboardingAction.SignInComplete.Successful(
                    method,
                    email,
                    hasExistingConnectedEmails
                )
            )
        }
    }

    /**
     * A null errorDescription becomes "" for trackSignIn. For a failure it is passed to the
     * completion event as-is, and a cancel sends no description there. Either way the in-progress
     * flag is cleared.
     */
    fun handleResultNotOkay(cancelled: Boolean, errorDescription: String?, provider: EventProvider) {
        if (cancelled) {
            onboardingMonitoring.trackSignIn(EventState.CANCELLED, provider, errorDescription ?: "")
            onboardingMonitoring.trackSignInUpCompleted(OnboardingScreenName.SIGN_IN, provider, EventState.CANCELLED)
        } else {
            onboardingMonitoring.trackSignIn(EventState.FAILED, provider, errorDescription ?: "")
            onboardingMonitoring.trackSignInUpCompleted(OnboardingScreenName.SIGN_IN, provider, EventState.FAILED, errorDesc = errorDescription)
        }
        sessionManager.setOnboardingInProgress(false)
    }

    fun handleSignInStarted() {
        // Every call clears a pending Microsoft trigger, including each keystroke that reaches
        // this method from the email form.
        if (startMicrosoftSSO.value) _startMicrosoftSSO.value = false
        sessionManager.setOnboardingInProgress(true)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // The Microsoft option needs both the MSAL status callback to fire and its flag to be
        // enabled, while Yahoo needs only its flag. Both use postValue because they run on the IO
        // dispatcher.
        microsoftConnectionUseCase.checkMicrosoftMSALStatus({
            viewModelScope.launch(dispatchers.io) {
                featureFlagManager.onFeatureFlagReady(FeatureFlag(FeatureFlagType.FeatureMicrosoftOAuth)) { flag ->
                    if (!flag.isDisabled) {
                        _showMicrosoftOAuthOption.postValue(true)
                    }
                }
            }
        })
        viewModelScope.launch(dispatchers.io){
            featureFlagManager.onFeatureFlagReady(FeatureFlag(FeatureFlagType.FeatureYahooOAuth)) { flag ->
                if (!flag.isDisabled) {
                    _showYahooOAuthOption.postValue(true)
                }
            }
        }
    }

    // region Email Form Input

    fun onEmailOrPasswordChanged(email: String, password: String) {
        // Any non-blank field counts as sign-in started. Only when both fields are blank is the
        // flag cleared.
        if (email.isNotBlank() || password.isNotBlank()) handleSignInStarted()
        else sessionManager.setOnboardingInProgress(false)
        val inputValidation: (String, String) -> Boolean =
            { e, p -> e.trim().isValidEmail() && p.length >= 8 }
        _emailSignInButtonEnabled.postValue(inputValidation(email, password))
    }

    /**
     * Only the indicator is hidden here. signInButtonsEnabled keeps its value until a running flow
     * calls toggleLoading(false).
     */
    override fun onPause(owner: LifecycleOwner) {
        loadingIndicator.hide()
    }

    fun toggleLoading(show: Boolean) {
        // Uses postValue because every caller in this class runs on the IO dispatcher.
        _signInButtonsEnabled.postValue(!show)
        if (show) loadingIndicator.show() else loadingIndicator.hide()
    }

    // endregion

    // region Google OAuth

    /**
     * Handles the result of the Google Sign In flow.
     */
    fun handleGoogleSignInResult(result: GoogleSignInResult) {
        // Loading covers only the use-case call. On Success a null token value becomes "" as the
        // email passed to handleLoginSuccess.
        viewModelScope.launch(dispatchers.io) {
            toggleLoading(true)
            val sessionTokenResult: DataResult<String?> = handleGoogleOAuth(
                result = result,
                source = AuthenticationSource.SIGN_IN
            )
            toggleLoading(false)
            when (sessionTokenResult) {
                is DataResult.Failure -> {
                    sessionTokenResult.showErrorMessage(showDialog = true)
                }

                is DataResult.Success -> {
                    signupProvider = EventProvider.GOOGLE.value
                    handleLoginSuccess(
                        OnboardingAction.AuthMethod.GOOGLE,
                        sessionTokenResult.value ?: ""
                    )
                }
            }
        }
    }

    // endregion

    // region Email Sign In

    fun handleSignInWithEmailTapped(email: String, password: String) {
        // This path only calls toggleLoading(false) and never shows the indicator itself.
        viewModelScope.launch(dispatchers.io) {
            val loginResult = authRepository.loginWithEmail(email.trim(), password)
            toggleLoading(false)
            when (loginResult) {
                is DataResult.Failure -> {
                    // A debugMessage of exactly " - " is treated as having no description and sent
                    // as null.
                    onboardingMonitoring.trackSignIn(
                        state = EventState.FAILED,
                        provider = EventProvider.EMAIL,
                        statusCode = loginResult.value.code,
                        errorDesc = loginResult.value.debugMessage.takeIf { it != " - " }
                    )
                    onboardingMonitoring.trackSignInUpCompleted(
                        screenName = OnboardingScreenName.SIGN_IN,
                        provider = EventProvider.EMAIL,
                        status = EventState.FAILED,
                        errorDesc = loginResult.value.debugMessage.takeIf { it != " - " }
                    )
                    // Set before showErrorMessage so the result carries the flag when the message
                    // is presented.
                    loginResult.value.forcedPresentation = true
                    loginResult.showErrorMessage(showDialog = true)
                }

                is DataResult.Success -> {
                    // The session is created before handleLoginSuccess, which reads
                    // sessionManager.currentUser to compute hasExistingConnectedEmails.
                    sessionManager.createSession(loginResult.value)
                    onboardingMonitoring.trackSignIn(
                        EventState.COMPLETED,
                        EventProvider.EMAIL,
                        "",
                        null,
                        false
                    )
                    onboardingMonitoring.trackSignInUpCompleted(
                        OnboardingScreenName.SIGN_IN,
                        EventProvider.EMAIL,
                        EventState.COMPLETED,
                        false
                    )
                    // The email is trimmed here just as it was for the login call.
                    handleLoginSuccess(OnboardingAction.AuthMethod.EMAIL, email.trim())
                }
            }
        }
    }

    // endregion

    fun microsoftAuthSuccess(sessionToken: SessionTokenResponse, oAuthAccountName: String) {
        // Order is session, provider, account-creation check, then success. The OAuth account name
        // is used as the email in SignInComplete.
        viewModelScope.launch(dispatchers.io) {
            sessionManager.createSession(sessionToken)
            signupProvider = EventProvider.MICROSOFT.value
            checkForAccountCreation(
                tokenResponse = sessionToken,
                authenticationSource = AuthenticationSource.SIGN_IN,
                eventProvider = EventProvider.MICROSOFT
            )
            handleLoginSuccess(OnboardingAction.AuthMethod.MICROSOFT, oAuthAccountName)
        }
    }

    // region Yahoo OAuth

    fun handleSignInWithYahooTapped() {
        viewModelScope.launch(dispatchers.io) {
            // A blank URL counts as a failure: both events are tracked with "Error getting url",
            // nothing is emitted, and the in-progress flag is left as it was.
            val url = yahooConnectionUseCase.getYahooUrl(true)
            if (url.isNotBlank()) {
                _startYahooSSO.tryEmit(url)
            } else {
                onboardingMonitoring.trackSignIn(
                    state = EventState.FAILED,
                    provider = EventProvider.YAHOO,
                    errorDesc = "Error getting url"
                )

                onboardingMonitoring.trackSignInUpCompleted(
                    status = EventState.FAILED,
                    screenName = OnboardingScreenName.SIGN_IN,
                    provider = EventProvider.YAHOO,
                    errorDesc = "Error getting url"
                )
            }
        }
    }

    /**
     * Loading spans session creation, the account check and tracking. The email is read from the
     * session's current user afterwards, with a fixed placeholder when it is missing.
     */
    fun handleYahooSuccess(sessionTokenResponse: SessionTokenResponse) {
        viewModelScope.launch(dispatchers.io) {
            toggleLoading(true)
            sessionManager.createSession(sessionTokenResponse)
            checkForAccountCreation(
                tokenResponse = sessionTokenResponse,
                authenticationSource = AuthenticationSource.SIGN_IN,
                eventProvider = EventProvider.YAHOO
            )
            // Uses emailSuccessSource as the event's source label.
            eventManager.track(TrackEvent.EmailConnectionRequested(EmailProvider.YAHOO.eventName, emailSuccessSource))
            signupProvider = EventProvider.YAHOO.value
            val currentUser = sessionManager.currentUser
            val userEmail = currentUser?.primaryEmail?.address

            toggleLoading(false)
            handleLoginSuccess(OnboardingAction.AuthMethod.YAHOO, userEmail ?: "UNKNOWN_YAHOO_OAUTH_EMAIL")
        }
    }

    // endregion

}
