/*
 * Backs the variable onboarding screen: it keeps one state flow per action card (smart tracking,
 * Amazon sync, location, order updates), plus flows for the tooltip, navigation targets, popups
 * and one-shot email connection launches. setup collects the session's user flow, and on each
 * emission it may raise popups, tracks email analytics and calls updateLayout. updateLayout
 * rebuilds the card models from the factory using actionCardType, then launches the location card
 * and tooltip work on the IO dispatcher. connectEmail marks smart tracking as pre-loading and
 * resolves the provider's first connection step into a navigation or an emitted Gmail intent or
 * Microsoft address. As a lifecycle observer it checks MSAL status on create and refreshes the
 * layout on every resume.
 */
package com.soltezo.app.ui.variableOnboarding

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltezo.app.AmazonVariableOnboardingNavGraphDirections
import com.soltezo.app.ArmorPiercerNavGraphDirections
import com.soltezo.app.DataPrivacyDirections
import com.soltezo.app.EmailConnectionNavGraphDirections
import com.soltezo.app.R
import com.soltezo.app.analytics.events.AdditionalEventParameters
import com.soltezo.app.analytics.events.ConnectionFailedMessagingLocationValues
import com.soltezo.app.analytics.events.ConnectionSource
import com.soltezo.app.analytics.events.CustomOpenedFromValues
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.CryptographyManager
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.model.EmailProvider
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.model.Event
import com.soltezo.app.database.model.enums.ActionCardType
import com.soltezo.app.database.model.enums.PermissionStatus
import com.soltezo.app.feature.email.connection.GetConnectionFirstStepUseCase
import com.soltezo.app.feature.email.connection.GetConnectionFirstStepUseCase.Companion.FirstConnectionStep
import com.soltezo.app.feature.email.connection.GetEmailProviderStatusUseCase
import com.soltezo.app.feature.email.connection.GetEmailProviderUseCase
import com.soltezo.app.feature.email.connection.GmailConnectionUseCase
import com.soltezo.app.feature.email.connection.MicrosoftConnectionUseCase
import com.soltezo.app.location.repositories.LocationRepository
import com.soltezo.app.location.repositories.model.UserLocation
import com.soltezo.app.ui.onboarding.ShowEnableNotificationUseCaseImpl
import com.soltezo.app.ui.variableOnboarding.model.ComponentStatus
import com.soltezo.app.ui.variableOnboarding.model.OpenVariableOnboardingOption
import com.soltezo.app.ui.variableOnboarding.model.VOTooltip
import com.soltezo.app.ui.variableOnboarding.model.VariableOnboardingV3Model
import com.soltezo.app.util.biometrics.GetBiometricAvailableUseCase
import com.soltezo.app.util.eventName
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * onCreate and onResume only run if the hosting screen registers this instance as an observer of
 * its lifecycle.
 */
@HiltViewModel
class VariableOnboardingV3ViewModel @Inject constructor(
    private val sessionManager: SessionManager,
    private val dispatchers: CoroutineDispatchProvider,
    private val eventManager: EventManager,
    private val locationRepository: LocationRepository,
    private val variableOnboardingV3ModelFactory: DefaultVariableOnboardingV3ModelFactory,
    private val cryptographyManager: CryptographyManager,
    private val getBiometricAvailable: GetBiometricAvailableUseCase,
    private val showEnableNotificationUseCase: ShowEnableNotificationUseCaseImpl,
    val getEmailProviderStatus: GetEmailProviderStatusUseCase,
    private val getEmailProvider: GetEmailProviderUseCase,
    private val getConnectionFirstStep: GetConnectionFirstStepUseCase,
    private val gmailConnectionUseCase: GmailConnectionUseCase,
    private val microsoftConnectionUseCase: MicrosoftConnectionUseCase,
) : ViewModel(), DefaultLifecycleObserver {
    private val successSource = CustomOpenedFromValues.VARIABLE_ONBOARDING.value

    /**
     * One-shot channel for the Google account chooser intent. With no replay, a collector that
     * subscribes later does not relaunch an old intent. With one buffered slot and DROP_OLDEST,
     * tryEmit in determineConnectEmailFlow never suspends or fails, and only the newest intent is
     * kept when nobody is collecting.
     */
    private val _startGmailConnection = MutableSharedFlow<Intent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val startGmailConnection = _startGmailConnection.asSharedFlow()

    /**
     * Same one-shot setup as the Gmail channel, but it carries the email address for the screen to
     * start Microsoft sign-in with.
     */
    private val _startMicrosoftConnection = MutableSharedFlow<String>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val startMicrosoftConnection = _startMicrosoftConnection.asSharedFlow()

    /**
     * Starts OFF with a null card type; updateLayout rebuilds this model but passes the current
     * status back in, so the status only changes through connectEmail or handleResultNotOkay.
     */
    private val _smartTrackStatus = MutableStateFlow(
        variableOnboardingV3ModelFactory.createSmartTracking(ComponentStatus.OFF, null)
    )
    val smartTrackStatus = _smartTrackStatus.asStateFlow()

    private val _amazonStatus = MutableStateFlow(
        variableOnboardingV3ModelFactory.createAmazonSync(null)
    )
    val amazonStatus = _amazonStatus.asStateFlow()

    /**
     * Built inline as a disabled location card; setupLocationStatus replaces it with the factory's
     * model on the first updateLayout.
     */
    private val _locationStatus = MutableStateFlow(
        VariableOnboardingV3Model(
            actionCardType = ActionCardType.MY_LOCATION,
            status = ComponentStatus.OFF,
            successfulConnection = false,
            description = R.string.toggle_menu_location_disabled_description
        )
    )
    val locationStatus = _locationStatus.asStateFlow()

    private val _orderUpdatesStatus = MutableStateFlow(
        variableOnboardingV3ModelFactory.createOrderUpdates(null)
    )
    val orderUpdatesStatus = _orderUpdatesStatus.asStateFlow()

    /**
     * Being a StateFlow, it keeps the last Event, so a collector that subscribes later still
     * receives the most recent navigation target.
     */
    private val _navigation = MutableStateFlow<Event<*>?>(null)
    val navigation = _navigation.asStateFlow()

    private val _tooltip = MutableStateFlow<VOTooltip?>(null)
    val tooltip = _tooltip.asStateFlow()

    private val _loading = MutableStateFlow(false)
    val loading = _loading.asStateFlow()

    /**
     * Read by updateLayout and setupTooltip on every pass; callers set it before updateLayout
     * runs, and a null value is passed to the factory as is.
     */
    var actionCardType: ActionCardType? = null

    private val _requestLocation = MutableStateFlow<Event<*>?>(null)
    val requestLocation = _requestLocation.asStateFlow()

    private val _enableNotification = MutableSharedFlow<Event<*>>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val enableNotification = _enableNotification.asSharedFlow()

    private val _internalDeeplinkNavigation = MutableStateFlow<Event<*>?>(null)
    val internalDeeplinkNavigation = _internalDeeplinkNavigation.asStateFlow()

    private val _showReconnectEmailPopup = MutableStateFlow<Event<*>?>(null)
    val showReconnectEmailPopup = _showReconnectEmailPopup.asStateFlow()

    private val _showConnectEmailPopup = MutableStateFlow<Event<*>?>(null)
    val showConnectEmailPopup = _showConnectEmailPopup.asStateFlow()

    private val _showAmazonPopup = MutableStateFlow<Event<*>?>(null)
    val showAmazonPopup = _showAmazonPopup.asStateFlow()

    /**
     * Stays false until setupTooltip has finished once; onResume skips the screen-view event until
     * then.
     */
    private var tooltipSet: Boolean = false
    /**
     * fireEmailParserEvents runs on every user emission, so this flag limits the connection-failed
     * messaging event to once per ViewModel instance.
     */
    private var alreadyFiredScreenViewedConnectionMessaging: Boolean = false

    /**
     * The collect runs for the life of viewModelScope, so this block repeats on every user
     * emission; each extra call to setup starts another collector.
     */
    fun setup(openAmazonPopup: Boolean, openSmartTrackingPopup: Boolean) {
        viewModelScope.launch(dispatchers.io) {
            sessionManager.userFlow.collect {
                // The comparison with false is true only for a present user whose check returns
                // false; a null user gives null, which skips the Amazon popup.
                if (it?.primaryEmailNotConnectedAndNoParserEmails() == false) {
                    if (openAmazonPopup) {
                        _showAmazonPopup.value = Event(Unit)
                    }
                }

                // The Boolean result is ignored here; only the popup it may raise matters.
                if (openSmartTrackingPopup) {
                    shouldShowSmartTrackingPopup()
                }
                fireEmailParserEvents()
                updateLayout()
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        microsoftConnectionUseCase.checkMicrosoftMSALStatus()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Each resume rebuilds the layout, because permissions or connections may have changed
        // while the screen was away.
        viewModelScope.launch(dispatchers.io) {
            updateLayout()
            // updateLayout launches setupTooltip as its own coroutine, so on the first resume this
            // check may run before the tooltip exists, and the event is then skipped.
            if (!tooltipSet) return@launch
            // The tooltip_shown value is the event name of the tooltip's card type, or "Complete"
            // when no tooltip has been set.
            eventManager.track(
                TrackEvent.ViewScreen(
                    screen = ScreenViewed.VARIABLE_ONBOARDING, customParams = mapOf(
                        "tooltip_shown" to (_tooltip.value?.actionCardType?.eventName
                            ?: "Complete")
                    )
                )
            )
        }
    }

    /**
     * Both popups require exactly one linked email, and the reconnect popup wins over the connect
     * popup. For example, a user with one linked email that is disconnected but on a supported
     * provider gets the reconnect popup and true, and the second check is never reached.
     */
    fun shouldShowSmartTrackingPopup(): Boolean {
        if (sessionManager.currentUser?.linkedEmails?.count() == 1 && sessionManager.currentUser?.disconnectedEmailsThatCanReconnect(
                { getEmailProviderStatus(it).isSupported() }
            )?.isNotEmpty() == true
        ) {
            eventManager.track(
                TrackEvent.ViewScreen(ScreenViewed.EMAIL_RECONNECT_FOR_AMAZON_POPUP, null)
            )
            _showReconnectEmailPopup.value = Event(Unit)
            return true
        }
        if (sessionManager.currentUser?.linkedEmails?.count() == 1 && sessionManager.currentUser?.hasParserEmails() == false) {
            eventManager.track(
                TrackEvent.ViewScreen(ScreenViewed.EMAIL_NEEDED_FOR_AMAZON_POPUP, null)
            )
            _showConnectEmailPopup.value = Event(Unit)
            return true
        }
        return false
    }

    /**
     * Undoes the PRE_LOADING status that connectEmail sets when the connection attempt comes back
     * unsuccessful.
     */
    fun handleResultNotOkay() {
        _smartTrackStatus.value = _smartTrackStatus.value.copy(status = ComponentStatus.OFF)
    }

    /**
     * Only the primary email is used; with no primary email, nothing happens after the tap is
     * tracked.
     */
    fun handleConnectEmailClicked(isReconnect: Boolean) {
        eventManager.track(
            TrackEvent.Tapped(
                if (!isReconnect) TappedAction.EMAIL_NEEDED_FOR_AMAZON_POPUP_CONNECT_EMAIL else TappedAction.EMAIL_RECONNECT_FOR_AMAZON_POPUP_CONNECT_EMAIL,
                null
            )
        )

        viewModelScope.launch(dispatchers.io) {
            sessionManager.currentUser?.primaryEmail?.let {
                connectEmail(it.address)
            }
        }
    }

    /**
     * Rebuilds the three factory-driven cards in place, then starts the location card and tooltip
     * work as two separate coroutines so that neither waits for the other.
     */
    fun updateLayout() {
        _loading.value = true
        val componentStatus = smartTrackStatus.value.status
        _smartTrackStatus.value =
            variableOnboardingV3ModelFactory.createSmartTracking(componentStatus, actionCardType)
        _orderUpdatesStatus.value =
            variableOnboardingV3ModelFactory.createOrderUpdates(actionCardType)
        _amazonStatus.value =
            variableOnboardingV3ModelFactory.createAmazonSync(actionCardType)
        viewModelScope.launch(dispatchers.io) {
            setupLocationStatus()
        }
        viewModelScope.launch(dispatchers.io) {
            setupTooltip()
        }
        _loading.value = false
    }

    /**
     * Returns early once the user has parser emails. Otherwise it resolves the provider from the
     * account email, or from the first linked address when that is missing, and falls back to
     * UNKNOWN when no provider is found.
     */
    private suspend fun fireEmailParserEvents() {
        if (hasParserEmails()) return
        val email = sessionManager.currentUser?.email
            ?: sessionManager.currentUser?.linkedEmails?.firstOrNull()?.address ?: ""
        val provider = getEmailProvider(email) ?: EmailProvider.UNKNOWN
        eventManager.track(
            TrackEvent.ViewScreen(screen = ScreenViewed.VARIABLE_ONBOARDING_LINK_EMAIL,
                customParams = mapOf(
                    AdditionalEventParameters.PROVIDER.value to provider.eventName
                ))
        )
        // Only Gmail users get the connection-failed messaging event, and only the first time this
        // method reaches this point.
        if (provider == EmailProvider.GMAIL) {
            if (alreadyFiredScreenViewedConnectionMessaging) return
            alreadyFiredScreenViewedConnectionMessaging = true
            eventManager.track(
                TrackEvent.ViewScreen(
                    ScreenViewed.DISPATCHER_CONNECTION_FAILED_MESSAGING,
                    customParams = mapOf(
                        AdditionalEventParameters.LOCATION.value to ConnectionFailedMessagingLocationValues.VARIABLE_ONBOARDING_SCREEN.value
                    )
                )
            )
        }
    }

    /**
     * The deeplink fields are always blank here because this path starts from onboarding and not
     * from a link.
     */
    private fun navigateToConnectEmail(email: String) {
        _navigation.value = Event(
            EmailConnectionNavGraphDirections.actionToEmailConnectionNavGraph(
                connectionSource = ConnectionSource.VARIABLE_ONBOARDING,
                email = email,
                deeplinkVerificationCode = "",
                deeplinkEmailId = "",
                successSource = CustomOpenedFromValues.VARIABLE_ONBOARDING.value,
                openVariableOnboarding = OpenVariableOnboardingOption.OPEN_VO
            )
        )
    }

    /**
     * Maps the provider's first connection step to an action. Both unavailable states navigate
     * without passing the address on. Non-OAuth and Yahoo open the connection graph with the
     * address. Gmail emits the account chooser intent, and Microsoft emits the address for the
     * screen to start sign-in.
     */
    private suspend fun determineConnectEmailFlow(email: String) {
        val provider = getEmailProvider(email) ?: EmailProvider.UNKNOWN
        when (getConnectionFirstStep(provider)) {
            FirstConnectionStep.NOT_AVAILABLE, FirstConnectionStep.TEMPORARILY_NOT_AVAILABLE -> navigateToConnectEmail(
                ""
            )

            FirstConnectionStep.START_NOT_OAUTH -> navigateToConnectEmail(email)
            FirstConnectionStep.START_GMAIL_OAUTH -> _startGmailConnection.tryEmit(
                gmailConnectionUseCase.getGoogleChooseAccountIntent()
            )

            FirstConnectionStep.START_YAHOO_OAUTH -> navigateToConnectEmail(email)

            FirstConnectionStep.START_MICROSOFT_OAUTH -> _startMicrosoftConnection.tryEmit(email)
        }
    }

    /**
     * The status is set to PRE_LOADING on the caller's thread before the asynchronous step lookup,
     * so the card reacts at once; handleResultNotOkay reverts it.
     */
    fun connectEmail(email: String) {
        _smartTrackStatus.value =
            _smartTrackStatus.value.copy(status = ComponentStatus.PRE_LOADING)
        viewModelScope.launch(dispatchers.io) {
            determineConnectEmailFlow(email)
        }
    }

    private suspend fun setupLocationStatus() {
        // Calling emit on a MutableStateFlow sets its value, so this replaces the card model
        // without suspending.
        _locationStatus.emit(variableOnboardingV3ModelFactory.createMyLocation(actionCardType))
    }

    /**
     * If actionCardType is one of the four cards and that card's own condition fails (no parser
     * emails, a notification prompt pending, Amazon not signed in, no valid location), that card
     * is chosen. Otherwise the first unmet condition, in the order parser emails, notification,
     * Amazon, location, picks the card, and DEFAULT is used when all are met. For example,
     * AMAZON_SYNC with no Amazon sign-in yields AMAZON_SYNC; a null type with parser emails, no
     * prompt, Amazon signed in and a valid location yields DEFAULT.
     */
    private suspend fun setupTooltip() {
        // Uses the cached location; a null result counts the same as an invalid location.
        val currentLocation = locationRepository.getCurrentLocation(forceRefresh = false)
        val hasValidLocation = currentLocation?.hasValidLocation ?: false
        val previewType = if (actionCardType != ActionCardType.SMART_TRACKING || hasParserEmails()) {
            val shouldShowEnableNotification = showEnableNotificationUseCase.shouldShowEnableNotification
            val showSmartTracking = actionCardType != ActionCardType.ORDER_UPDATES || !shouldShowEnableNotification
            if (showSmartTracking) {
                if (actionCardType != ActionCardType.AMAZON_SYNC || sessionManager.currentUser?.isUserAmazonSignedIn == true) {
                    val showLocation =
                        actionCardType != ActionCardType.MY_LOCATION || hasValidLocation
                    if (showLocation) {
                        if (hasParserEmails()) {
                            if (shouldShowEnableNotification) {
                                ActionCardType.ORDER_UPDATES
                            } else if (sessionManager.currentUser?.isUserAmazonSignedIn != true) {
                                ActionCardType.AMAZON_SYNC
                            } else if (hasValidLocation) {
                                ActionCardType.DEFAULT
                            } else {
                                ActionCardType.MY_LOCATION
                            }
                        } else {
                            ActionCardType.SMART_TRACKING
                        }
                    } else {
                        ActionCardType.MY_LOCATION
                    }
                } else {
                    ActionCardType.AMAZON_SYNC
                }
            } else {
                ActionCardType.ORDER_UPDATES
            }
        } else {
            ActionCardType.SMART_TRACKING
        }

        // Every tooltip gets this same action: it tracks the tap with the chosen card type
        // captured in the closure, then navigates to the privacy graph with the primary email
        // address.
        val navigationAction = {
            eventManager.track(
                TrackEvent.Tapped(
                    action = TappedAction.VARIABLE_ONBOARDING_TOOLTIP,
                    customParams = mapOf(
                        "tooltip_shown" to previewType.eventName
                    )
                )
            )
            _navigation.value = Event(
                DataPrivacyDirections.actionToPrivacyNavGraph(
                    sessionManager.currentUser?.primaryEmail?.address,
                    OpenVariableOnboardingOption.OPEN_VO
                )
            )
        }
        // DEFAULT, and any other card type, ends in the else branch and becomes the completed
        // tooltip.
        _tooltip.value = when (previewType) {
            ActionCardType.SMART_TRACKING -> {
                VOTooltip.SmartTrackingTooltip(
                    actionCardType = previewType, action = navigationAction
                )
            }

            ActionCardType.MY_LOCATION -> {
                VOTooltip.LocationTooltip(
                    actionCardType = previewType, action = navigationAction
                )
            }

            ActionCardType.ORDER_UPDATES -> {
                VOTooltip.OrderUpdatesTooltip(
                    actionCardType = previewType, action = navigationAction
                )
            }

            ActionCardType.AMAZON_SYNC -> {
                VOTooltip.AmazonSyncTooltip(
                    actionCardType = previewType, action = navigationAction
                )
            }

            else -> {
                VOTooltip.CompletedTooltip(
                    actionCardType = previewType, action = navigationAction
                )
            }
        }
        // Set only after the tooltip value is assigned, so onResume never tracks before a tooltip
        // exists.
        tooltipSet = true
    }

    /**
     * The location is stored even when permission was not granted; in that case the screen is sent
     * to the internal location route and the layout is not refreshed.
     */
    fun updateLocation(userLocation: UserLocation) {
        viewModelScope.launch(dispatchers.io) {
            val result = locationRepository.updateUserLocation(userLocation)
            if (!userLocation.permissionGranted) {
                _internalDeeplinkNavigation.value = Event(Uri.parse("route://location"))
                return@launch
            }
            // On success, the cards and tooltip are rebuilt with the new location; on failure, the
            // result shows its own error message.
            when (result) {
                is DataResult.Success<*> -> updateLayout()
                is DataResult.Failure -> result.showErrorMessage(true)
            }
        }
    }

    /**
     * Records the denial in the repository; the cards pick it up on the next updateLayout.
     */
    fun onLocationPermissionDenied() {
        viewModelScope.launch(dispatchers.io) {
            locationRepository.updateAppPermissionStatus(PermissionStatus.DENIED)
        }
    }

    fun navigateToAmazonVariableOnboarding() {
        // Biometric flow only when an encrypted credential is stored and biometrics are available.
        val shouldUseBiometrics = cryptographyManager.appContext
            .getSharedPreferences("biometric_prefs", Context.MODE_PRIVATE)
            .getString("ciphertext_wrapper", null) != null &&
                getBiometricAvailable() != null

        // Both destinations receive the same openedFrom and onboarding option; only the target
        // graph differs.
        val navDirection = if (shouldUseBiometrics) {
            ArmorPiercerNavGraphDirections.toArmorPiercerNavGraph(
                openedFrom = CustomOpenedFromValues.VARIABLE_ONBOARDING,
                openVariableOnboarding = OpenVariableOnboardingOption.OPEN_VO,
            )
        } else {
            AmazonVariableOnboardingNavGraphDirections.toAmazonVariableOnboardingNavGraph(
                openedFrom = CustomOpenedFromValues.VARIABLE_ONBOARDING,
                openVariableOnboarding = OpenVariableOnboardingOption.OPEN_VO,
            )
        }
        _navigation.value = Event(navDirection)
    }

    /**
     * A null user counts as having no parser emails, so the smart tracking checks treat it as not
     * connected.
     */
    fun hasParserEmails(): Boolean = sessionManager.currentUser?.hasParserEmails() ?: false

    companion object {
        /**
         * Only ON counts as "Completed"; OFF, PRE_LOADING and any other status report "Remaining".
         */
        fun getTrackStatus(model: VariableOnboardingV3Model): String =
            if (model.status == ComponentStatus.ON) "Completed" else "Remaining"
    }
}
