/*
 * Picks the email-connection screen to open next and publishes it as an Event wrapping
 * NavDirections on the navigation LiveData. determineDestination runs on the main dispatcher and
 * shows the loading indicator. It checks, in priority order, for a deeplink verification code,
 * then a blank email, then resolves the provider. It then hides the indicator and posts the
 * result. getAddEmailScreen uses a feature flag to choose between two add-email screens.
 * determineProviderLandingScreen uses the provider found from the address and two support checks
 * to choose a bottom sheet, a lets-connect screen, a walkthrough or a provider landing screen.
 */
package com.soltezo.app.ui.emailConnection

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections

import com.soltezo.app.analytics.events.ConnectionSource
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.featureFlag.FeatureFlagManager
import com.soltezo.app.api.featureFlag.FeatureFlagType
import com.soltezo.app.api.model.EmailProvider
import com.soltezo.app.core.model.Event
import com.soltezo.app.core.repositories.model.ProviderConnectionInfo
import com.soltezo.app.core.utils.LoadingIndicator
import com.soltezo.app.feature.email.connection.GetEmailProviderStatusUseCase
import com.soltezo.app.feature.email.connection.GetEmailProviderUseCase
import com.soltezo.app.ui.variableOnboarding.model.OpenVariableOnboardingOption

import kotlinx.coroutines.launch

@HiltViewModel
class EmailConnectionViewModel @Inject constructor(
    private val dispatchers: CoroutineDispatchProvider,
    private val getEmailProviderStatus: GetEmailProviderStatusUseCase,
    private val loadingIndicator: LoadingIndicator,
    private val sessionManager: SessionManager,
    private val featureFlagManager: FeatureFlagManager,
    private val getEmailProvider: GetEmailProviderUseCase
) : ViewModel() {
    /**
     * Holds the latest chosen destination; determineDestination is the only method here that
     * writes it.
     */
    private val _navigation: MutableLiveData<Event<NavDirections>> = MutableLiveData()
    val navigation = _navigation
    fun getAddEmailScreen(
        source: ConnectionSource,
        openVariableOnboardingOption: OpenVariableOnboardingOption,
        successSource: String,
        email: String
    ): NavDirections {
        // A disabled flag routes to the ConnectEmail screen; otherwise the AddEmail screen opens.
        // Both get the same four arguments, and the email is passed through even when blank.
        return if (featureFlagManager.get(FeatureFlagType.FeatureYahooOAuth).isDisabled) {
             EmailConnectionFragmentDirections.actionEmailConnectionFragmentToConnectEmailFragment(
                connectionSource = source,
                openVariableOnboarding = openVariableOnboardingOption,
            successSource = successSource,
            email = email
            )

        } else {
             EmailConnectionFragmentDirections.actionEmailConnectionFragmentToAddEmailFragment(
                 connectionSource = source,
                 openVariableOnboarding = openVariableOnboardingOption,
                    successSource = successSource,
                    email = email
            )

        }
    }
    fun determineDestination(
        connectionSource: ConnectionSource,
        email: String,
        deeplinkVerificationCode: String,
        deeplinkEmailId: String,
        successSource: String,
        openVariableOnboardingOption: OpenVariableOnboardingOption,
    ) {
        // The indicator stays visible across the suspending provider lookup and is hidden only
        // after a destination has been chosen.
        viewModelScope.launch(dispatchers.main) {
            loadingIndicator.show()
            // Branch order matters: a non-empty verification code wins even when the email is
            // blank, so a deeplink always lands on the verify screen.
            val navDestination = when {
                deeplinkVerificationCode.isNotEmpty() -> EmailConnectionFragmentDirections.actionEmailConnectionFragmentToVerifyEmailFragment(
                    connectionSource, email, deeplinkVerificationCode, deeplinkEmailId, successSource, openVariableOnboardingOption)
                // isBlank treats whitespace-only input as no email, so it never reaches the
                // provider lookup.
                email.isBlank() -> getAddEmailScreen(connectionSource, openVariableOnboardingOption, successSource, email)
                else -> determineProviderLandingScreen(connectionSource,
                    email,
                    successSource,
                    openVariableOnboardingOption
                )
            }
            loadingIndicator.hide()
            // postValue delivers asynchronously to observers even though this coroutine is already
            // on the main dispatcher.
            _navigation.postValue(Event(navDestination))
        }
    }

    private suspend fun determineProviderLandingScreen(
        connectionSource: ConnectionSource,
        email: String,
        successSource: String,
        openVariableOnboardingOption: OpenVariableOnboardingOption
    ): NavDirections {
        // The result may be null; both branches below handle that case.
        val provider = getEmailProvider(email)
        // Unknown providers during onboarding and unsupported providers can't be connected yet
        return if (provider == EmailProvider.UNKNOWN && (connectionSource == ConnectionSource.ONBOARDING)
            ||
            provider != null && !(getEmailProviderStatus(provider).isSupported())
        ) {
            // temporarilyNotSupported is always false on this path.
            EmailConnectionFragmentDirections.actionEmailConnectionFragmentToWorkingOnMoreBottomSheetDialog(
                connectionSource = connectionSource, emailAddress = email, temporarilyNotSupported = false
            )
        } else {
            // This support check goes through getEmailProvider, not the getEmailProviderStatus use
            // case above, so providerInfo can be null for a provider that passed the earlier
            // check; null also results when provider is null.
            val providerInfo = provider?.let {
                if ((getEmailProvider.getEmailProviderStatus(it).isSupported())) {
                    getEmailProvider.setupProviderConnectionInfo(it, email)
                } else {
                    null
                }
            }
            if (providerInfo != null) {
                // Only VARIABLE_ONBOARDING splits by startUrl; every other source goes to the
                // provider landing screen.
                when (connectionSource) {
                    ConnectionSource.VARIABLE_ONBOARDING -> {
                        // An empty startUrl sends the user to the lets-connect screen, and a
                        // non-empty one sends them to the walkthrough.
                        if (providerInfo.startUrl.isEmpty()) {
                            EmailConnectionFragmentDirections.actionEmailConnectionFragmentToLetsConnectFragment(
                                connectionSource = connectionSource,
                                providerConnectionInfo = providerInfo,
                                successSource = successSource,
                                openVariableOnboarding = openVariableOnboardingOption
                            )
                        } else {
                            EmailConnectionFragmentDirections.actionEmailConnectionFragmentToProviderWalkthroughFragment(
                                connectionSource = connectionSource,
                                providerConnectionInfo = providerInfo,
                                successSource = successSource,
                                openVariableOnboarding = openVariableOnboardingOption
                            )
                        }
                    }

                    else -> {
                        EmailConnectionFragmentDirections.actionEmailConnectionFragmentToProviderLandingFragment(
                            connectionSource = connectionSource,
                            providerConnectionInfo = providerInfo,
                            successSource = successSource,
                            openVariableOnboarding = openVariableOnboardingOption
                        )
                    }
                }
            } else {
                // Providers without a dedicated flow fall back to IMAP
                val providerPassed = when (provider) {
                    // These named providers keep their own value; null, UNKNOWN and every other
                    // value become IMAP.
                    EmailProvider.GMAIL, EmailProvider.YAHOO, EmailProvider.HOTMAIL,
                    EmailProvider.OUTLOOK, EmailProvider.EXCHANGE, EmailProvider.MICROSOFT -> {
                        provider
                    }

                    else -> {
                        EmailProvider.IMAP
                    }
                }
                // The connection info is built here from an empty string, an empty list, the email
                // and null, rather than through setupProviderConnectionInfo.
                EmailConnectionFragmentDirections.actionEmailConnectionFragmentToProviderLandingFragment(
                    connectionSource = connectionSource,
                    providerConnectionInfo = ProviderConnectionInfo(
                        providerPassed, "", emptyList(), email, null
                    ),
                    successSource = successSource,
                    openVariableOnboarding = openVariableOnboardingOption
                )
            }
        }
    }
}
