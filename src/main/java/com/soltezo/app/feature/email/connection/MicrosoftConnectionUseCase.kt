package com.soltezo.app.feature.email.connection

import androidx.fragment.app.FragmentActivity
import com.microsoft.identity.client.AcquireTokenParameters
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import com.microsoft.identity.client.exception.MsalServiceException
import com.soltezo.app.analytics.events.EventProvider
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.model.EmailProvider
import com.soltezo.app.api.model.response.RouteAppError
import com.soltezo.app.api.model.response.SessionTokenResponse
import com.soltezo.app.api.repository.AuthRepository
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.repositories.ConnectEmailRepository
import com.soltezo.app.core.services.logger.Logger
import com.soltezo.app.core.utils.DevOptions
import com.soltezo.app.core.utils.LoadingIndicator
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * [MicrosoftConnectionUseCase] is responsible for handling the MSAL library and initiating the
 * Microsoft OAuth flow + returning the successful response and error accordingly
 */
class MicrosoftConnectionUseCase @Inject constructor(
    private val msalManager: MSALManager,
    private val dispatchers: CoroutineDispatchProvider,
    private val applicationScope: CoroutineScope,
    private val logger: Logger,
    private val eventManager: EventManager,
    private val errorManager: ErrorManager,
    private val sessionManager: SessionManager,
    private val connectEmailRepository: ConnectEmailRepository,
    private val authRepository: AuthRepository,
    private val loadingIndicator: LoadingIndicator,
    private val devOptions: DevOptions,
) {

    /**
     * Only assigned once MSALManager reports AVAILABLE with a non-null application; invoke
     * reports an error through onError while it is still unassigned.
     */
    lateinit var msalApplication: IMultipleAccountPublicClientApplication

    init {
        // Runs with no-op callbacks, so construction alone either captures a ready application or
        // starts a background collector that assigns it later.
        checkMicrosoftMSALStatus()
    }

    /**
     * Runs on the io dispatcher, so onLinkSuccess is invoked off the main thread. The event is
     * tracked and the user refreshed before the spinner is hidden and the caller notified.
     */
    private suspend fun handleConnectionStartedSuccessfully(
        email: String,
        successSource: String,
        onLinkSuccess: (email: String) -> Unit,
        showLoadingSpinner: Boolean
    ) {
        val event = TrackEvent.EmailConnectionRequested(
            provider = EmailProvider.MICROSOFT.eventName,
            source = successSource
        )
        eventManager.track(event)
        sessionManager.refreshUser()
        if (showLoadingSpinner) loadingIndicator.hide()
        onLinkSuccess(email)
    }

    /**
     * Checks the status of the Microsoft MSAL application and initializes it if necessary.
     * If the application is not ready, it collects updates from the MSAL state flow.
     * Executes the provided callbacks when the MSAL application later becomes available or unavailable.
     *
     * @param onReady a callback function that is invoked when the MSAL application
     *                becomes available after not being ready.
     * @param onUnavailable a callback function that is invoked when the MSAL application
     *                      becomes unavailable after not being ready.
     */
    fun checkMicrosoftMSALStatus(
        onReady: () -> Unit = {},
        onUnavailable: () -> Unit = {}
    ) {
        // A one-off snapshot of the current application and state; only NOT_READY goes on to watch
        // for changes.
        val (msalApplicationState, msalAppState) = msalManager.applicationAndState.value
        when (msalAppState) {
            MSALManager.MSALState.AVAILABLE -> {
                // An AVAILABLE state with a null application leaves msalApplication untouched.
                if (msalApplicationState != null) {
                    msalApplication = msalApplicationState
                }
            }

            MSALManager.MSALState.UNAVAILABLE -> {
            }

            MSALManager.MSALState.NOT_READY -> {
                // This collector stops after the first AVAILABLE or UNAVAILABLE emission, so the
                // callbacks fire at most once per call.
                applicationScope.launch(dispatchers.io) {
                    msalManager.applicationAndState.first { (application, state) ->
                        when (state) {
                            MSALManager.MSALState.AVAILABLE -> {
                                if (application != null) {
                                    msalApplication = application
                                }
                                // onReady is called even when the emitted application is null, in
                                // which case msalApplication keeps its previous value or stays
                                // unassigned.
                                onReady()
                            }
                            MSALManager.MSALState.UNAVAILABLE -> {
                                onUnavailable()
                            }
                            else -> {}
                        }
                        state != MSALManager.MSALState.NOT_READY
                    }
                }
            }
        }
    }

    /**
     * Initiates a Microsoft OAuth authentication flow using MSAL (Microsoft Authentication Library) and handles
     * the authentication response, either for linking an email or handling SSO (Single Sign-On).
     *
     * The method triggers OAuth Authentication with the Microsoft MSAL library where the user is prompted to login
     * and consent to the requested permissions (scopes). On successful authentication, depending on the method used (link or SSO),
     * the appropriate success callback is invoked.
     *
     * @param activity The current [FragmentActivity] from which the authentication flow is launched.
     * @param successSource A string indicating the source of the invocation, reported with the connection event.
     * @param emailAddress Optional login hint passed to OAuth. Default is an empty string.
     * @param onLinkSuccess Optional callback to be invoked upon successful email connection linkage with the user's Microsoft account.
     * @param onSSOSuccess Optional callback to be invoked upon successful SSO based authentication.
     * @param onError A callback invoked if an error occurs during OAuth flow.
     * @param onCancel A callback invoked if the user cancels the OAuth flow.
     * @param onFailedBackendCall A callback invoked if the backend service call fails during email linking or SSO.
     *
     */
    operator fun invoke(
        activity: FragmentActivity,
        successSource: String,
        emailAddress: String = "",
        onLinkSuccess: ((email: String) -> Unit)? = null,
        onSSOSuccess: ((email: String, loginResponse: SessionTokenResponse) -> Unit)? = null,
        onError: () -> Unit = {},
        onCancel: () -> Unit = {},
        onFailedBackendCall: (code: String?) -> Unit = { _ -> },
        showLoadingSpinner: Boolean = true
    ) {
        val optionsBuilder = AcquireTokenParameters.Builder()
            .withScopes(msalManager.msalScopes.toList())
            .withCallback(object : AuthenticationCallback {
                override fun onCancel() {
                    onCancel()
                }

                override fun onError(exception: MsalException?) {

                    // Only service exceptions carry a code; anything else, including a null
                    // exception, is tracked with an empty reason.
                    val errorCode = (exception as? MsalServiceException)?.errorCode ?: ""
                    eventManager.track(TrackEvent.OAuthConnectEmailFailed(provider = EventProvider.MICROSOFT, statusCode = errorCode))

                    // Access denied is not reported as an app error
                    if (errorCode == "access_denied") {
                        // Returns before logging and before the app error is raised, so a user
                        // declining consent produces only the tracking event.
                        onError()
                        return
                    }

                    logger.error(exception?.message.toString())

                    if(exception != null){
                        errorManager.makeAppError(appError = RouteAppError.MICROSOFT_OAUTH_ERROR, exception = exception)
                    }

                    onError()
                }

                override fun onSuccess(authenticationResult: IAuthenticationResult) {
                    // Shown here on the callback thread before the background work; every success
                    // and failure branch below hides it again.
                    if(showLoadingSpinner) loadingIndicator.show()

                    applicationScope.launch(dispatchers.io) {
                        val email = authenticationResult.account.username
                        // Without an ID token the account id is sent in its place, to both sign-in
                        // and linking.
                        val microsoftIdToken = authenticationResult.account.idToken
                            ?: run {
                                errorManager.makeAppError(RouteAppError.MICROSOFT_OAUTH_IDTOKEN_NULL_ERROR)
                                authenticationResult.account.id
                            }

                        // Dev Mode Simulate Email verification
                        if(devOptions.simulateEmailVerification){
                            // Simulation only short-circuits when a link callback exists; it then
                            // skips the backend link and SSO entirely and still reports success.
                            if (onLinkSuccess != null) {
                                handleConnectionStartedSuccessfully(
                                    email = email,
                                    successSource = successSource,
                                    onLinkSuccess = onLinkSuccess,
                                    showLoadingSpinner = showLoadingSpinner
                                )
                                return@launch
                            }

                        }

                        // ----- onLogin (SSO) -----
                        if (onSSOSuccess != null) {
                            val legacyToken = authRepository.determineLegacyToken()
                            val accessToken = authRepository.determineAccessToken()
                            val loginResult = authRepository.authService.microsoftSignIn(
                                microsoftIdToken,
                                legacyToken,
                                accessToken
                            )

                            when (loginResult) {
                                is DataResult.Success -> {
                                    if(showLoadingSpinner) loadingIndicator.hide()
                                    onSSOSuccess(email, loginResult.value)
                                }
                                is DataResult.Failure -> {
                                    loginResult.showErrorMessage(true)
                                    if(showLoadingSpinner) loadingIndicator.hide()
                                    // The failure code may be null and is passed through
                                    // unchanged.
                                    onFailedBackendCall(loginResult.value.code)
                                }
                            }
                        }
                        // -----------------------------

                        // ----- onConnect Email ------
                        if (onLinkSuccess != null) {
                            val linkResult = connectEmailRepository.linkMicrosoftEmail(
                                idToken = microsoftIdToken
                            )

                            when (linkResult) {
                                is DataResult.Success -> {
                                    // Success tracking and the user refresh happen only after the
                                    // backend accepted the token.
                                    handleConnectionStartedSuccessfully(
                                        email = email,
                                        successSource = successSource,
                                        onLinkSuccess = onLinkSuccess,
                                        showLoadingSpinner = showLoadingSpinner
                                    )
                                }
                                is DataResult.Failure -> {
                                    linkResult.showErrorMessage(true)
                                    if(showLoadingSpinner) loadingIndicator.hide()
                                    onFailedBackendCall(linkResult.value.code)
                                }
                            }
                        }
                        // -----------------------------
                    }
                }
            })
            .withLoginHint(emailAddress)

        // Perform Oauth
        optionsBuilder.startAuthorizationFromActivity(activity)

        if (!::msalApplication.isInitialized) {
            logger.error("MSAL application is not available")
            onError()
            return
        }

        // Returns immediately; the outcome arrives through the callback above, never as a return
        // value.
        msalApplication.acquireToken(optionsBuilder.build())
    }


}
