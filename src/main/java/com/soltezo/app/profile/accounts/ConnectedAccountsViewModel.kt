/*
 * Backs the connected-accounts screen by turning the session user's verified emails into sorted
 * display entries, sending connect, reconnect and add-email taps to deep links or Yahoo OAuth, and
 * unlinking emails. One nullable checkingEmail state is shared by the entry list, the loading
 * flag, the connect and unlink coroutines and the refresh loop. Setting it marks one row as busy
 * and makes the loop skip its refresh. As a lifecycle observer, onResume marks the badge as seen
 * and starts a three-second refresh loop, and onPause cancels that loop, so the screen must
 * register the view model to get these callbacks.
 */
package com.soltezo.app.profile.accounts

import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope

import com.soltezo.app.R
import com.soltezo.app.analytics.events.ConnectionSource
import com.soltezo.app.analytics.events.CustomOpenedFromValues
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.featureFlag.FeatureFlagManager
import com.soltezo.app.api.featureFlag.FeatureFlagType
import com.soltezo.app.api.model.Email
import com.soltezo.app.api.model.EmailConnectionStatus
import com.soltezo.app.api.model.EmailProvider
import com.soltezo.app.api.repository.UserRepository
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.repositories.ConnectEmailRepository
import com.soltezo.app.deeplinks.DeepLinkManager
import com.soltezo.app.feature.email.connection.GetConnectionFirstStepUseCase
import com.soltezo.app.feature.email.connection.GetEmailProviderStatusUseCase
import com.soltezo.app.feature.email.connection.GmailConnectionUseCase
import com.soltezo.app.feature.email.connection.YahooConnectionUseCase
import com.soltezo.app.tracker.repositories.OrderRepository

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ConnectedAccountsViewModel @Inject constructor(
    val handle: SavedStateHandle,
    private val userRepository: UserRepository,
    private val sessionManager: SessionManager,
    private val orderRepository: OrderRepository,
    private val eventManager: EventManager,
    val dispatchers: CoroutineDispatchProvider,
    private val connectEmailRepository: ConnectEmailRepository,
    val deepLinkManager: DeepLinkManager,
    featureFlagManager: FeatureFlagManager,
    private val getEmailProviderStatus: GetEmailProviderStatusUseCase,
    private val shouldShowEmailBadge: ShouldShowEmailBadgeUseCase,
    val getConnectionFirstStep: GetConnectionFirstStepUseCase,
    val gmailConnectionUseCase: GmailConnectionUseCase,
    val yahooConnectionUseCase: YahooConnectionUseCase,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Holds the refresh loop started in onResume so onPause can cancel it; each onResume replaces
     * it with a new job.
     */
    private var userRefreshFlowJob: Job? = null

    /**
     * Read through SavedStateHandle, so edit mode is restored with the saved state and is false
     * when the key was never set.
     */
    val isInEditModeFlow = handle
        .getLiveData(STATE_IN_EDIT_MODE, false)
        .asFlow()

    // non-null while we're checking status of this email address
    private val checkingEmail = MutableStateFlow<Email?>(null)

    private val _isLoading = MutableStateFlow(false)
    /**
     * True while either the first refresh runs or an email is being checked; for example,
     * _isLoading false with checkingEmail set still gives true.
     */
    val isLoading = combine(
        _isLoading,
        checkingEmail
    ) { loading, checkingEmailItem ->
        loading || checkingEmailItem != null
    }

    /**
     * The one-slot buffer lets tryEmit succeed without a collector, and a newer error replaces an
     * unread one; values are string resource ids.
     */
    private val _showError = MutableSharedFlow<Int?>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val showError = _showError.asSharedFlow()

    val _startGmailOAuth = MutableSharedFlow<Intent>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val startGmailOAuth = _startGmailOAuth.asSharedFlow()

    /**
     * With DROP_LATEST, while one URL sits uncollected in the buffer, tryEmit drops any newer URL
     * and keeps the first.
     */
    private val _startYahooOAuth = MutableSharedFlow<String>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_LATEST)
    val startYahooOAuth = _startYahooOAuth.asSharedFlow()

    /**
     * List order is button order; Yahoo becomes null when its flag is disabled and filterNotNull
     * removes it, giving GMAIL then IMAP. The flag is read once, at construction.
     */
    private val providersToDisplayButtonsFor =
        listOf(
            EmailProvider.GMAIL,
            if (featureFlagManager.get(FeatureFlagType.FeatureYahooOAuth).isDisabled) null else EmailProvider.YAHOO,
            EmailProvider.IMAP,
        ).filterNotNull()

    val providers = MutableStateFlow(providersToDisplayButtonsFor).asStateFlow()

    init {
        // Both add-email actions open the email-connection deep link with an empty address as soon
        // as the view model is created.
        val screenArgs = ConnectedAccountsFragmentArgs.fromSavedStateHandle(handle)
        if (screenArgs.action == "addEmail/variableOnboarding") {
            navigateToAddEmail("")
        } else if (screenArgs.action == "addEmail") {
            navigateToAddEmail("")
        }
    }

    /**
     * Maps the screen action to the successSource sent in the add-email link: both onboarding
     * actions give the variable-onboarding value, and any other action gives "Connected Accounts".
     */
    fun getSuccessSource(): String {
        val screenArgs = ConnectedAccountsFragmentArgs.fromSavedStateHandle(handle)
        return when (screenArgs.action) {
            "addEmail/variableOnboarding" -> CustomOpenedFromValues.VARIABLE_ONBOARDING.value
            "variableOnboarding" -> CustomOpenedFromValues.VARIABLE_ONBOARDING.value
            else -> "Connected Accounts"
        }
    }

    /**
     * Rebuilds the whole list when the user, edit mode or the checked email changes, skipping null
     * users. The address sort runs first and sortedWith is stable, so addresses break ties. Since
     * false sorts first, the order is connected primary, disconnected primary, other disconnected
     * emails, then other connected emails.
     */
    val accountEntries =
        combine(
            sessionManager
                .userFlow
                .filterNotNull(),
            isInEditModeFlow,
            checkingEmail,
        ) { user, isEditing, checkingEmailItem ->
            user
                .verifiedEmails
                .sortedBy { it.address }
                .sortedWith(
                    compareBy<Email>(
                        { it.connection_status == EmailConnectionStatus.CONNECTED && it != user.primaryEmail },
                        { it.connection_status != EmailConnectionStatus.CONNECTED },
                        { it != user.primaryEmail },
                    ),
                ).map { e ->
                    val providerStatus = getEmailProviderStatus(e.provider)
                    // Connected emails use their provider's isCurrentlySupported flag; the others
                    // use the provider's current status.
                    val isSupported = if (e.connection_status == EmailConnectionStatus.CONNECTED) e.provider.isCurrentlySupported else providerStatus.isSupported()
                    val isTemporarilyNotSupported =
                        providerStatus ==
                            GetEmailProviderStatusUseCase.Status.TEMPORARILY_NOT_SUPPORTED
                    // The row counts as busy when its id matches the email being checked, and the
                    // last flag is false only for the primary email.
                    EmailEntry(
                        e,
                        isSupported,
                        isTemporarilyNotSupported,
                        isEditing,
                        e.id == checkingEmailItem?.id,
                        e != user.primaryEmail,
                    )
                }
        }

    /**
     * Opens the unknown provider screen through its deep link.
     */
    fun launchUnknownProviderUI(
        @StringRes providerResId: Int,
        isTemporarilyNotSupported: Boolean,
    ) {
        // The link carries the string resource id as an integer, not the provider's text.
        val deepLink = "route://unknownProvider?temporarilyNotSupported=$isTemporarilyNotSupported&providerName=$providerResId"
        deepLinkManager.navigateToDeepLink(deepLink)
    }

    fun navigateToAddEmail(email: String = "") {
        val successSource = getSuccessSource()
        val successSourceFragment = "successSource=${successSource}"
        // Uri.encode escapes characters such as "@" so the address stays one query value; an empty
        // address gives "&email=".
        val emailFragment = "&email=${Uri.encode(email)}"
        val connectionSource = ConnectionSource.SETTINGS
        deepLinkManager.navigateToDeepLink("route://emailConnection/?$successSourceFragment$emailFragment&connectionSource=$connectionSource")
    }

    fun handleConnectNewEmail() {
        viewModelScope.launch {
            // A non-blank URL starts Yahoo OAuth through startYahooOAuth, and a blank one falls
            // back to the add-email deep link with no address.
            val url = yahooConnectionUseCase.getYahooUrl(false)
            if (url.isNotBlank()) {
                _startYahooOAuth.tryEmit(url)
            } else {
                navigateToAddEmail()
            }
        }
    }

    fun handleConnectEmailClicked(email: Email) {
        // Set before the lookup starts so the row shows as busy and the refresh loop skips
        // refreshUser; it is cleared once the lookup returns, before either branch runs.
        checkingEmail.value = email
        viewModelScope.launch {
            val emailAddr = email.address
            // Takes the text after the last "@"; an address with no "@" is used whole as the
            // domain.
            val domain = emailAddr.split("@").last()
            val result = connectEmailRepository.getProvider(domain)
            checkingEmail.value = null
            when (result) {
                is DataResult.Success -> {
                    val data = result.value
                    val provider = data.provider
                    val status = getEmailProviderStatus(provider)
                    if (status.isSupported()) {
                        // The reconnect tap is tracked only for disconnected emails, and both
                        // cases then open add-email filled in with the address.
                        if (email.connection_status == EmailConnectionStatus.DISCONNECTED) {
                            eventManager.track(
                                TrackEvent.Tapped(
                                    TappedAction.RECONNECT_EMAIL,
                                    null,
                                ),
                            )
                        }
                        navigateToAddEmail(emailAddr)
                    } else {
                        // Can't connect
                        val isTempNotSupported = status == GetEmailProviderStatusUseCase.Status.TEMPORARILY_NOT_SUPPORTED
                        // Providers that are unsupported, whether temporarily or not, go to the
                        // unknown-provider screen with the provider's display-name resource.
                        launchUnknownProviderUI(provider.displayName, isTempNotSupported)
                    }
                }

                is DataResult.Failure -> {
                    result.showErrorMessage(true)
                }
            }
        }
    }

    fun handleDeleteEmailConfirmation(email: Email) {
        // The handler element catches exceptions thrown by the unlink coroutine and gives the same
        // cleared state and error message as a Failure result.
        viewModelScope.launch(
            CoroutineExceptionHandlerElement(this@ConnectedAccountsViewModel),
        ) {
            val result = userRepository.userService.unlinkEmail(email)
            if (result is DataResult.Failure) {
                result.showErrorMessage(true)
                _showError.tryEmit(R.string.unlink_failed)
                checkingEmail.value = null
            } else {
                // Only a connected email updates the user's connected-email count; currentUser is
                // read before refreshUser runs.
                if (email.connection_status == EmailConnectionStatus.CONNECTED) {
                    val currentUser = sessionManager.currentUser
                    userRepository.updateLastConnectedEmailsCount(currentUser, true)
                }
                // After a successful unlink the user is refreshed, all local orders are deleted
                // and the unlink is tracked, in that order.
                sessionManager.refreshUser()
                orderRepository.deleteAllOrders()
                eventManager.track(TrackEvent.AccountUnlinked)
                checkingEmail.value = null
            }
        }
    }

    // Clears the checking state and reports an unlink failure.
    private class CoroutineExceptionHandlerElement(
        private val model: ConnectedAccountsViewModel,
    ) : AbstractCoroutineContextElement(
            CoroutineExceptionHandler.Key
        ), CoroutineExceptionHandler {
        /**
         * Runs for uncaught exceptions in the coroutine it is attached to, and tryEmit keeps it
         * from suspending.
         */
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            model.checkingEmail.value = null
            model._showError.tryEmit(R.string.unlink_failed)
        }
    }

    /**
     * Only the refresh loop stops; a badge update already launched by onResume keeps running.
     */
    override fun onPause(owner: LifecycleOwner) {
        userRefreshFlowJob?.cancel()
    }

    override fun onResume(owner: LifecycleOwner) {
        // mark the connected accounts badge as seen
        viewModelScope.launch(dispatchers.io) {
            val user = sessionManager.currentUser
            // Acts only when the flag is exactly false, so a null user skips it, and when the
            // badge use case agrees. The stored row is copied with the flag set, and nothing is
            // written if no row exists.
            if (user?.hasSeenConnectedAccountsWithBadge == false && shouldShowEmailBadge(user, false)) {
                val userDb = userRepository.userDb
                val storedUser = userDb.userDao().getUser()
                if (storedUser != null) {
                    userDb.userDao().update(
                        storedUser.copy(
                            hasSeenConnectedAccountsWithBadge = true,
                        ),
                    )
                }
            }
        }

        // the spinner is only shown for the first refresh
        userRefreshFlowJob =
            viewModelScope.launch(dispatchers.io) {
                // The first pass sets loading true, refreshes and sets it false; later passes
                // refresh silently every three seconds until the job is cancelled.
                var showLoading = true
                while (isActive) {
                    if (showLoading) {
                        _isLoading.value = true
                    }
                    // While a connect lookup is running the refresh is skipped, but the loop keeps
                    // its timing.
                    if (checkingEmail.value == null) {
                        sessionManager.refreshUser()
                    }
                    if (showLoading) {
                        _isLoading.value = false
                    }
                    showLoading = false
                    // delay can be cancelled, so cancelling in onPause usually ends the loop here,
                    // between refreshes.
                    delay(3.seconds)
                }
            }
    }

    companion object {
        /**
         * SavedStateHandle key behind isInEditModeFlow.
         */
        private const val STATE_IN_EDIT_MODE = "isInEditMode"
    }
}
