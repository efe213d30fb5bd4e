/*
 * Drives the screen that starts linking an email account, turning user taps into UI state and
 * one-shot events that the screen collects. Navigation arguments are read once from the
 * SavedStateHandle and decide the provider, the entry source and where each flow leads. Continue
 * sends Gmail to a Google account-picker intent, Microsoft providers to an MSAL status check, and
 * Yahoo to a fetched URL; other providers go to a walkthrough or a connect screen. Every event
 * flow has no replay, so an event emitted while nothing collects is lost. As a lifecycle observer
 * it sends analytics on create or resume, depending on whether the entry source is onboarding.
 */
package com.soltezo.app.ui.emailConnection.providerLanding

import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections

import com.soltezo.app.analytics.events.ConnectionSource
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.featureFlag.FeatureFlagManager
import com.soltezo.app.api.model.EmailProvider
import com.soltezo.app.api.repository.UserRepository
import com.soltezo.app.core.utils.DevOptions
import com.soltezo.app.feature.email.connection.GmailConnectionUseCase
import com.soltezo.app.feature.email.connection.MicrosoftConnectionUseCase
import com.soltezo.app.feature.email.connection.YahooConnectionUseCase
import com.soltezo.app.ui.emailConnection.EmailConnectionFlowMonitor
import com.soltezo.app.ui.onboarding.GetSkipConnectionPopupDataUseCase
import com.soltezo.app.ui.onboarding.emailEducation.DefaultEmailEducationMonitoring
import com.soltezo.app.ui.onboarding.emailEducation.EmailEducationMonitoring

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ProviderLandingViewModel @Inject constructor(
    private val handle: SavedStateHandle,
    private val userRepository: UserRepository,
    private val dispatchers: CoroutineDispatchProvider,
    private val emailConnectionMonitor: EmailConnectionFlowMonitor,
    onboardingMonitor: DefaultEmailEducationMonitoring,
    private val featureFlagManager: FeatureFlagManager,
    private val getSkipConnectionPopupData: GetSkipConnectionPopupDataUseCase,
    devOptions: DevOptions,
    val microsoftConnectionUseCase: MicrosoftConnectionUseCase,
    val gmailConnectionUseCase: GmailConnectionUseCase,
    val yahooConnectionUseCase: YahooConnectionUseCase,
) : ViewModel(), DefaultLifecycleObserver {

    private val onboardingMonitor: EmailEducationMonitoring = onboardingMonitor

    // The args are read reflectively from the saved state handle
    private val args by lazy {
        ProviderLandingFragmentArgs::class.java
            .getMethod("fromSavedStateHandle", SavedStateHandle::class.java)
            .invoke(null, handle) as ProviderLandingFragmentArgs
    }
    private val providerConnectionInfo = args.providerConnectionInfo

    /**
     * Built from the navigation arguments and the provider-picker dev option. The later copy calls
     * change only the spinner, the skip dialog flag and the skip popup data.
     */
    private val _uiState = MutableStateFlow(
        ProviderLandingUiState(
            args.providerConnectionInfo.emailAddress,
            args.providerConnectionInfo.provider,
            devOptions.showProviderPicker,
            true,
            false,
            null,
        )
    )
    val uiState = _uiState.asStateFlow()

    /**
     * With a buffer of one and DROP_LATEST, a second direction emitted before the first is
     * collected is discarded, so the first one wins.
     */
    private val _navigation = MutableSharedFlow<NavDirections>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST,
    )
    val navigation = _navigation.asSharedFlow()

    private val _popExitNavigation = MutableSharedFlow<String>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST,
    )
    // Argument for the pop exit. Empty means do not set any argument
    val popExitNavigation = _popExitNavigation.asSharedFlow()


    val offlineDialog = MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_LATEST).asSharedFlow()


    private val _showPrivacyInfo = MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_LATEST)
    val showPrivacyInfo = _showPrivacyInfo.asSharedFlow()

    private val _startGoogleOAuth = MutableSharedFlow<Intent>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_LATEST)
    val startGoogleOAuth = _startGoogleOAuth.asSharedFlow()

    private val _startMicrosoftOAuth = MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_LATEST)
    val startMicrosoftOAuth = _startMicrosoftOAuth.asSharedFlow()

    private val _startYahooOAuth = MutableSharedFlow<String>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_LATEST)
    val startYahooOAuth = _startYahooOAuth.asSharedFlow()

    /**
     * Unlike the other event flows, this one uses DROP_OLDEST, so if two emissions pile up, the
     * newest is kept.
     */
    private val _providerNotSupported = MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val providerNotSupported = _providerNotSupported.asSharedFlow()


    /**
     * Runs on the io dispatcher so the MSAL check happens off the main thread. Non-Microsoft
     * providers leave the loading state at once.
     */
    init {
        // For Microsoft providers, check the MSAL status before leaving the loading state
        viewModelScope.launch(dispatchers.io) {
            when (providerConnectionInfo.provider) {
                EmailProvider.OUTLOOK,
                EmailProvider.HOTMAIL,
                EmailProvider.MICROSOFT,
                EmailProvider.EXCHANGE,
                    -> {
                    microsoftConnectionUseCase.checkMicrosoftMSALStatus(
                        onReady = {
                            _uiState.update {
                                it.copy(showLoadingSpinner = false)
                            }
                        },
                        onUnavailable = {
                            if (args.connectionSource == ConnectionSource.ONBOARDING) {
                                _popExitNavigation.tryEmit("")
                            } else {
                                _providerNotSupported.tryEmit(Unit)
                            }
                        },
                    )
                }
                else -> {
                    _uiState.update {
                        it.copy(showLoadingSpinner = false)
                    }
                }
            }
        }
    }

    /**
     * A named callable that emits the Microsoft OAuth start event, passed to
     * checkMicrosoftMSALStatus as its onReady callback.
     */
    private class StartMicrosoftOAuthAction(private val model: ProviderLandingViewModel): () -> Unit {
        override fun invoke() {
            model._startMicrosoftOAuth.tryEmit(Unit)
        }
    }

    /**
     * The onUnavailable counterpart, which emits the not-supported event whatever the connection
     * source.
     */
    private class ProviderNotSupportedAction(private val model: ProviderLandingViewModel): () -> Unit {
        override fun invoke() {
            model._providerNotSupported.tryEmit(Unit)
        }
    }

    /**
     * Clears the spinner and pops the screen. A null direction becomes an empty string, so the pop
     * sets no argument.
     */
    fun determineConnectionSuccessfulDirection(successDirection: String?) {
        _uiState.update {
            it.copy(showLoadingSpinner = false)
        }
        _popExitNavigation.tryEmit(successDirection ?: "")
    }

    /**
     * Called directly and from the Yahoo path when no URL is returned. An empty startUrl leads to
     * the lets-connect screen; any other value leads to the walkthrough. Both carry the same four
     * arguments.
     */
    fun handleNotOAuth() {
        val direction = if (providerConnectionInfo.startUrl.isEmpty()) {
            // No start URL: show the lets-connect screen
            ProviderLandingFragmentDirections.actionProviderLandingFragmentToLetsConnectFragment(
                connectionSource = args.connectionSource,
                providerConnectionInfo = providerConnectionInfo,
                successSource = args.successSource,
                openVariableOnboarding = args.openVariableOnboarding,
            )
        } else {
            // Clear the last known URL before the walkthrough starts
            providerConnectionInfo.lastKnownUrl = null
            ProviderLandingFragmentDirections.actionProviderLandingFragmentToProviderWalkthroughFragment(
                connectionSource = args.connectionSource,
                providerConnectionInfo = providerConnectionInfo,
                successSource = args.successSource,
                openVariableOnboarding = args.openVariableOnboarding,
            )
        }
        _uiState.update {
            it.copy(showLoadingSpinner = false)
        }
        _navigation.tryEmit(direction)
    }


    /**
     * Only clears the spinner, leaving the user on this screen to retry.
     */
    fun handleResultNotOkay() {
        _uiState.update {
            it.copy(showLoadingSpinner = false)
        }
    }

    /**
     * The false argument is passed to getYahooUrl as it stands. A blank result, including
     * whitespace only, falls back to handleNotOAuth.
     */
    private suspend fun handleYahooContinue() {
        // Get the Yahoo URL and open it in the in-app browser
        val yahooUrl = yahooConnectionUseCase.getYahooUrl(false)
        if (yahooUrl.isBlank()) {
            // No URL: fall back to the non-OAuth flow
            handleNotOAuth()
        } else {
            _startYahooOAuth.tryEmit(yahooUrl)
        }
    }

    /**
     * The spinner is turned on before the coroutine starts, so it shows even while the provider
     * work suspends. Each branch either emits an event for the screen or goes through
     * handleNotOAuth.
     */
    fun handleContinue() {
        _uiState.update { it.copy(showLoadingSpinner = true) }
        viewModelScope.launch {
            val provider = providerConnectionInfo.provider
            when {
                provider == EmailProvider.GMAIL -> _startGoogleOAuth.tryEmit(gmailConnectionUseCase.getGoogleChooseAccountIntent())
                // Unlike init, this branch also blocks a non-onboarding fallback: from any source,
                // unavailable MSAL shows the not-supported message.
                provider.isMicrosoft() -> microsoftConnectionUseCase.checkMicrosoftMSALStatus(
                    onReady = StartMicrosoftOAuthAction(this@ProviderLandingViewModel),
                    onUnavailable = ProviderNotSupportedAction(this@ProviderLandingViewModel),
                )
                provider == EmailProvider.YAHOO -> handleYahooContinue()
                else -> handleNotOAuth()
            }
        }
    }

    /**
     * Fetches the popup data only on the first tap. Later taps reuse the stored value, because the
     * elvis keeps any non-null skipPopupData.
     */
    fun handleSkipTapped() {
        _uiState.update {
            it.copy(showSkipConfirmationDialog = true, skipPopupData = it.skipPopupData ?: getSkipConnectionPopupData())
        }
    }

    fun handleSkipCancelled() {
        _uiState.update { it.copy(showSkipConfirmationDialog = false) }
    }

    fun onSkipConfirmationDialogDismiss() {
        _uiState.update { it.copy(showSkipConfirmationDialog = false) }
    }

    /**
     * Sends the known email to the picker but not the full providerConnectionInfo. The spinner is
     * left as it is.
     */
    fun handleChooseDifferentProvider() {
        _navigation.tryEmit(
            ProviderLandingFragmentDirections.actionProviderLandingFragmentToProviderPickerFragment(
                connectionSource = args.connectionSource,
                openVariableOnboarding = args.openVariableOnboarding,
                email = args.providerConnectionInfo.emailAddress,
                successSource = args.successSource,
            )
        )
    }

    fun privacyClicked() {
        _showPrivacyInfo.tryEmit(Unit)
    }

    /**
     * The pop emission waits for skipDispatcherConnection to return. If that call throws, the
     * coroutine ends and the screen stays.
     */
    fun handleSkipConfirmed() {
        viewModelScope.launch {
            userRepository.skipDispatcherConnection()
            _popExitNavigation.tryEmit("")
        }
    }

    /**
     * Fires once per lifecycle creation and tracks only entries that are not from onboarding,
     * using the provider's event name and the source value.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        if (args.connectionSource != ConnectionSource.ONBOARDING) {
            // Track if not in the onboarding page
            val provider = args.providerConnectionInfo.provider
            val connectionSource = args.connectionSource
            emailConnectionMonitor.eventManager.track(
                TrackEvent.EmailProviderLandingViewed(provider.eventName, connectionSource.value)
            )
        }
    }

    /**
     * Fires on every resume, so returning to the screen logs the onboarding view again.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (args.connectionSource == ConnectionSource.ONBOARDING) {
            // Track if IS in the onboarding page
            val provider = args.providerConnectionInfo.provider.toEventProvider()
            val emailDomain = args.providerConnectionInfo.emailAddress.split("@").last()
            (onboardingMonitor as DefaultEmailEducationMonitoring).eventManager.track(
                TrackEvent.GrowthOnboardingEmailEducationScreenViewed(provider, emailDomain)
            )
        }
    }

}
