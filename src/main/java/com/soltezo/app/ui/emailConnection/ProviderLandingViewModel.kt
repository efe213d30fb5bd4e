/*
 * Holds the state of the provider landing screen in the email connection flow and turns connection
 * outcomes into LiveData events for the view to observe. Three lateinit fields, providerDisplayed,
 * connectionSource and successSource, must be assigned before they are read. Results leave in
 * three forms: navigation directions, a pop-exit event carrying the account name, and an
 * offline-dialog event. The email connection helper is created lazily and bound to viewModelScope.
 * Its first-connection flag and account name decide where a successful connection leads. The small
 * callback classes in this package call back into this view model.
 */
package com.soltezo.app.ui.emailConnection

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.soltezo.app.ConnectionSuccessfulNavGraphDirections
import com.soltezo.app.analytics.events.ConnectionSource
import com.soltezo.app.analytics.events.EventProvider
import com.soltezo.app.api.model.EmailProvider
import com.soltezo.app.api.repository.AuthRepository
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.api.util.Connectivity
import com.soltezo.app.core.model.Event
import com.soltezo.app.core.repositories.model.ProviderConnectionInfo
import com.soltezo.app.core.utils.DevOptions
import com.soltezo.app.core.utils.LoadingIndicator
import com.soltezo.app.feature.email.connection.EmailConnectionHelper
import com.soltezo.app.feature.email.connection.EmailConnectionHelperFactory
import com.soltezo.app.feature.email.connection.MSALManager
import com.soltezo.app.ui.variableOnboarding.model.OpenVariableOnboardingOption
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ProviderLandingViewModel @Inject constructor(
    emailConnectionHelperFactory: EmailConnectionHelperFactory,
    private val authRepository: AuthRepository,
    val loadingIndicator: LoadingIndicator,
    val eventManager: EventManager,
    val monitor: EmailConnectionFlowMonitor,
    private val connectivity: Connectivity,
    val msalManager: MSALManager,
    val devOptions: DevOptions
) : ViewModel() {

    /**
     * Reading any of these lateinit fields before assignment throws
     * UninitializedPropertyAccessException, and handleNotOAuth reads connectionSource and
     * successSource.
     */
    lateinit var providerDisplayed: EmailProvider
    lateinit var connectionSource: ConnectionSource
    lateinit var successSource: String
    var emailAddress: String? = null
    /**
     * SetupMicrosoftOAuthCallback sets this to true, and nothing here resets it.
     */
    var microsoftOAuthAvailable = false

    /**
     * Each underscored property and its public twin refer to the same MutableLiveData instance, so
     * either name can be observed or written.
     */
    val _providerColor: MutableLiveData<Int> = MutableLiveData()
    val providerColor: MutableLiveData<Int> = _providerColor

    val _providerLogo: MutableLiveData<Int> = MutableLiveData()
    val providerLogo: MutableLiveData<Int> = _providerLogo

    val _showProviderLogo: MutableLiveData<Int> = MutableLiveData()
    val showProviderLogo: MutableLiveData<Int> = _showProviderLogo

    val _showChooseDifferentProviderOption: MutableLiveData<Int> = MutableLiveData()
    val showChooseDifferentProviderOption: MutableLiveData<Int> =
        _showChooseDifferentProviderOption

    /**
     * Built on first access so the factory receives viewModelScope, and coroutines launched in
     * that scope are cancelled when the ViewModel is cleared.
     */
    val emailConnectionHelper: EmailConnectionHelper by lazy {
        emailConnectionHelperFactory.create(viewModelScope)
    }

    val _startMicrosoftOauth: MutableLiveData<Event<Pair<IMultipleAccountPublicClientApplication, Array<String>>>> =
        MutableLiveData()
    val startMicrosoftOauth: MutableLiveData<Event<Pair<IMultipleAccountPublicClientApplication, Array<String>>>> =
        _startMicrosoftOauth

    val _chooseAccount: MutableLiveData<Event<Intent>> = MutableLiveData()
    val chooseAccount: MutableLiveData<Event<Intent>> = _chooseAccount

    private val _requestPermission: MutableLiveData<Event<Intent>> = MutableLiveData()
    val requestPermission: MutableLiveData<Event<Intent>> = _requestPermission

    private val _offlineDialog: MutableLiveData<Event<Unit>> = MutableLiveData()
    val offlineDialog: MutableLiveData<Event<Unit>> = _offlineDialog

    private val _showSkipDialog: MutableLiveData<Event<Unit>> = MutableLiveData()
    val showSkipDialog: MutableLiveData<Event<Unit>> = _showSkipDialog

    private val _navigation: MutableLiveData<Event<NavDirections>> = MutableLiveData()
    val navigation: MutableLiveData<Event<NavDirections>> = _navigation

    val _popExitNavigation: MutableLiveData<Event<String>> = MutableLiveData()
    val popExitNavigation: MutableLiveData<Event<String>> = _popExitNavigation

    /**
     * Passed into each navigation direction built below, and it defaults to DONT_OPEN.
     */
    var openVariableOnboardingOption = OpenVariableOnboardingOption.DONT_OPEN

    /**
     * Hides the loader first, then routes: when the helper reports a first connection it navigates
     * to the connection-successful graph, otherwise it posts a pop-exit. postValue is used, so a
     * caller on a background thread is fine, and observers receive the value later on the main
     * thread.
     */
    fun determineConnectionSuccessfulDirection() {
        loadingIndicator.hide()
        if (emailConnectionHelper.isFirstEmailConnection) {
            _navigation.postValue(
                Event(
                    ConnectionSuccessfulNavGraphDirections.actionToConnectionSuccessfulNavGraph(
                        openVariableOnboardingOption,
                        emailConnectionHelper.oAuthAccountName ?: "",
                        false
                    )
                )
            )
        } else {
            _popExitNavigation.postValue(Event(emailConnectionHelper.oAuthAccountName ?: ""))
        }
    }

    fun handleNotOAuth(providerConnectionInfo: ProviderConnectionInfo) {
        // An empty startUrl leads to the lets-connect screen, and any non-empty startUrl leads to
        // the provider walkthrough.
        val direction = if (providerConnectionInfo.startUrl.isEmpty()) {
            ProviderLandingFragmentDirections.actionProviderLandingFragmentToLetsConnectFragment(
                connectionSource,
                providerConnectionInfo,
                openVariableOnboardingOption,
                successSource
            )
        } else {
            // This changes the caller's own instance before it is handed on, so the walkthrough
            // receives no lastKnownUrl.
            providerConnectionInfo.lastKnownUrl = null
            ProviderLandingFragmentDirections.actionProviderLandingFragmentToProviderWalkthroughFragment(
                connectionSource,
                providerConnectionInfo,
                openVariableOnboardingOption,
                successSource
            )
        }
        // Unlike the postValue calls above, assigning value directly requires the main thread.
        _navigation.value = Event(direction)
    }

    /**
     * The method does nothing when isOAuth is true. Otherwise it records a failure tagged GOOGLE
     * with the given message.
     */
    fun handleResultNotOkay(message: String, isOAuth: Boolean) {
        if (!isOAuth) {
            emailConnectionHelper.trackOAuthConnectEmailFailed(EventProvider.GOOGLE, message)
            // The offline dialog is raised only when connectivity reports no connection, and
            // always after the failure has been tracked.
            if (!connectivity.isConnected()) {
                _offlineDialog.value = Event(Unit)
            }
        }
    }
}
