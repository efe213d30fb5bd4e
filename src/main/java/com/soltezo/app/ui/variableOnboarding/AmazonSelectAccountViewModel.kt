/*
 * Lists the current user's verified linked emails and moves the screen on to the next step. A
 * collector started in init watches the session's user flow: exactly one verified email navigates
 * straight on, while any other count is published as the list. A tap on connect-email looks up the
 * address's provider and its first connection step. Depending on that step, it opens an
 * unknown-provider deep link, navigates to the email connection graph, or emits a Gmail intent or
 * Microsoft address for the UI to start OAuth. Lifecycle callbacks check MSAL status on create and
 * refresh the user on each resume.
 */
package com.soltezo.app.ui.variableOnboarding

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltezo.app.analytics.events.ConnectionSource
import com.soltezo.app.analytics.events.CustomOpenedFromValues
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.SessionManager
import android.content.Intent
import androidx.navigation.NavDirections
import com.soltezo.app.api.model.Email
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
import com.soltezo.app.ui.armorPiercer.ArmorPiercerFragmentDirections
import com.soltezo.app.ui.variableOnboarding.model.OpenVariableOnboardingOption
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AmazonSelectAccountViewModel @Inject constructor(
    val handle: SavedStateHandle,
    val sessionManager: SessionManager,
    private val dispatchers: CoroutineDispatchProvider,
    val eventManager: EventManager,
    private val deepLinkManager: DeepLinkManager,
    private val getEmailProvider: GetEmailProviderUseCase,
    private val getConnectionFirstStep: GetConnectionFirstStepUseCase,
    val gmailConnectionUseCase: GmailConnectionUseCase,
    val microsoftConnectionUseCase: MicrosoftConnectionUseCase,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Parsed from the saved state on first access, but successSource below reads it during
     * construction, so parsing always happens when the ViewModel is built.
     */
    private val args: AmazonSelectAccountFragmentArgs by lazy {
        AmazonSelectAccountFragmentArgs.fromSavedStateHandle(handle)
    }

    /**
     * Computed once at construction from the openedFrom value and passed unchanged to every email
     * connection navigation.
     */
    val successSource = "Select Amazon - ${args.openedFrom.value}"

    /**
     * With no replay and a one-slot buffer that drops the oldest, tryEmit never suspends. An
     * intent emitted while nothing collects is lost, and a slow collector only sees the newest
     * pending one.
     */
    private val _startGmailConnection = MutableSharedFlow<Intent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val startGmailConnection: SharedFlow<Intent> = _startGmailConnection.asSharedFlow()

    /**
     * Same delivery rules as the Gmail flow, but it carries the email address that the UI hands to
     * the Microsoft sign-in.
     */
    private val _startMicrosoftConnection = MutableSharedFlow<String>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val startMicrosoftConnection: SharedFlow<String> = _startMicrosoftConnection.asSharedFlow()

    val _emailEntries = MutableStateFlow<List<Email>>(emptyList())
    val emailEntries: StateFlow<List<Email>> = _emailEntries.asStateFlow()

    /**
     * Because a StateFlow keeps its last value, a collector that subscribes later still receives
     * the most recent direction until a newer one replaces it.
     */
    val _navigation = MutableStateFlow<Event<NavDirections>?>(null)
    val navigation: StateFlow<Event<NavDirections>?> = _navigation.asStateFlow()

    val _showConnectEmailPopup = MutableStateFlow<Event<Email>?>(null)
    val showConnectEmailPopup: StateFlow<Event<Email>?> = _showConnectEmailPopup.asStateFlow()

    val _showReconnectEmailPopup = MutableStateFlow<Event<Email>?>(null)
    val showReconnectEmailPopup: StateFlow<Event<Email>?> = _showReconnectEmailPopup.asStateFlow()

    val _showAmazonPopupForEmail = MutableStateFlow<Event<String>?>(null)
    val showAmazonPopupForEmail: StateFlow<Event<String>?> = _showAmazonPopupForEmail.asStateFlow()

    /**
     * Read when a direction is built, so it must be set before navigation is triggered to affect
     * that navigation.
     */
    var openVariableOnboardingOption = OpenVariableOnboardingOption.DONT_OPEN

    init {
        // Runs for every non-null user emission, not just the first, so each refreshed user
        // re-evaluates the list.
        viewModelScope.launch(dispatchers.io) {
            sessionManager.userFlow.filterNotNull().collect {
                val emails = it.linkedEmails.filter { email -> email.isVerified }

                // A single verified email skips the selection list
                if (emails.size == 1) {
                    // Example: three linked emails with one verified lead here with the popup
                    // variant; zero verified publishes an empty list. In this branch emailEntries
                    // keeps whatever it held before.
                    navigateToEmailSelected(emails[0].address, true)
                } else {
                    _emailEntries.value = emails
                }
            }
        }
    }

    /**
     * Both values are interpolated into the query without encoding; the provider name is the Int
     * displayName, not text.
     */
    private fun launchUnknownProviderUI(temporarilyNotSupported: Boolean, providerName: Int) {
        deepLinkManager.navigateToDeepLink(
            "route://unknownProvider?temporarilyNotSupported=$temporarilyNotSupported&providerName=$providerName",
        )
    }

    fun handleConnectEmailClicked(email: String, isReconnect: Boolean) {
        // Tracked synchronously before the provider lookup, so the tap is recorded even if the
        // later steps end in an unsupported-provider screen.
        eventManager.track(
            TrackEvent.Tapped(
                if (isReconnect) TappedAction.EMAIL_RECONNECT_FOR_AMAZON_POPUP_CONNECT_EMAIL else TappedAction.EMAIL_NEEDED_FOR_AMAZON_POPUP_CONNECT_EMAIL,
                null,
            ),
        )

        viewModelScope.launch(dispatchers.io) {
            // A failed lookup falls back to UNKNOWN, so the step lookup always receives a
            // provider.
            val provider = getEmailProvider(email) ?: EmailProvider.UNKNOWN
            when (getConnectionFirstStep(provider)) {
                FirstConnectionStep.NOT_AVAILABLE -> {
                    launchUnknownProviderUI(false, provider.displayName)
                }

                FirstConnectionStep.TEMPORARILY_NOT_AVAILABLE -> {
                    launchUnknownProviderUI(true, provider.displayName)
                }

                FirstConnectionStep.START_NOT_OAUTH -> {
                    navigateToConnectEmail(email)
                }

                FirstConnectionStep.START_GMAIL_OAUTH -> {
                    _startGmailConnection.tryEmit(
                        gmailConnectionUseCase.getGoogleChooseAccountIntent(),
                    )
                }

                FirstConnectionStep.START_MICROSOFT_OAUTH -> {
                    _startMicrosoftConnection.tryEmit(email)
                }

                // Yahoo goes through the same in-app connection graph as non-OAuth providers
                // rather than through a separate flow.
                FirstConnectionStep.START_YAHOO_OAUTH -> {
                    navigateToConnectEmail(email)
                }
            }
        }
    }

    fun navigateToConnectEmail(email: String) {
        // Only a PROFILE origin maps to the profile source; every other origin counts as variable
        // onboarding.
        val source = if (args.openedFrom == CustomOpenedFromValues.PROFILE) {
            ConnectionSource.PROFILE
        } else {
            ConnectionSource.VARIABLE_ONBOARDING
        }

        _navigation.value = Event(
            HelperModule.actionToEmailConnectionNavGraph(
                connectionSource = source,
                email = email,
                successSource = successSource,
                openVariableOnboarding = openVariableOnboardingOption,
            ),
        )
    }

    fun navigateToEmailSelected(email: String, showPopup: Boolean) {
        // The popup variant comes from this screen's own directions, while the plain variant uses
        // the armor piercer fragment's directions class.
        val direction = if (showPopup) {
            AmazonSelectAccountFragmentDirections.toArmorPiercerNavGraphWithPopup(
                email = email,
                openedFrom = args.openedFrom,
                openVariableOnboarding = openVariableOnboardingOption,
            )
        } else {
            ArmorPiercerFragmentDirections.toArmorPiercerNavGraph(
                email = email,
                openedFrom = args.openedFrom,
                openVariableOnboarding = openVariableOnboardingOption,
            )
        }

        _navigation.value = Event(direction)
    }

    /**
     * Takes effect only when this ViewModel observes a lifecycle, and then runs once as that
     * lifecycle is created.
     */
    override fun onCreate(owner: LifecycleOwner) {
        microsoftConnectionUseCase.checkMicrosoftMSALStatus()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        // The refresh runs off the main thread on each resume; any updated user that userFlow then
        // emits is handled by the collector started in init.
        viewModelScope.launch(dispatchers.io) {
            sessionManager.refreshUser()
        }
    }
}
