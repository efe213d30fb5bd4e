/*
 * Shared view-model logic for the connect-email step. It resolves an address's provider, then
 * routes the user to Microsoft OAuth, a Google account chooser, or the generic connect screen.
 * One-shot navigation goes through SharedFlows carrying Intents or MSAL inputs that the UI
 * collects, and the offline dialog goes through LiveData. Subclasses supply successSource,
 * navigateToConnectEmail and handleOAuthSuccess, which both OAuth success paths call.
 */
package com.soltezo.app.feature.email.connection

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.soltezo.app.analytics.events.EventProvider
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.model.EmailProvider
import com.soltezo.app.api.repository.AuthRepository
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.api.util.Connectivity
import com.soltezo.app.core.model.Event
import com.soltezo.app.core.repositories.ConnectEmailRepository
import com.soltezo.app.core.services.logger.Logger
import com.soltezo.app.core.utils.DevOptions
import com.soltezo.app.core.utils.LoadingIndicator
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class BaseVOConnectEmailViewModel (
    dispatchers: CoroutineDispatchProvider,
    sessionManager: SessionManager,
    errorManager: ErrorManager,
    private val authRepository: AuthRepository,
    eventManager: EventManager,
    private val connectivity: Connectivity,
    connectEmailRepository: ConnectEmailRepository,
    logger: Logger,
    devOptions: DevOptions,
    private val loadingIndicator: LoadingIndicator,
    msalManager: MSALManager,
) : BaseEmailConnectionViewModel(dispatchers, sessionManager, errorManager, eventManager, connectEmailRepository, logger, devOptions, msalManager) {

    protected abstract val successSource: String

    /**
     * With replay 0, one extra slot and DROP_OLDEST, tryEmit never fails or suspends. A slow
     * collector receives only the latest Intent, and anything emitted while nobody is collecting
     * is lost.
     */
    private val _chooseGoogleAccount = MutableSharedFlow<Intent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val chooseGoogleAccount = _chooseGoogleAccount.asSharedFlow()

    private val _requestGooglePermission = MutableSharedFlow<Intent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val requestGooglePermission = _requestGooglePermission.asSharedFlow()

    private val _offlineDialog = MutableLiveData<Event<Unit>>()
    val offlineDialog: MutableLiveData<Event<Unit>> get() = _offlineDialog

    private val _startMicrosoftOAuth = MutableSharedFlow<Pair<IMultipleAccountPublicClientApplication?, List<String>>>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val startMicrosoftOAuth = _startMicrosoftOAuth.asSharedFlow()

    /**
     * Starts false. handleConnectEmail reads it to decide whether Microsoft-family providers get
     * OAuth or the generic screen.
     */
    private val _microsoftOAuthAvailable = MutableStateFlow(false)
    val microsoftOAuthAvailable = _microsoftOAuthAvailable.asStateFlow()

    /**
     * Read by handleConnectEmail. determineEmailProvider does not assign it, so a caller must
     * store that result here first; the UNKNOWN default routes to the generic screen.
     */
    var emailProvider: EmailProvider = EmailProvider.UNKNOWN

    suspend fun determineEmailProvider(emailAddress: String): EmailProvider {
        if (emailAddress.isBlank()) return EmailProvider.UNKNOWN

        val domain = emailAddress.split("@").last()
        val result = connectEmailRepository.getProvider(domain)

        // Any non-success result, such as a failed lookup, maps to UNKNOWN rather than surfacing
        // an error.
        return when(result) {
            is DataResult.Success -> return result.value.provider
            else -> return EmailProvider.UNKNOWN
        }
    }

    protected abstract fun navigateToConnectEmail(connect: Boolean)

    abstract fun handleOAuthSuccess()

    fun handleConnectEmail() {
        when (emailProvider) {
            EmailProvider.HOTMAIL,
            EmailProvider.OUTLOOK,
            EmailProvider.EXCHANGE,
            EmailProvider.MICROSOFT -> {
                // While Microsoft OAuth is unavailable, these providers fall back to the generic
                // connect screen, just like unknown ones.
                if (microsoftOAuthAvailable.value) {
                    _startMicrosoftOAuth.tryEmit(msalApplication to msalManager.msalScopes.toList())
                } else {
                    navigateToConnectEmail(true)
                }
            }
            EmailProvider.GMAIL -> _chooseGoogleAccount.tryEmit(getGoogleChooseAccountIntent())
            else -> navigateToConnectEmail(true)
        }
    }
    fun handleGoogleSignInResult(result: GoogleSignInResult) {
        handleGoogleSignInResult(result, {
            handleOAuthSuccess()
        }, successSource)
    }
    /**
     * ignoredCase suppresses both the failure event and the offline dialog. Otherwise the failure
     * is always tracked, and the dialog appears only when there is no connectivity.
     */
    protected open fun handleResultNotOkay(accountType: String, ignoredCase: Boolean) {
        if (!ignoredCase) {
            trackOAuthConnectEmailFailed(EventProvider.GOOGLE, accountType)
            if (!connectivity.isConnected()) {
                _offlineDialog.postValue(Event(Unit))
            }
        }
    }
    protected fun handleRoutBotAccountChosen(email: String) {
        _requestGooglePermission.tryEmit(authRepository.generateGmailPermissionIntent(email))
    }

    fun microsoftAuthSuccess(authResult: IAuthenticationResult) {
        // The spinner is shown before linking starts, and the last callback handed to
        // linkMicrosoftEmail hides it.
        showLoadingSpinner(true)

        linkMicrosoftEmail(authResult, {
            handleOAuthSuccess()
        }, successSource, {
            showLoadingSpinner(false)
        })
    }

    // Intended to be overridden by subclasses which might have more to the implementation
    protected open fun showLoadingSpinner(show: Boolean) {
        if(show) loadingIndicator.show() else loadingIndicator.hide()
    }
}
