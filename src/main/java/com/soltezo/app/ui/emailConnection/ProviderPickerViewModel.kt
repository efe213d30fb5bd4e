/*
 * Loads per-provider connection details and turns a provider tap into a navigation event that
 * carries them. setup launches a fetch in viewModelScope and fills providerMap with an entry for
 * each of seven providers. handleProviderPicked records the tap, looks the provider up, and posts
 * NavDirections holding that entry plus the connectionSource, successSource and
 * openVariableOnboardingOption the host assigned. Because these fields are lateinit, emailAddress
 * must be set before the fetch returns, and connectionSource and successSource before any tap that
 * finds info.
 */
package com.soltezo.app.ui.emailConnection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections

import com.soltezo.app.analytics.events.ConnectionSource
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.model.EmailProvider
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.model.Event
import com.soltezo.app.core.repositories.model.ProviderConnectionInfo
import com.soltezo.app.core.repositories.model.ProviderConnectionInfoResponse
import com.soltezo.app.feature.email.connection.GetEmailProviderUseCase
import com.soltezo.app.ui.variableOnboarding.model.OpenVariableOnboardingOption

import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ProviderPickerViewModel @Inject constructor(
    private val dispatchers: CoroutineDispatchProvider,
    private val eventManager: EventManager,
    val monitor: EmailConnectionFlowMonitor,
    private val getEmailProvider: GetEmailProviderUseCase,
) : ViewModel() {
    @JvmField val _showSkipDialog = MutableLiveData<Event<Unit>>()
    val showSkipDialog: LiveData<Event<Unit>> = _showSkipDialog

    private val _navigation = MutableLiveData<Event<NavDirections>>()
    val navigation: LiveData<Event<NavDirections>> = _navigation

    val _popExitNavigation = MutableLiveData<Event<Unit>>()
    val popExitNavigation: LiveData<Event<Unit>> = _popExitNavigation

    /**
     * Keys are the seven providers listed in setup. A value is null when the response was null or
     * had no matching entry. The map stays unassigned until the fetch coroutine finishes, so reads
     * check isInitialized first.
     */
    lateinit var providerMap: Map<EmailProvider, ProviderConnectionInfo?>

    /**
     * Passed through unchanged as openVariableOnboarding. DONT_OPEN is also the value the args
     * class falls back to when that key is absent.
     */
    var openVariableOnboardingOption: OpenVariableOnboardingOption = OpenVariableOnboardingOption.DONT_OPEN
    /**
     * Read by getInfoForSpecificProvider for every provider that has info. If it is unset when the
     * fetch returns, the coroutine throws UninitializedPropertyAccessException.
     */
    lateinit var emailAddress: String
    lateinit var successSource: String
    lateinit var connectionSource: ConnectionSource

    /**
     * Each call launches a new fetch, and the last one to finish decides providerMap. If the view
     * model is cleared before a fetch completes, the job is cancelled and providerMap may never be
     * assigned.
     */
    fun setup() {
        viewModelScope.launch {
            val response = getEmailProvider.fetchProviderConnectionInfo()
            providerMap =
                mapOf(
                    EmailProvider.GMAIL to getInfoForSpecificProvider(EmailProvider.GMAIL, response),
                    EmailProvider.YAHOO to getInfoForSpecificProvider(EmailProvider.YAHOO, response),
                    EmailProvider.EXCHANGE to getInfoForSpecificProvider(EmailProvider.EXCHANGE, response),
                    EmailProvider.OUTLOOK to getInfoForSpecificProvider(EmailProvider.OUTLOOK, response),
                    EmailProvider.HOTMAIL to getInfoForSpecificProvider(EmailProvider.HOTMAIL, response),
                    EmailProvider.AOL to getInfoForSpecificProvider(EmailProvider.AOL, response),
                    EmailProvider.IMAP to getInfoForSpecificProvider(EmailProvider.IMAP, response),
                )
        }
    }

    private fun getInfoForSpecificProvider(
        provider: EmailProvider,
        response: ProviderConnectionInfoResponse?,
    ): ProviderConnectionInfo? {
        // Matching uses provider.value rather than the enum itself, and if several entries share a
        // value the first one wins. Example: a response whose entries match only GMAIL and IMAP
        // leaves the other five keys of providerMap null.
        val specificInfo = response?.providers?.find { it.provider == provider.value }
        return specificInfo?.let {
            // Copies startURL and steps from the matched entry, attaches emailAddress, and always
            // passes null as the last argument.
            ProviderConnectionInfo(
                provider,
                it.startURL,
                it.steps,
                emailAddress,
                null,
            )
        }
    }

    /**
     * The tap is tracked even when the provider has no connection info, and in that case nothing
     * navigates. Before setup's fetch has completed providerMap is unassigned, so nothing
     * navigates then either.
     */
    fun handleProviderPicked(provider: EmailProvider) {
        eventManager.track(TrackEvent.EmailProviderSelectionTapped(provider = provider.eventName))
        val providerInfo = if (::providerMap.isInitialized) providerMap[provider] else null
        if (providerInfo != null) {
            // Because postValue delivers on the main thread, if several taps post before delivery,
            // observers see only the last value.
            _navigation.postValue(
                Event(
                    if (connectionSource == ConnectionSource.ONBOARDING) {
                        ProviderPickerFragmentDirections
                            .actionProviderPickerFragmentToProviderLandingFragment(
                                connectionSource = connectionSource,
                                providerConnectionInfo = providerInfo,
                                successSource = successSource,
                                openVariableOnboarding = openVariableOnboardingOption
                            )
                    } else {
                        ProviderPickerFragmentDirections
                            .actionProviderPickerFragmentToProviderLandingFragment(
                                connectionSource = connectionSource,
                                providerConnectionInfo = providerInfo,
                                successSource = successSource,
                                openVariableOnboarding = openVariableOnboardingOption
                            )
                    },
                ),
            )
        }
    }
}
