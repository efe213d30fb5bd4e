/*
 * Drives the data-privacy onboarding screen: it reads the navigation arguments lazily from the
 * SavedStateHandle and derives the initial UI state from whether an email was passed. On the
 * connect-email tap it resolves the provider and its first connection step. Depending on that step
 * it opens the unknown-provider deep link, emits navigation to the email-connection graph, or
 * emits a Gmail account-chooser Intent or the email for Microsoft OAuth on one-shot flows the UI
 * collects.
 */
package com.soltezo.app.ui.onboarding.dataPrivacy

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.soltezo.app.analytics.events.ConnectionSource
import com.soltezo.app.analytics.events.CustomOpenedFromValues
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.model.EmailProvider
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.model.Event
import com.soltezo.app.deeplinks.DeepLinkManager
import com.soltezo.app.feature.email.connection.GetConnectionFirstStepUseCase
import com.soltezo.app.feature.email.connection.GetConnectionFirstStepUseCase.Companion.FirstConnectionStep
import com.soltezo.app.feature.email.connection.GetEmailProviderUseCase
import com.soltezo.app.feature.email.connection.GmailConnectionUseCase
import com.soltezo.app.feature.email.connection.MicrosoftConnectionUseCase
import com.soltezo.app.inject.HelperModule
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DataPrivacyViewModel @Inject constructor(
    handle: SavedStateHandle,
    val dispatchers: CoroutineDispatchProvider,
    val eventManager: EventManager,
    val deepLinkManager: DeepLinkManager,
    val getEmailProvider: GetEmailProviderUseCase,
    val getConnectionFirstStep: GetConnectionFirstStepUseCase,
    val gmailConnectionUseCase: GmailConnectionUseCase,
    val microsoftConnectionUseCase: MicrosoftConnectionUseCase,
) : ViewModel() {

    val successSource = CustomOpenedFromValues.VARIABLE_ONBOARDING.value

    /**
     * With replay 0 and a one-slot buffer that drops the oldest item, tryEmit never suspends; if
     * no collector is subscribed the value is discarded, so the UI must be collecting before a
     * tap.
     */
    val _startGmailConnection = MutableSharedFlow<Intent?>(
        replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val startGmailConnection = _startGmailConnection.asSharedFlow()

    val _startMicrosoftConnection = MutableSharedFlow<String>(
        replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val startMicrosoftConnection = _startMicrosoftConnection.asSharedFlow()

    val _navigatePopBack = MutableLiveData<Event<String>>()
    val navigatePopBack: MutableLiveData<Event<String>> = _navigatePopBack

    val _navigation = MutableSharedFlow<NavDirections>(
        replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val navigation = _navigation.asSharedFlow()

    // Resolved reflectively, the way generated navigation args are looked up.
    val arguments: DataPrivacyFragmentArgs by lazy {
        // Invoking with a null receiver works because @JvmStatic makes fromSavedStateHandle a
        // static Java method; the lazy delegate runs this once, first triggered by the _uiState
        // initializer below.
        DataPrivacyFragmentArgs::class.java
            .getMethod("fromSavedStateHandle", SavedStateHandle::class.java)
            .invoke(null, handle) as DataPrivacyFragmentArgs
    }

    /**
     * For example, email = null gives showConnectEmailButton = false; showRouteUserDataPolicy
     * starts false and nothing in this class changes it.
     */
    val _uiState = MutableStateFlow(
        DataPrivacyUiState(
            showConnectEmailButton = arguments.email != null,
            showRouteUserDataPolicy = false,
        )
    )
    val uiState: StateFlow<DataPrivacyUiState> = _uiState.asStateFlow()

    /**
     * Runs in viewModelScope so the use-case calls happen in a coroutine; a missing email becomes
     * an empty string, and a null provider result falls back to EmailProvider.UNKNOWN.
     */
    fun handleConnectEmailClicked() = viewModelScope.launch {
        val email = arguments.email ?: ""
        val provider = getEmailProvider.invoke(email) ?: EmailProvider.UNKNOWN
        // Yahoo OAuth and non-OAuth steps share one branch and both go to the generic
        // email-connection graph with the typed address.
        when (getConnectionFirstStep.invoke(provider)) {
            FirstConnectionStep.NOT_AVAILABLE -> launchUnknownProviderUI(false, provider.displayName)
            FirstConnectionStep.TEMPORARILY_NOT_AVAILABLE -> launchUnknownProviderUI(true, provider.displayName)
            FirstConnectionStep.START_YAHOO_OAUTH,
            FirstConnectionStep.START_NOT_OAUTH -> navigateToConnectEmail(arguments.email ?: "")
            // The emitted Intent may be null, as the flow's element type allows.
            FirstConnectionStep.START_GMAIL_OAUTH -> _startGmailConnection.tryEmit(gmailConnectionUseCase.getGoogleChooseAccountIntent())
            // Microsoft OAuth receives the raw email, empty when no email argument was given.
            FirstConnectionStep.START_MICROSOFT_OAUTH -> _startMicrosoftConnection.tryEmit((arguments.email ?: ""))
        }
    }

    /**
     * The flag and the Int displayName are interpolated as query values; for example true and 42
     * give temporarilyNotSupported=true&providerName=42.
     */
    private fun launchUnknownProviderUI(temporarilyNotSupported: Boolean, providerName: Int) {
        deepLinkManager.navigateToDeepLink("route://unknownProvider?temporarilyNotSupported=$temporarilyNotSupported&providerName=$providerName")
    }

    private fun navigateToConnectEmail(emailAddress: String) {
        // Forwards this screen's openVariableOnboarding option into the connection graph, so the
        // caller's choice carries past this screen.
        _navigation.tryEmit(
            HelperModule.actionToEmailConnectionNavGraph(
                connectionSource = ConnectionSource.VARIABLE_ONBOARDING,
                email = emailAddress,
                successSource = CustomOpenedFromValues.VARIABLE_ONBOARDING.value,
                openVariableOnboarding = arguments.openVariableOnboarding
            )
        )
    }
}
