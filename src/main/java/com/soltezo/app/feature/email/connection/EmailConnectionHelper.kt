/*
 * Connects a user's email account through Google or Microsoft OAuth and reports the outcome. Each
 * sign-in handler records the account name, sends the server auth code or token to the repository
 * on the io dispatcher, and on success calls a shared routine that tracks an event, refreshes the
 * session user and runs the caller's callback. Microsoft flows depend on checkMicrosoftMSALStatus
 * having stored the MSAL application in msalApplication first. The other shared state is
 * oAuthAccountName and isFirstEmailConnection, which other code reads.
 */
package com.soltezo.app.feature.email.connection

import android.accounts.AccountManager
import android.content.Intent

import androidx.lifecycle.ViewModel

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
import com.soltezo.app.core.repositories.model.ProviderResponse
import com.soltezo.app.core.services.logger.Logger
import com.soltezo.app.core.utils.DevOptions
import com.soltezo.app.feature.email.connection.MSALManager.MSALState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * All coroutines here are launched in the injected viewModelScope, not in this ViewModel's own
 * scope, so their lifetime follows whoever supplies that scope.
 */
class EmailConnectionHelper @AssistedInject constructor(
    @Assisted private val viewModelScope: CoroutineScope,
    private val eventManager: EventManager,
    private val dispatchers: CoroutineDispatchProvider,
    private val connectEmailRepository: ConnectEmailRepository,
    private val sessionManager: SessionManager,
    private val errorManager: ErrorManager,
    private val msalManager: MSALManager,
    private val devOptions: DevOptions,
    private val logger: Logger,
    private val getEmailProviderStatus: GetEmailProviderStatusUseCase?
) : ViewModel() {

    /**
     * Stays false until updateIsFirstEmailConnection runs.
     */
    var isFirstEmailConnection = false

    /**
     * Branches on the current state snapshot. When the state is NOT_READY, onReady later runs on
     * the io dispatcher. When it is UNAVAILABLE, or AVAILABLE with a null application, onReady is
     * never called and nothing waits.
     */
    fun checkMicrosoftMSALStatus(onReady: () -> Unit) {
        val (msal, msalState) = msalManager.applicationAndState.value
        when (msalState) {
            MSALState.NOT_READY -> {
                viewModelScope.launch(dispatchers.io) {
                    // This collector is cancelled once onReady has run, so onReady runs at most
                    // once per call.
                    msalManager.applicationAndState.collect { msalPair ->
                        val (msalCollect, msalCollectState) = msalPair
                        when (msalCollectState) {
                            MSALState.AVAILABLE -> {
                                if (msalCollect != null) {
                                    // The application is stored before onReady runs, so a callback
                                    // that reads the lateinit msalApplication finds it set.
                                    this@EmailConnectionHelper.msalApplication = msalCollect
                                    onReady.invoke()
                                    // Here cancel() acts on the launched coroutine's own scope, so
                                    // only this collector stops and viewModelScope keeps running.
                                    cancel()
                                }
                            }
                            else -> {
                                // keep waiting for MSAL to become available
                            }
                        }
                    }
                }
            }
            MSALState.AVAILABLE -> {
                if (msal != null) {
                    this@EmailConnectionHelper.msalApplication = msal
                    onReady.invoke()
                }
            }
            MSALState.UNAVAILABLE -> {
                // nothing to do when MSAL is unavailable
            }
        }
    }

    /**
     * Any non-Success result, failure included, becomes null, so callers cannot tell an error from
     * missing data.
     */
    suspend fun fetchProviderConnectionInfo(): ProviderConnectionInfoResponse? {
        val providerConnectionInfoRes = connectEmailRepository.getProviderConnectionInfo()
        var providerConnectionInfo: ProviderConnectionInfoResponse? = null
        if (providerConnectionInfoRes is DataResult.Success<ProviderConnectionInfoResponse>) {
            providerConnectionInfo = providerConnectionInfoRes.value
        }
        return providerConnectionInfo
    }

    suspend fun getProviderType(connectionInfoId: String?): EmailProvider? {
        // A null id is sent to the repository as an empty string.
        val emailSettingsRes = connectEmailRepository.getProvider(connectionInfoId.orEmpty())
        var provider: EmailProvider? = null
        if (emailSettingsRes is DataResult.Success<ProviderResponse>) {
            provider = emailSettingsRes.value.provider
        }
        return provider
    }

    fun handleGoogleSignInResult(
        result: GoogleSignInResult?,
        onSuccess: () -> Unit,
        successSource: String
    ) {
        // This is overwritten even when result is null, which clears any earlier name.
        oAuthAccountName = result?.signInAccount?.email
        // Without a server auth code nothing is launched, so neither onSuccess nor an error
        // message happens.
        result?.signInAccount?.serverAuthCode?.let { serverAuthCode ->
            viewModelScope.launch(dispatchers.io) {
                val gmailConnected = connectEmailRepository.enableGmailRouteBot(serverAuthCode)
                if (gmailConnected is DataResult.Success) {
                    handleConnectionStartedSuccessfully(
                        provider = EmailProvider.GMAIL,
                        successSource = successSource,
                        onSuccess = onSuccess
                    )
                } else if (gmailConnected is DataResult.Failure) {
                    // Only a Failure shows a message; any other non-Success result is silently
                    // ignored.
                    gmailConnected.showErrorMessage(showDialog = true)
                }
            }
        }
    }

    fun linkMicrosoftEmail(
        authResult: IAuthenticationResult,
        onSuccess: () -> Unit,
        successSource: String,
        onFailure: () -> Unit
    ) {
        // Both callbacks run on the io dispatcher, not the main thread.
        viewModelScope.launch(dispatchers.io) {
            oAuthAccountName = authResult.account.username
            var oauthToken = authResult.account.idToken
            // A missing id token is recorded as an app error, and the account id is then sent
            // instead.
            if (oauthToken == null) {
                errorManager.makeAppError(RouteAppError.MICROSOFT_OAUTH_IDTOKEN_NULL_ERROR)
                oauthToken = authResult.account.id
            }
            // This dev option skips the repository call and reports success straight away.
            if (devOptions.simulateEmailVerification) {
                handleConnectionStartedSuccessfully(EmailProvider.MICROSOFT, successSource, onSuccess)
            } else {
                val microsoftConnected = connectEmailRepository.linkMicrosoftEmail(oauthToken)
                if (microsoftConnected is DataResult.Success) {
                    handleConnectionStartedSuccessfully(EmailProvider.MICROSOFT, successSource, onSuccess)
                } else if (microsoftConnected is DataResult.Failure) {
                    microsoftConnected.showErrorMessage(showDialog = true)
                    // onFailure runs only for a Failure result, so any other non-Success result
                    // calls neither callback.
                    onFailure.invoke()
                }
            }
        }
    }

    fun microsoftAuthOnError(authException: Exception?) {
        // A null exception, or one that is not an MsalServiceException, is tracked with an empty
        // status code.
        val errorCode = (authException as? MsalServiceException)?.errorCode ?: ""
        eventManager.track(TrackEvent.OAuthConnectEmailFailed(
            provider = EventProvider.MICROSOFT,
            statusCode = errorCode
        ))
        // This error code is still tracked, but it is neither logged nor raised as an app error.
        if (errorCode == "access_denied") return
        // A null exception logs the text "null".
        logger.error(authException?.message.toString())
        authException?.let { errorManager.makeAppError(RouteAppError.MICROSOFT_OAUTH_ERROR, exception = it) }
    }

    suspend fun setupProviderConnectionInfo(
        connectProvider: EmailProvider,
        source: String?
    ): ProviderConnectionInfo? {
        val providerInfoResponse = fetchProviderConnectionInfo()
        // Providers are matched on connectProvider.value and the first match wins. The result is
        // null when the fetch failed or no entry matches, for example when the list holds only a
        // Gmail entry and MICROSOFT is requested.
        return providerInfoResponse?.providers?.firstOrNull { it.provider == connectProvider.value }?.let { providerInfo ->
            ProviderConnectionInfo(
                provider = connectProvider,
                startUrl = providerInfo.startURL,
                steps = providerInfo.steps,
                source = source
            )
        }
    }

    fun trackOAuthConnectEmailFailed(provider: EventProvider, error: String?) {
        eventManager.track(TrackEvent.OAuthConnectEmailFailed(
            provider = provider,
            statusCode = error ?: ""
        ))
    }

    fun updateIsFirstEmailConnection() {
        val user = sessionManager.currentUser
        // A signed-in user with no parser emails gives true. No user, or a user who already has
        // parser emails, gives false.
        isFirstEmailConnection = user != null && !user.hasParserEmails()
    }

    private suspend fun handleConnectionStartedSuccessfully(
        provider: EmailProvider,
        successSource: String?,
        onSuccess: () -> Unit
    ) {
        // Order matters here: first the event is tracked, then refreshUser is awaited, and only
        // then does onSuccess run.
        eventManager.track(TrackEvent.EmailConnectionRequested(
            provider = provider.eventName,
            source = successSource
        ))
        sessionManager.refreshUser()
        onSuccess.invoke()
    }

    /**
     * Reading this before checkMicrosoftMSALStatus has stored an application throws
     * UninitializedPropertyAccessException.
     */
    lateinit var msalApplication: IMultipleAccountPublicClientApplication
    /**
     * Holds the account name from whichever sign-in handler ran most recently.
     */
    var oAuthAccountName: String? = null

    companion object {
        @JvmStatic
        fun getGoogleChooseAccountIntent(): Intent {
            // Only accounts of type "com.google" are offered, and passing null leaves every other
            // option of the chooser at its default.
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
