/*
 * Handles the sign-up screen's Google and Microsoft sign-in. The UI passes in OAuth results, and
 * the view model calls the auth, email-connection and session layers, then reports each outcome as
 * a one-off OnboardingAction or an error message. The Microsoft option is revealed only after
 * onCreate asks the connection helper to check MSAL and the feature flag then allows it. A
 * background collector started in init writes signupProvider to the user, so that value must be
 * set before the session user emits for the write to happen. Each auth handler shows the loading
 * indicator first; the failure and cancel paths and onPause hide it.
 */
package com.soltezo.app.ui.onboarding

import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.soltezo.app.analytics.events.EventProvider
import com.soltezo.app.analytics.events.EventState
import com.soltezo.app.analytics.events.OnboardingScreenName
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.featureFlag.FeatureFlag
import com.soltezo.app.api.featureFlag.FeatureFlagManager
import com.soltezo.app.api.featureFlag.FeatureFlagType
import com.soltezo.app.api.model.EmailProvider
import com.soltezo.app.api.model.response.RouteAppError
import com.soltezo.app.api.repository.AuthRepository
import com.soltezo.app.api.repository.UserRepository
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.api.util.Connectivity
import com.soltezo.app.core.model.Event
import com.soltezo.app.core.repositories.ConnectEmailRepository
import com.soltezo.app.core.utils.DevOptions
import com.soltezo.app.core.utils.LoadingIndicator
import com.soltezo.app.feature.email.connection.EmailConnectionHelperFactory
import com.soltezo.app.feature.email.connection.MSALManager
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Implements DefaultLifecycleObserver, so onCreate and onPause run only while some LifecycleOwner
 * has added this instance as an observer.
 */
@HiltViewModel
class SignupViewModel @Inject constructor(
    emailConnectionHelperFactory: EmailConnectionHelperFactory,
    private val userRepository: UserRepository,
    private val authRepository: AuthRepository,
    private val dispatchers: CoroutineDispatchProvider,
    private val connectivity: Connectivity,
    private val connectEmailRepository: ConnectEmailRepository,
    private val sessionManager: SessionManager,
    private val loadingIndicator: LoadingIndicator,
    private val errorManager: ErrorManager,
    private val eventManager: EventManager,
    private val featureFlagManager: FeatureFlagManager,
    val onboardingMonitoring: OnboardingMonitoring,
    private val devOptions: DevOptions,
    private val msalManager: MSALManager,
    private val handleGoogleOAuth: HandleGoogleOAuthUseCase,
    private val checkForAccountCreation: CheckForAccountCreationUseCase,
) : ViewModel(), DefaultLifecycleObserver {
    /**
     * Null until a Google or Microsoft sign-in succeeds; while null, the init collector writes
     * nothing.
     */
    var signupProvider: String? = null

    /**
     * Starts false and only ever changes to true, via postValue from the IO dispatcher in
     * handleMicrosoftOAuthClientAvailable.
     */
    private val _showMicrosoftOAuthOption = MutableLiveData<Boolean>(false)
    val showMicrosoftOAuthOption = _showMicrosoftOAuthOption

    // Trigger microsoft OAuth flow
    private val _startMicrosoftOAuth =
        MutableLiveData<Event<Pair<IMultipleAccountPublicClientApplication, Array<String>>>>()
    val startMicrosoftOAuth = _startMicrosoftOAuth

    // Trigger google OAuth flow
    private val _startGoogleOAuth = MutableLiveData<Event<Intent>>()
    val startGoogleOAuth = _startGoogleOAuth

    // Show the offline dialog
    private val _offlineDialog = MutableLiveData<Event<Unit>>()
    val offlineDialog = _offlineDialog

    private val _navigation = MutableLiveData<Event<NavDirections>>()
    val navigation = _navigation

    /**
     * Built on first access, which happens in onCreate, with viewModelScope as its parent scope.
     */
    private val emailConnectionHelper by lazy {
        emailConnectionHelperFactory.create(parentScope = viewModelScope)
    }

    // One-off onboarding actions for the UI
    val _onboardingAction =
        MutableSharedFlow<OnboardingAction>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    /**
     * Read-only view for collectors. With replay 0 and no subscriber, emitted actions are not
     * kept, so an action sent while nothing collects is lost; the one-slot buffer with DROP_OLDEST
     * means tryEmit never suspends and a slow collector sees the newest action.
     */
    val onboardingAction = _onboardingAction.asSharedFlow()

    init {
        // Collects on IO for the whole life of the view model: each non-null user whose
        // signupProvider is still null triggers a write of the local signupProvider, if one is
        // set.
        viewModelScope.launch(dispatchers.io) {
            sessionManager.userFlow
                .filterNotNull()
                .filter { it.signupProvider == null }
                .collect {
                    // The inner it is the local property read at emission time, not the collected
                    // user; if sign-in has not set it yet, this emission is skipped and the write
                    // waits for a later user emission.
                    signupProvider?.let {
                    userRepository.setSignupProvider(it)
                }
            }
        }
    }

    /**
     * Reached only when the gmail.readonly scope was granted. Every path emits exactly one GOOGLE
     * Successful action, and isEmailConnected is true only when enableGmailRouteBot returns
     * Success; the loading indicator is left as is.
     */
    private suspend fun startGoogleDispatcherConnection(
        account: GoogleSignInAccount?,
        email: String,
    ) {
        val serverAuthCode =
            account?.serverAuthCode ?: run {
                // If server auth code is null, treat as successful signup without email connection
                _onboardingAction.tryEmit(
                    OnboardingAction.SignUpComplete.Successful(
                        authMethod = OnboardingAction.AuthMethod.GOOGLE,
                        email = email,
                        isEmailConnected = false,
                    ),
                )
                // Returns from the whole function, so enableGmailRouteBot is never called without
                // a server auth code.
                return
            }

        // Enable Dispatcher
        when (val result = connectEmailRepository.enableGmailRouteBot(serverAuthCode)) {
            is DataResult.Success -> {
                // The user refresh and the connection-requested event both happen before the
                // success action reaches the UI.
                sessionManager.refreshUser()
                eventManager.track(TrackEvent.EmailConnectionRequested(EmailProvider.GMAIL.eventName, null))
                // Report the signup with the email connected
                _onboardingAction.tryEmit(
                    OnboardingAction.SignUpComplete.Successful(
                        authMethod = OnboardingAction.AuthMethod.GOOGLE,
                        email = email,
                        isEmailConnected = true,
                    ),
                )
            }

            else -> {
                // If email connection fails, still treat as successful signup without email connection
                _onboardingAction.tryEmit(
                    OnboardingAction.SignUpComplete.Successful(
                        authMethod = OnboardingAction.AuthMethod.GOOGLE,
                        email = email,
                        isEmailConnected = false,
                    ),
                )
            }
        }
    }

    /**
     * A null result still flows through: account and scopes become null, gmailReadonly becomes
     * false and handleGoogleOAuth receives null.
     */
    fun handleGoogleSignInResult(googleSignInResult: GoogleSignInResult?) {
        viewModelScope.launch {
            loadingIndicator.show()
            val account = googleSignInResult?.signInAccount
            val grantedScopes = account?.grantedScopes
            // The comparison with true turns a missing account or missing scope list into false
            // rather than null.
            val gmailReadonly =
                grantedScopes?.any { it.scopeUri == "https://www.googleapis.com/auth/gmail.readonly" } == true

            when (val result = handleGoogleOAuth(googleSignInResult, AuthenticationSource.SIGN_UP)) {
                is DataResult.Success -> {
                    // Set before any action is emitted so the init collector can store it on the
                    // next qualifying user emission.
                    signupProvider = EventProvider.GOOGLE.value
                    // A null value from the use case becomes an empty email string.
                    val email = result.value as String? ?: ""
                    if (gmailReadonly) {
                        startGoogleDispatcherConnection(account, email)
                    } else {
                        // Without the readonly scope the sign-up still succeeds, but no Gmail
                        // connection is tried and the missing permission is tracked.
                        onboardingMonitoring.eventManager.track(
                            TrackEvent.GrowthOnboardingGoogleReadonlyScopePermissionNotGiven,
                        )
                        _onboardingAction.tryEmit(
                            OnboardingAction.SignUpComplete.Successful(
                                authMethod = OnboardingAction.AuthMethod.GOOGLE,
                                email = email,
                                isEmailConnected = false,
                            ),
                        )
                    }
                }

                is DataResult.Failure -> {
                    // Hides the indicator before showing the error, since only the failure branch
                    // hides it here.
                    loadingIndicator.hide()
                    result.showErrorMessage(true)
                }
            }
        }
    }

    fun microsoftAuthSuccess(authResult: IAuthenticationResult) {
        viewModelScope.launch {
            loadingIndicator.show()
            // When idToken is null, makeAppError runs but its result is discarded by let, and the
            // account id is sent in place of the token.
            val idToken =
                authResult.account.idToken ?: errorManager.makeAppError(
                    RouteAppError.MICROSOFT_OAUTH_IDTOKEN_NULL_ERROR,
                ).let { authResult.account.id }
            val email = authResult.account.username

            // Developer shortcut: reports a connected EMAIL sign-up without calling the backend,
            // creating a session or setting signupProvider.
            if (devOptions.simulateEmailVerification) {
                _onboardingAction.tryEmit(
                    OnboardingAction.SignUpComplete.Successful(
                        authMethod = OnboardingAction.AuthMethod.EMAIL,
                        email = email,
                        isEmailConnected = true,
                    ),
                )
                return@launch
            }

            val provider = EventProvider.MICROSOFT
            // Sends the token along with the legacy and access tokens the repository determines.
            when (val result = authRepository.authService.microsoftSignIn(idToken, authRepository.determineLegacyToken(), authRepository.determineAccessToken())) {
                is DataResult.Success -> {
                    // The session is created before signupProvider is set and before the
                    // account-creation check uses the same token response.
                    sessionManager.createSession(result.value)
                    signupProvider = provider.value
                    checkForAccountCreation(
                        tokenResponse = result.value,
                        authenticationSource = AuthenticationSource.SIGN_UP,
                        eventProvider = provider,
                    )
                    // A successful Microsoft sign-in counts as a connected mailbox: no separate
                    // connection call is made, and the action reports isEmailConnected true.
                    eventManager.track(TrackEvent.EmailConnectionRequested(EmailProvider.MICROSOFT.eventName, null))
                    _onboardingAction.tryEmit(
                        OnboardingAction.SignUpComplete.Successful(
                            authMethod = OnboardingAction.AuthMethod.MICROSOFT,
                            email = email,
                            isEmailConnected = true,
                        ),
                    )
                }

                is DataResult.Failure -> {
                    // Failure records both the sign-up event and the completion event as FAILED
                    // before hiding the indicator.
                    onboardingMonitoring.trackSignUp(EventState.FAILED, provider)
                    onboardingMonitoring.trackSignInUpCompleted(
                        screenName = OnboardingScreenName.SIGN_UP,
                        provider = provider,
                        status = EventState.FAILED,
                    )
                    loadingIndicator.hide()
                    result.showErrorMessage(true)
                }
            }
        }
    }

    /**
     * Always attributed to GOOGLE. The error text is kept only for failures: for example,
     * isCancelled true with message "x" gives CANCELLED and a null errorDesc, while false gives
     * FAILED with "x".
     */
    fun handleResultNotOkay(isCancelled: Boolean, errorMessage: String?) {
        loadingIndicator.hide()
        onboardingMonitoring.trackSignInUpCompleted(
            screenName = OnboardingScreenName.SIGN_UP,
            provider = EventProvider.GOOGLE,
            status = if (isCancelled) EventState.CANCELLED else EventState.FAILED,
            errorDesc = errorMessage.takeUnless { isCancelled },
        )
    }

    /**
     * Only records analytics; it does not touch the loading indicator.
     */
    fun handleMicrosoftOAuthFailed(exception: Exception) {
        onboardingMonitoring.trackSignInUpCompleted(OnboardingScreenName.SIGN_UP, EventProvider.MICROSOFT, EventState.FAILED, errorDesc = exception.message)
    }

    fun handleMicrosoftOAuthCancelled() {
        onboardingMonitoring.trackSignInUpCompleted(OnboardingScreenName.SIGN_UP, EventProvider.MICROSOFT, EventState.CANCELLED)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // First access here builds the lazy helper; handleMicrosoftOAuthClientAvailable is passed
        // as the callback for the MSAL check.
        emailConnectionHelper.checkMicrosoftMSALStatus(::handleMicrosoftOAuthClientAvailable)
    }

    /**
     * Runs on IO, which is why the LiveData is updated with postValue and not setValue.
     */
    private fun handleMicrosoftOAuthClientAvailable() {
        viewModelScope.launch(dispatchers.io) {
            val featureMicrosoftOAuth = FeatureFlag(FeatureFlagType.FeatureMicrosoftOAuth)
            featureFlagManager.onFeatureFlagReady(featureMicrosoftOAuth) {
                // Any treatment other than off or control shows the option; nothing here ever sets
                // it back to false.
                if (!it.isOffOrControlTreatment()) {
                    _showMicrosoftOAuthOption.postValue(true)
                }
            }
        }
    }

    /**
     * Needed because the success paths of the auth handlers leave the indicator showing.
     */
    override fun onPause(owner: LifecycleOwner) {
        // Hide the loading indicator whenever the screen pauses
        loadingIndicator.hide()
    }
}
