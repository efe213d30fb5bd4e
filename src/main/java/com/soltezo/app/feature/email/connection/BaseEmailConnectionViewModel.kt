/*
 * Base view model for linking a user's email account through Google or Microsoft OAuth and for
 * reading the server's provider connection details. Both OAuth paths hand a credential to
 * ConnectEmailRepository inside a coroutine launched in viewModelScope on dispatchers.io. On
 * success, handleConnectionStartedSuccessfully tracks an event, refreshes the user and only then
 * runs the caller's callback. For Microsoft, checkMicrosoftMSALStatus must assign msalApplication
 * before anything reads it. oAuthAccountName is shared state that whichever flow ran last
 * overwrites.
 */
package com.soltezo.app.feature.email.connection

import android.accounts.AccountManager
import android.content.Intent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.exception.MsalServiceException
import com.soltezo.app.analytics.events.EventProvider
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.model.EmailProvider
import com.soltezo.app.api.model.response.RouteAppError
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.repositories.ConnectEmailRepository
import com.soltezo.app.core.repositories.model.ProviderConnectionInfo
import com.soltezo.app.core.repositories.model.ProviderConnectionInfoResponse
import com.soltezo.app.core.services.logger.Logger
import com.soltezo.app.core.utils.DevOptions

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

abstract class BaseEmailConnectionViewModel(
    val dispatchers: CoroutineDispatchProvider,
    val sessionManager: SessionManager,
    val errorManager: ErrorManager,
    val eventManager: EventManager,
    val connectEmailRepository: ConnectEmailRepository,
    val logger: Logger,
    val devOptions: DevOptions,
    val msalManager: MSALManager
) :
    ViewModel() {

    /**
     * Assigned only by checkMicrosoftMSALStatus once an AVAILABLE state with a non-null app is
     * seen. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var msalApplication: IMultipleAccountPublicClientApplication
    /**
     * Set from the Google account name, which is null when there is no result or account, or from
     * the Microsoft account username.
     */
    var oAuthAccountName: String? = null
    /**
     * Changes only when updateIsFirstEmailConnection is called.
     */
    var isFirstEmailConnection: Boolean = false
    /**
     * Holds the pending wait for MSAL readiness, so a later status check can cancel it.
     */
    private var msalStatusJob: Job? = null

    // Fetching provider connection information
    suspend fun fetchProviderConnectionInfo(): ProviderConnectionInfoResponse? {
        // A Failure is mapped to null, so callers cannot tell a failed request apart from other
        // null results.
        val result = connectEmailRepository.getProviderConnectionInfo()
        return when (result) {
            is DataResult.Success -> result.value
            is DataResult.Failure -> null
        }
    }

    // Getting the provider type
    suspend fun getProviderType(providerId: String): Enum<*>? {
        // On success, returns only the provider field of the fetched value.
        val result = connectEmailRepository.getProvider(providerId)
        return when (result) {
            is DataResult.Success -> result.value.provider
            is DataResult.Failure -> null
        }
    }

    // Setting up provider connection info
    suspend fun setupProviderConnectionInfo(
        provider: EmailProvider,
        userEmail: String
    ): ProviderConnectionInfo? {
        // Gives null when the fetch fails, when providers is null, or when no entry's provider
        // equals provider.value. If several entries match, only the first is used.
        return fetchProviderConnectionInfo()?.providers?.firstOrNull { it.provider == provider.value }
            ?.let {
                ProviderConnectionInfo(
                    provider,
                    it.startURL,
                    it.steps,
                    userEmail
                )
            }
    }

    // General success handler for when email connection starts
    private suspend fun handleConnectionStartedSuccessfully(
        provider: EmailProvider,
        successSource: String,
        onSuccess: () -> Unit
    ) {
        // The event is tracked, then refreshUser is called, and onSuccess runs only after that
        // call returns.
        eventManager.track(
            TrackEvent.EmailConnectionRequested(
                provider = provider.eventName,
                source = successSource
            )
        )
        sessionManager.refreshUser()
        onSuccess.invoke()
    }

    fun updateIsFirstEmailConnection() {
        // Comparing with false makes a missing user count as not first. A null user gives false,
        // hasParserEmails() false gives true, and true gives false.
        isFirstEmailConnection = sessionManager.currentUser?.hasParserEmails() == false
    }

    // Google sign-in result handler
    fun handleGoogleSignInResult(
        result: GoogleSignInResult?,
        onSuccess: () -> Unit,
        successSource: String
    ) {
        // A null result clears any earlier oAuthAccountName to null.
        val googleAccount: GoogleSignInAccount? = result?.signInAccount
        oAuthAccountName = googleAccount?.account?.name
        // With no server auth code nothing runs; when enableGmailRouteBot fails an error message is
        // shown. The caller gets no failure callback.
        googleAccount?.serverAuthCode?.let { oAuthCode ->
            viewModelScope.launch(dispatchers.io) {
                val linkResult = connectEmailRepository.enableGmailRouteBot(oAuthCode)

                if (linkResult is DataResult.Success) {
                    handleConnectionStartedSuccessfully(
                        provider = EmailProvider.GMAIL,
                        successSource = successSource,
                        onSuccess = onSuccess
                    )
                } else if (linkResult is DataResult.Failure) {
                    linkResult.showErrorMessage(true)
                }
            }
        }
    }

    fun trackOAuthConnectEmailFailed(
        provider: EventProvider,
        errorCode: String? = null
    ) {
        eventManager.track(
            TrackEvent.OAuthConnectEmailFailed(
                provider = provider,
                statusCode = errorCode.orEmpty()
            )
        )
    }

    // MSFT Outlook OAuth2
    fun checkMicrosoftMSALStatus(onSuccess: () -> Unit) {
        // Cancelling any earlier wait keeps a stale onSuccess from firing once MSAL becomes ready.
        msalStatusJob?.cancel()
        // The state is a snapshot pair of application and readiness, read once when the check
        // starts.
        val msalState = msalManager.applicationAndState.value
        val msalApp = msalState.first
        when (msalState.second) {
            MSALManager.MSALState.NOT_READY -> {
                msalStatusJob = viewModelScope.launch(dispatchers.io) {
                    // Waits for the first AVAILABLE emission with a non-null app, runs onSuccess
                    // once and stops collecting. A later call replaces this wait.
                    val state = msalManager.applicationAndState.first { state ->
                        state.second == MSALManager.MSALState.AVAILABLE && state.first != null
                    }
                    // The predicate above already requires a non-null app, so this block always
                    // runs once the wait completes.
                    state.first?.let { app ->
                        msalApplication = app
                        onSuccess.invoke()
                    }
                }
            }

            MSALManager.MSALState.AVAILABLE -> {
                // An AVAILABLE state with a null app does nothing and gives no callback.
                if (msalApp != null) {
                    msalApplication = msalApp
                    onSuccess.invoke()
                }
            }

            // When MSAL is unavailable, neither a callback nor an error is raised.
            MSALManager.MSALState.UNAVAILABLE -> {}
        }
    }

    fun linkMicrosoftEmail(
        authResult: IAuthenticationResult,
        onSuccess: () -> Unit,
        successSource: String,
        onFailure: () -> Unit
    ) {
        // Save the account name and link the Microsoft account with its ID token
        viewModelScope.launch(dispatchers.io) {
            // The username is stored before any linking, so it stays set even if linking later
            // fails.
            oAuthAccountName = authResult.account.username
            // When idToken is null, the account id is sent instead and an app error is recorded.
            // Linking still goes ahead.
            val accessToken =
                authResult.account.idToken ?: authResult.account.id.also {
                    errorManager.makeAppError(RouteAppError.MICROSOFT_OAUTH_IDTOKEN_NULL_ERROR)
                }
            // This developer option skips the repository call and reports success, so onFailure is
            // never called on this path.
            if (devOptions.simulateEmailVerification) {
                    handleConnectionStartedSuccessfully(
                        provider = EmailProvider.MICROSOFT,
                        successSource = successSource,
                        onSuccess = onSuccess
                    )
                return@launch
            }
            when (val result = connectEmailRepository.linkMicrosoftEmail(accessToken)) {
                is DataResult.Success -> {
                    handleConnectionStartedSuccessfully(
                        provider = EmailProvider.MICROSOFT,
                        successSource = successSource,
                        onSuccess = onSuccess
                    )
                }

                is DataResult.Failure -> {
                    // onFailure is called only on a repository Failure, after the error message is
                    // shown.
                    result.showErrorMessage(true)
                    onFailure.invoke()
                    return@launch
                }
            }
        }
    }

    fun microsoftAuthOnError(e: Exception?) {
        // A null exception, or one that is not an MsalServiceException, gives an empty error code.
        val errorCode = (e as? MsalServiceException)?.errorCode.orEmpty()
        // The failure is tracked for every error, including the access_denied cancel that returns
        // just below.
        trackOAuthConnectEmailFailed(
            provider = EventProvider.MICROSOFT,
            errorCode = errorCode
        )
        if (errorCode == "access_denied") {
            // Cancel selected from MSAL flow. Just return
            return
        }
        // A null exception logs the literal text "null".
        logger.error(e?.message.toString())
        // An app error is recorded only when an exception is present.
        e?.let {
            errorManager.makeAppError(
                appError = RouteAppError.MICROSOFT_OAUTH_ERROR,
                exception = e
            )
        }
    }

    companion object {
        // Google Auth Flow
        fun getGoogleChooseAccountIntent(): Intent {
            // Builds a system account chooser limited to the "com.google" account type. Every
            // other argument is null, so the chooser uses its defaults.
            return AccountManager.newChooseAccountIntent(
                null,
                null,
                arrayOf("com.google"),
                null,
                null,
                null,
                null
            )
        }
    }
}
