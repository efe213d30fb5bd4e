/*
 * Drives the connect-email flow for a view model. It works out a provider from an address, then
 * routes to Microsoft OAuth, to a Google account choice or to a manual connection screen supplied
 * by the caller. Screen work goes out through one-shot shared flows that carry intents or MSAL
 * arguments, plus LiveData for the offline dialog. The linking itself is delegated to a lazily
 * built EmailConnectionHelper. Callers should set emailProvider and call checkMicrosoftMSALStatus
 * before handleConnectEmail, because both decide which branch is taken.
 */
package com.soltezo.app.feature.email.connection

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.soltezo.app.analytics.events.EventProvider
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.model.EmailProvider
import com.soltezo.app.api.repository.AuthRepository
import com.soltezo.app.api.util.Connectivity
import com.soltezo.app.core.model.Event
import com.soltezo.app.core.repositories.ConnectEmailRepository
import com.soltezo.app.core.utils.LoadingIndicator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class VOEmailConnectionHelper @AssistedInject constructor(
    @Assisted private val viewModelScope: CoroutineScope,
    @Assisted private val handleOAuthSuccess: () -> Unit,
    @Assisted private val navigateToConnectEmail: (isMicrosoft: Boolean, emailAddress: String) -> Unit,
    @Assisted private val getSuccessSource: () -> String,
    @Assisted private val loadingSpinnerHandler: ((show: Boolean) -> Unit)?,
    private val emailConnectionHelperFactory: EmailConnectionHelperFactory,
    private val connectEmailRepository: ConnectEmailRepository,
    private val authRepository: AuthRepository,
    private val loadingIndicator: LoadingIndicator,
    private val connectivity: Connectivity,
    private val msalManager: MSALManager,
    private val getEmailProviderStatus: GetEmailProviderStatusUseCase,
) {
    /**
     * Built on first use, with the view model's scope passed in at assisted injection.
     */
    val emailConnectionHelper: EmailConnectionHelper by lazy {
        emailConnectionHelperFactory.create(viewModelScope)
    }

    /**
     * A one-slot buffer with DROP_OLDEST lets tryEmit succeed without suspending, so a slow
     * collector sees only the newest intent. With no collector the emission is lost, since nothing
     * is replayed.
     */
    private val _chooseGoogleAccount = MutableSharedFlow<Intent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val chooseGoogleAccount = _chooseGoogleAccount.asSharedFlow()

    private val _requestGooglePermission = MutableSharedFlow<Intent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val requestGooglePermission = _requestGooglePermission.asSharedFlow()

    private val _offlineDialog = MutableLiveData<Event<Unit>>()
    val offlineDialog = _offlineDialog

    private val _startMicrosoftOAuth = MutableSharedFlow<Triple<IMultipleAccountPublicClientApplication, Array<String>, String>>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val startMicrosoftOAuth = _startMicrosoftOAuth.asSharedFlow()

    /**
     * Stays false until checkMicrosoftMSALStatus gets its ready callback; no shown code sets it
     * back to false.
     */
    private val _microsoftOAuthAvailable = MutableStateFlow(false)
    val microsoftOAuthAvailable = _microsoftOAuthAvailable.asStateFlow()

    /**
     * Read by handleConnectEmail. The caller must set it, for example from determineEmailProvider,
     * before connecting.
     */
    var emailProvider: EmailProvider = EmailProvider.UNKNOWN

    fun checkMicrosoftMSALStatus() {
        emailConnectionHelper.checkMicrosoftMSALStatus(
            onReady = {
                _microsoftOAuthAvailable.value = true
            }
        )
    }

    // Looks up the provider by the domain part of the address
    suspend fun determineEmailProvider(emailAddress: String): EmailProvider {
        if (emailAddress.isBlank()) {
            return EmailProvider.UNKNOWN
        }

        val domain = emailAddress.split("@").last()
        val isConnectEnabled = connectEmailRepository.getProvider(domain)

        // Any result other than success falls back to UNKNOWN instead of throwing.
        return when (isConnectEnabled) {
            is DataResult.Success -> isConnectEnabled.value.provider
            else -> EmailProvider.UNKNOWN
        }
    }

    fun handleConnectEmail(emailAddress: String) {
        // A provider that the status use case does not support skips OAuth and goes to the manual
        // screen with isMicrosoft false.
        val shouldAddAccount = getEmailProviderStatus(emailProvider).isSupported()
        if (!shouldAddAccount) {
            navigateToConnectEmail(false, emailAddress)
            return
        }

        when (emailProvider) {
            EmailProvider.HOTMAIL,
            EmailProvider.OUTLOOK,
            EmailProvider.EXCHANGE,
            EmailProvider.MICROSOFT ->
                if (microsoftOAuthAvailable.value) {
                    _startMicrosoftOAuth.tryEmit(
                        Triple(emailConnectionHelper.msalApplication, msalManager.msalScopes, emailAddress))
                } else {
                    navigateToConnectEmail(true, emailAddress)
                }

            EmailProvider.GMAIL -> _chooseGoogleAccount.tryEmit(EmailConnectionHelper.getGoogleChooseAccountIntent())
            else -> navigateToConnectEmail(false, emailAddress)
        }
    }

    fun handleGoogleSignInResult(result: GoogleSignInResult?) {
        emailConnectionHelper.handleGoogleSignInResult(
            result = result,
            handleOAuthSuccess,
            getSuccessSource(),
        )
    }

    fun handleResultNotOkay(errorMessage: String, isConnected: Boolean) {
        // Acts only when the caller reports no connection. The failure is tracked as a Google one,
        // and the offline dialog is posted only if the connectivity check also finds the device
        // offline; postValue allows calling from any thread.
        if (!isConnected) {
            emailConnectionHelper.trackOAuthConnectEmailFailed(EventProvider.GOOGLE, errorMessage)
            if (!connectivity.isConnected()) {
                _offlineDialog.postValue(Event(Unit))
            }
        }
    }

    fun handleRoutBotAccountChosen(emailAddress: String) {
        _requestGooglePermission.tryEmit(
            authRepository.generateGmailPermissionIntent(
                emailAddress,
            )
        )
    }

    /**
     * The spinner is hidden here only on failure; on success, control passes to the
     * handleOAuthSuccess callback.
     */
    fun microsoftAuthSuccess(authResult: IAuthenticationResult) {
        showLoadingSpinner(true)
        emailConnectionHelper.linkMicrosoftEmail(
            authResult,
            handleOAuthSuccess,
            getSuccessSource(),
            onFailure = { showLoadingSpinner(false) }
        )
    }

    fun showLoadingSpinner(show: Boolean) {
        // The caller's handler takes precedence. Invoking it returns Unit, not null, so the shared
        // indicator is used only when no handler was given.
        loadingSpinnerHandler?.let {
            it(show)
        } ?: run {
            if (show) {
                loadingIndicator.show()
            } else loadingIndicator.hide()
        }
    }
}
