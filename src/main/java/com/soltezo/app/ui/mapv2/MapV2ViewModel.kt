/*
 * Runs the map screen: it exposes map card content, the selected card's map state and a forced
 * scroll target, turns map taps into navigation events or one-shot signals, and keeps a queue of
 * disconnected-account popups. In init, every user emitted by the session manager is handled on
 * the io dispatcher: it first recomputes primaryGmailNotConnected and then rebuilds the popup
 * queue, which reads that field, so the two steps must stay in this order. The queue's head is
 * copied into _currentDisconnectedAccountPopupInfo, and closing a popup removes the head and posts
 * the next one. One-shot signals use shared flows with no replay and a one-slot buffer, while
 * navigation goes through LiveData that wraps each direction in an Event.
 */
package com.soltezo.app.ui.mapv2

import android.content.Intent
import android.net.Uri
import androidx.annotation.VisibleForTesting
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.soltezo.app.ArmorPiercerNavGraphDirections
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ConnectionSource
import com.soltezo.app.analytics.events.CustomOpenedFromValues
import com.soltezo.app.analytics.events.OrderDetailsViewMethod
import com.soltezo.app.analytics.events.ScreenType
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.CryptographyManager
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.model.Email
import com.soltezo.app.api.model.EmailProvider
import com.soltezo.app.api.model.User
import com.soltezo.app.api.repository.UserRepository
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.model.Event
import com.soltezo.app.core.services.logger.Logger
import com.soltezo.app.core.utils.LoadingIndicator
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.deeplinks.DeepLinkManager
import com.soltezo.app.feature.email.connection.GetConnectionFirstStepUseCase
import com.soltezo.app.feature.email.connection.GetEmailProviderStatusUseCase
import com.soltezo.app.feature.email.connection.GetEmailProviderUseCase
import com.soltezo.app.feature.email.connection.GmailConnectionUseCase
import com.soltezo.app.feature.email.connection.MicrosoftConnectionUseCase
import com.soltezo.app.growth.repositories.VariableOnboardingRepository
import com.soltezo.app.location.repositories.LocationRepository
import com.soltezo.app.location.repositories.geocode.RouteGeocoder
import com.soltezo.app.settings.repositories.SettingsRepository
import com.soltezo.app.settings.repositories.datastore.user.UserSettingsKey
import com.soltezo.app.tracker.repositories.OrderRepository
import com.soltezo.app.tracker.repositories.PostPurchaseProtectRepository
import com.soltezo.app.tracker.repositories.ProjectRepository
import com.soltezo.app.ui.discover.engage.EngageMonitoring
import com.soltezo.app.ui.loveDialog.LoveDialogManager
import com.soltezo.app.ui.map.mapv2.MapV2ActionCardType
import com.soltezo.app.ui.map.mapv2.getActionCardType
import com.soltezo.app.ui.map.pinproviders.model.Cluster
import com.soltezo.app.ui.map.pinproviders.model.ClusterWrapper
import com.soltezo.app.ui.mapv2.disconnectedaccount.DisconnectedAccountPopup
import com.soltezo.app.ui.mapv2.disconnectedaccount.DisconnectedAccountPopupInfo
import com.soltezo.app.ui.mapv2.domain.MapContentFetcher
import com.soltezo.app.ui.mapv2.domain.MapContentProviderFactory
import com.soltezo.app.ui.mapv2.domain.MapPopupProvider
import com.soltezo.app.ui.mapv2.engage.GetMapEngageProductCarouselDataUseCase
import com.soltezo.app.ui.mapv2.engage.MapEngagePillUIState
import com.soltezo.app.ui.mapv2.engage.MapEngageProductCarouselState
import com.soltezo.app.ui.mapv2.events.MapV2Monitoring
import com.soltezo.app.ui.mapv2.events.MapV2MonitoringImpl
import com.soltezo.app.ui.mapv2.ui.MapContent
import com.soltezo.app.ui.mapv2.ui.MapPopup
import com.soltezo.app.ui.mapv2.ui.MapUIAction
import com.soltezo.app.ui.mapv2.ui.MapUiState
import com.soltezo.app.ui.mapv2.ui.MapboxContent
import com.soltezo.app.ui.protect.PostPurchaseProtectEligibilityUseCase
import com.soltezo.app.ui.variableOnboarding.model.OpenVariableOnboardingOption
import com.soltezo.app.util.MutexHandler
import com.soltezo.app.util.PostPurchaseProtectMonitoring
import com.soltezo.app.util.biometrics.GetBiometricAvailableUseCase
import com.soltezo.mapcard.MapCardSettings
import commons.trackEvent
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt injects every dependency; the factory, popup provider and monitoring impl are plain
 * constructor parameters, used only while the properties below are initialized.
 */
@HiltViewModel
class MapV2ViewModel @Inject constructor(
    val orderRepository: OrderRepository,
    internal val userRepository: UserRepository,
    val settingsRepository: SettingsRepository,
    val projectRepository: ProjectRepository,
    internal val postPurchaseProtectRepository: PostPurchaseProtectRepository,
    val sessionManager: SessionManager,
    val dispatchers: CoroutineDispatchProvider,
    val eventManager: EventManager,
    internal val deepLinkManager: DeepLinkManager,
    val routeGeocoder: RouteGeocoder,
    val loadingIndicator: LoadingIndicator,
    internal val locationRepository: LocationRepository,
    internal val variableOnboardingRepository: VariableOnboardingRepository,
    private val notificationManagerCompat: NotificationManagerCompat,
    monitoring: MapV2MonitoringImpl,
    val engageMonitoring: EngageMonitoring,
    internal val pppMonitoring: PostPurchaseProtectMonitoring,
    internal val mapCardSettings: MapCardSettings,
    internal val logger: Logger,
    internal val loveDialogManager: LoveDialogManager,
    private val cryptographyManager: CryptographyManager,
    private val getBiometricAvailable: GetBiometricAvailableUseCase,
    mapContentProviderFactory: MapContentProviderFactory,
    provider: MapPopupProvider,
    internal val getDeliveryPlace: GetDeliveryPlaceUseCase,
    internal val getEmailProviderStatus: GetEmailProviderStatusUseCase,
    internal val postPurchaseProtectEligibilityUseCase: PostPurchaseProtectEligibilityUseCase,
    internal val getEmailProvider: GetEmailProviderUseCase,
    internal val getConnectionFirstStep: GetConnectionFirstStepUseCase,
    internal val gmailConnectionUseCase: GmailConnectionUseCase,
    internal val microsoftConnectionUseCase: MicrosoftConnectionUseCase,
    val mapEngageProductCarouselData: GetMapEngageProductCarouselDataUseCase,
    internal val mapContentFetcher: MapContentFetcher,
) : ViewModel(), DefaultLifecycleObserver {

    // Exposes the injected impl through the MapV2Monitoring interface; the cluster click handler
    // casts it back to MapV2MonitoringImpl, which holds because this field is assigned from that
    // same impl.
    internal val monitoring: MapV2Monitoring = monitoring

    // Carries the Google account chooser Intent. With replay 0, a collector that subscribes later
    // never receives an old intent, and the one-slot DROP_OLDEST buffer means emit never suspends
    // and tryEmit never fails; if the collector falls behind, only the newest intent is kept.
    internal val _startGmailConnection = MutableSharedFlow<Intent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val startGmailConnection = _startGmailConnection.asSharedFlow()

    // Uses the same no-replay, one-slot, drop-oldest policy as the Gmail signal, but carries a
    // String.
    internal val _startMicrosoftConnection = MutableSharedFlow<String>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val startMicrosoftConnection = _startMicrosoftConnection.asSharedFlow()

    // Each NavDirections is wrapped in an Event. Some branches write through value, which LiveData
    // only allows on the main thread, and others use postValue, which can be called from any
    // thread.
    internal val _navigation = MutableLiveData<Event<NavDirections>>()
    val navigation: MutableLiveData<Event<NavDirections>> get() = _navigation

    internal val _navToRecCarousel = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val navToRecCarousel = _navToRecCarousel.asSharedFlow()

    internal val _setTrackerDrawerState = MutableLiveData<Event<Pair<Int, MapDeeplinkData>>>()
    val setTrackerDrawerState get() = _setTrackerDrawerState

    // Holds the popup currently on screen and stays null until the first one is posted; hiding
    // only sets isVisible to false, so the last address is kept for the close and reconnect
    // handlers.
    private val _currentDisconnectedAccountPopupInfo = MutableStateFlow<DisconnectedAccountPopupInfo?>(null)
    val currentDisconnectedAccountPopupInfo = _currentDisconnectedAccountPopupInfo

    // Holds the queue of popups in insertion order. checkDisconnections fills it with email popups
    // first, then the Gmail popup, then the Amazon popup, and the head is the one shown.
    internal val disconnectedAccountMutexHandler = MutexHandler<DisconnectedAccountPopupInfo>()
    // Collects every candidate email given to checkForDisconnectedEmail, including ones filtered
    // out there, so that onEmailDisconnectClose can map a popup's address back to its email id.
    internal val localReconnectEmailsMutexHandler = MutexHandler<Email>()
    // Holds the ids of email popups closed during this view model's life. It is read from the io
    // collector and written from viewModelScope coroutines, so every access is wrapped in
    // synchronized on the list.
    private val localEmailIdListReconnectClosed = ArrayList<String>()
    // A LinkedHashSet ignores duplicate ids and keeps them in the order they were added.
    internal val engagePillAnimationViewedIds = LinkedHashSet<String>()

    internal val _engagePillUiState = MutableStateFlow(MapEngagePillUIState())
    val engagePillUiState: StateFlow<MapEngagePillUIState> = _engagePillUiState.asStateFlow()

    internal val _engageProductsUiState = MutableStateFlow(MapEngageProductCarouselState())
    val engageProductsUiState: StateFlow<MapEngageProductCarouselState> = _engageProductsUiState.asStateFlow()
    var engagePillJob: Job? = null

    // Camera mode starts at FOCUS and is passed to the content provider as a flow, so the provider
    // can follow later changes.
    internal val _cameraViewMode = MutableStateFlow(MapboxContent.CameraViewMode.FOCUS)

    // The content provider receives the camera mode, the fetcher and a reference to
    // onUIActionPerformed, so taps on cards come back into this view model; only the first part of
    // observe()'s pair is used. Lazily starts on the first subscriber and keeps running for the
    // scope's life, exposing an empty list until content arrives.
    val mapContent: StateFlow<List<MapContent>> = mapContentProviderFactory.create(
        _cameraViewMode,
        mapContentFetcher,
        ::onUIActionPerformed
    ).observe().first.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        emptyList()
    )

    // WhileSubscribed with 5 seconds keeps the popup provider's upstream alive across short gaps
    // without collectors, and NoPopup is exposed until it emits.
    val disconnectedPopup: StateFlow<MapPopup> = provider.observe().stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(stopTimeoutMillis = 5.seconds.inWholeMilliseconds),
        MapPopup.NoPopup
    )

    internal val _uiState = MutableStateFlow(MapUiState())
    val uiState: StateFlow<MapUiState> = _uiState.asStateFlow()

    internal val _showProtectPromptPopup = MutableStateFlow<OrderInfo?>(null)
    val showProtectPromptPopup: StateFlow<OrderInfo?> = _showProtectPromptPopup.asStateFlow()

    // Stays null when no deeplink is pending.
    internal val deeplinkDataFlow = MutableStateFlow<MapDeeplinkData?>(null)

    // Index of the card to scroll to, once the map content is available
    val forcedCardPosition: Flow<Int> = combine(
        uiState.map { it.forcedCardId }.distinctUntilChanged(),
        deeplinkDataFlow,
        mapContent.filter { it.isNotEmpty() }
    ) { cardId, deeplinkData, content ->
        // A pending deeplink is handled first (see ForcedCardPosition); otherwise the index of the forced card id.
        com.soltezo.app.ui.mapv2.forcedCardPosition.invoke(this, cardId ?: "", deeplinkData, content)
    }.filterNotNull()

    // Written as a side effect inside the combine below, so it only updates while
    // currentMapboxState is being collected.
    internal var currentMapCardIndex: Int? = null
    val currentMapboxState: StateFlow<MapContent.MapboxState> = combine(
        uiState.map { it.selectedCardIndex }.distinctUntilChanged(),
        mapContent
    ) { index, content ->
        currentMapCardIndex = index
        // Example: with selectedCardIndex 2 and three cards, the state of content[2] is used; with
        // index 5 and three cards, getOrNull returns null, which gives Empty; a null index also
        // gives Empty.
        index?.let { content.getOrNull(it) }?.mapboxState ?: MapContent.MapboxState.Empty
    }
        .distinctUntilChanged()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = MapContent.MapboxState.Empty
        )

    // The empty string means there is no unconnected primary Gmail account; checkDisconnections
    // compares against it before queuing the Gmail popup.
    internal var primaryGmailNotConnected: String = ""
    // Seeded once from the system at construction; updateNotificationGranted refreshes it later.
    val notificationPermissionGranted =
        MutableStateFlow(notificationManagerCompat.areNotificationsEnabled())

    // Emitted by handleMyLocationConnectTapped when a delivery place already exists.
    internal val _requestLocation = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val requestLocation: Flow<Unit> = _requestLocation.asSharedFlow()

    // Emitted when the disconnected order-updates card is tapped.
    private val _enableOrderUpdates = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val enableOrderUpdates = _enableOrderUpdates.asSharedFlow()

    // Carries the discover feed route emitted for the DEFAULT_DISCOVER card.
    private val _goToDiscover = MutableSharedFlow<Uri>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val goToDiscover = _goToDiscover.asSharedFlow()

    internal var numberOfDrawerPackages: Int = Int.MIN_VALUE
    internal var numberOfEngageDrawerPackages: Int = Int.MIN_VALUE

    init {
        // Collects for the view model's whole life, so every new user value re-runs both steps;
        // setPrimaryGmailNotConnected has to finish first because checkDisconnections reads the
        // field it sets.
        viewModelScope.launch(dispatchers.io) {
            sessionManager.userFlow.collect { user ->
                setPrimaryGmailNotConnected(user)
                checkDisconnections(user)
            }
        }
    }

    fun trackTappedEvent(action: TappedAction) {
        // The second argument of the Tapped event is always null here.
        eventManager.track(TrackEvent.Tapped(action, null))
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Runs when a lifecycle that this observer has been added to reaches CREATED.
        microsoftConnectionUseCase.checkMicrosoftMSALStatus()
    }

    // Rebuilds the queue of disconnected account popups for the given user
    internal suspend fun checkDisconnections(user: User?) {
        // The queue is cleared first so each user emission rebuilds it from scratch; for a null
        // user it stays empty, and nothing is posted.
        disconnectedAccountMutexHandler.clear()
        if (user == null) return

        // Candidates are all disconnected emails the user model allows to reconnect (the predicate
        // accepts every one), minus the ids closed during this session.
        checkForDisconnectedEmail(
            user.disconnectedEmailsThatCanReconnect { true }.filter { synchronized(localEmailIdListReconnectClosed) { it.id !in localEmailIdListReconnectClosed } }
        )

        // The Gmail popup is queued only when the user has not closed the connect-primary-email
        // card and setPrimaryGmailNotConnected stored an address.
        if (!user.hasClosedConnectPrimaryEmailCard && primaryGmailNotConnected != "") {
            disconnectedAccountMutexHandler.add(
                DisconnectedAccountPopupInfo(
                    baseInfo = DisconnectedAccountPopup.GMAIL_DISCONNECTED,
                    closeListener = { onGmailDisconnectClose() },
                    ctaListener = { onGmailReconnectClick() }
                )
            )
        }

        // Passing true, which happens when the user closed the Amazon card or is signed in to
        // Amazon, suppresses the Amazon popup.
        checkForDisconnectedAmazon(user.hasClosedAmazonSignInMapCard || user.isUserAmazonSignedIn)
        // Posting after all additions means the head is the first email popup if there is one,
        // otherwise Gmail, otherwise Amazon.
        postCurrentDisconnectedCard()
    }

    @VisibleForTesting
    suspend fun checkForDisconnectedEmail(emailList: List<Email>) {
        localReconnectEmailsMutexHandler.addAll(emailList)
        // dismissed email ids from datastore
        val disconnectedEmailDataStoreIds = settingsRepository.getDismissedEmails()
        // An email is kept only when it is verified, its id is not in the local closed list and it
        // is not in the persisted dismissed ids; only the address is carried forward.
        val emailListActual = emailList.filter { email ->
            // must be connected (verified) and its id not in the closed list or dataStore
            email.isVerified && !synchronized(localEmailIdListReconnectClosed) { localEmailIdListReconnectClosed.contains(email.id) } && !disconnectedEmailDataStoreIds.contains(email.id)
        }.map { it.address }

        // Every email popup shares the same listeners, and those read the current popup's address
        // when tapped rather than capturing this address.
        val disconnectedPopupList = emailListActual.map { email ->
            DisconnectedAccountPopupInfo(
                baseInfo = DisconnectedAccountPopup.EMAIL_DISCONNECTED,
                emailAddress = email,
                closeListener = { onEmailDisconnectClose() },
                ctaListener = { onEmailReconnectClick() }
            )
        }
        disconnectedAccountMutexHandler.addAll(disconnectedPopupList)
    }

    // The stored value is only cleared when the user no longer meets
    // primaryEmailNotConnectedAndNoParserEmails, and once set it is kept across later emissions
    // without a new provider lookup.
    suspend fun setPrimaryGmailNotConnected(user: User?) {
        if (user == null) return

        // Returns early in two cases: the condition no longer holds, which resets the field, or an
        // address is already stored, which keeps it.
        if (!user.primaryEmailNotConnectedAndNoParserEmails() || !primaryGmailNotConnected.isBlank()) {
            if (!user.primaryEmailNotConnectedAndNoParserEmails()) {
                primaryGmailNotConnected = ""
            }
            return
        }

        // Without a primary email the provider is looked up for the empty string.
        val primaryAddress = user.primaryEmail?.address ?: ""
        if (getEmailProvider(primaryAddress) == EmailProvider.GMAIL) {
            // The user's account email is stored, not the primary address that was checked.
            primaryGmailNotConnected = user.email
        }
    }

    // Copies the system notification setting into both the settings repository's flow and the
    // local flow, writing each one only when its value differs.
    fun updateNotificationGranted() {
        val enabled = notificationManagerCompat.areNotificationsEnabled()
        if (enabled != settingsRepository.areNotificationsEnabledFlow.value) {
            settingsRepository._areNotificationsEnabledFlow.value = enabled
        }
        if (notificationPermissionGranted.value != enabled) {
            notificationPermissionGranted.value = enabled
        }
    }

    // Routes every map card action. The onboarding card and the location card set navigation
    // through value, so this must be called on the main thread; the other branches post.
    fun onUIActionPerformed(uiAction: MapUIAction) {
        when (uiAction) {
            is MapUIAction.OnboardingAction -> {
                // When the card type has no matching action card type, a null name is passed to
                // the onboarding screen.
                val actionCardType = uiAction.type.getActionCardType

                when (uiAction.type) {
                    MapV2ActionCardType.SMART_TRACKING,
                    MapV2ActionCardType.ORDER_UPDATES,
                    MapV2ActionCardType.AMAZON_SYNC,
                    MapV2ActionCardType.MY_LOCATION -> {
                        val voDirections =
                            MapV2FragmentDirections.actionMapV2FragmentToVariableOnboardingV3Fragment(
                                actionCardType = actionCardType?.name,
                                showWelcomeBackSlide = false,
                                shouldRecreate = false
                            )
                        _navigation.value = Event(voDirections)
                    }

                    MapV2ActionCardType.SMART_TRACKING_DISCONNECTED -> {
                        handleSmartTrackingDisconnectedTapped()
                    }

                    MapV2ActionCardType.ORDER_UPDATES_DISCONNECTED -> {
                        _enableOrderUpdates.tryEmit(Unit)
                    }

                    MapV2ActionCardType.AMAZON_SYNC_DISCONNECTED -> {
                        // Checks for a stored biometric ciphertext in the "biometric_prefs"
                        // preferences (mode 0 is MODE_PRIVATE). Only when both that ciphertext
                        // exists and biometrics report non-null does the flow go to the
                        // ArmorPiercer graph; otherwise it goes to Amazon onboarding with
                        // DONT_OPEN.
                        val hasStoredCiphertext = cryptographyManager.appContext
                            .getSharedPreferences("biometric_prefs", 0)
                            .getString("ciphertext_wrapper", null) != null
                        val onboardingDirections: NavDirections = if (hasStoredCiphertext && getBiometricAvailable() != null) {
                            ArmorPiercerNavGraphDirections.toArmorPiercerNavGraph(
                                openedFrom = CustomOpenedFromValues.VARIABLE_ONBOARDING
                            )
                        } else {
                            MapV2FragmentDirections.toAmazonVariableOnboardingNavGraph(
                                openedFrom = CustomOpenedFromValues.CARD_ON_MAP,
                                openVariableOnboarding = OpenVariableOnboardingOption.DONT_OPEN
                            )
                        }
                        _navigation.postValue(Event(onboardingDirections))
                    }

                    MapV2ActionCardType.MY_LOCATION_DISCONNECTED -> {
                        handleMyLocationConnectTapped()
                    }

                    // The two default cards share a branch: an empty map opens order import, and
                    // discover emits the trending feed route.
                    MapV2ActionCardType.DEFAULT_EMPTY_MAP,
                    MapV2ActionCardType.DEFAULT_DISCOVER -> {
                        if (uiAction.type == MapV2ActionCardType.DEFAULT_EMPTY_MAP) {
                            _navigation.postValue(Event(ActionOnlyNavDirections(R.id.action_to_importOrderNavGraph)))
                        } else {
                            _goToDiscover.tryEmit(Uri.parse("route://discover/feed/Trending in"))
                        }
                    }
                }
            }

            is MapUIAction.ShipmentClicked -> {
                _navigation.postValue(
                    Event(
                        MapV2FragmentDirections.toOrderSummaryNavGraph(
                            orderId = uiAction.orderId,
                            merchantId = uiAction.merchantId,
                            viewFrom = OrderDetailsViewMethod.MAP_PIN
                        )
                    )
                )
            }

            is MapUIAction.ShipmentClusterClicked -> {
                // Wraps each stacked pin in a Cluster whose click first records the
                // stacked-shipments event with the pin's order and merchant ids, then runs the
                // pin's own click handler.
                val clusters: ClusterWrapper = ClusterWrapper()

                uiAction.pins.forEach { pin ->
                    clusters.add(
                        Cluster(
                            id = pin.id,
                            name = pin.merchantName,
                            image = pin.merchantLogo,
                            onClick = {
                                (monitoring as MapV2MonitoringImpl).trackEvent(
                                    TrackEvent.TrackMapStackedShipmentsButtonTapped(
                                        ScreenViewed.STACKED_PINS,
                                        ScreenType.DRAWER,
                                        pin.orderId,
                                        pin.merchantId
                                    )
                                )
                                pin.onPinClicked.invoke()
                            }
                        )
                    )
                }

                val directions = MapV2FragmentDirections.toClusterView(clusters)

                _navigation.postValue(Event(directions))
            }

            is MapUIAction.CarbonProjectClicked -> _navigation.postValue(
                Event(
                    MapV2FragmentDirections.toCarbonOffsetProjectDetails(
                        projectId = uiAction.projectId
                    )
                )
            )
        }
    }

    // Because forcedCardPosition applies distinctUntilChanged to this id, forcing the same id
    // twice in a row does not re-emit from that source.
    fun forceScrollToCardId(cardId: String) {
        logger.info("Force scrolling to card id $cardId")
        _uiState.update { it.copy(forcedCardId = cardId) }
    }

    fun handleMapTooltipClicked() {
        viewModelScope.launch { saveMapTooltipClicked() }
    }

    // Only hides the popup; the queue is left untouched, so the same entry stays at the head.
    fun handleOAuthSuccess() {
        // Update the state to hide the current disconnect dialog
        _currentDisconnectedAccountPopupInfo.update { state ->
            state?.copy(isVisible = false)
        }
    }

    @VisibleForTesting
    suspend fun checkForDisconnectedAmazon(isAmazonSignedInOrCardClosed: Boolean) {
        // Returns without queuing when hasDisconnectedAmazon is false.
        if (!hasDisconnectedAmazon(isAmazonSignedInOrCardClosed)) return

        val disconnectedAmazonPopup = DisconnectedAccountPopupInfo(
            baseInfo = DisconnectedAccountPopup.AMAZON_DISCONNECTED,
            closeListener = { onAmazonDisconnectClose() },
            ctaListener = {
                onAmazonReconnectClick()
            }
        )
        disconnectedAccountMutexHandler.add(disconnectedAmazonPopup)
    }

    @VisibleForTesting
    suspend fun hasDisconnectedAmazon(isAmazonSignedInOrCardClosed: Boolean): Boolean {
        if (isAmazonSignedInOrCardClosed) return false

        // We only show the Amazon disconnect popup if it is not the user's first launch
        // and if there is not currently an existing Amazon disconnect popup
        val isFirstLaunch = settingsRepository.userDataStore.getValue(UserSettingsKey.IsFirstLaunch)
        return !isFirstLaunch && !disconnectedAccountMutexHandler.exists { it.baseInfo == DisconnectedAccountPopup.AMAZON_DISCONNECTED }
    }

    fun hideCurrentDisconnectedCard() {
        // Removal and posting run in one coroutine, so the next head is read only after the old
        // one is gone.
        viewModelScope.launch {
            disconnectedAccountMutexHandler.removeFirst()
            postCurrentDisconnectedCard()
        }
    }

    suspend fun postCurrentDisconnectedCard() {
        // A non-empty queue shows its head; an empty queue keeps the last info but marks it
        // invisible, and a null value stays null.
        val nextInQueue = disconnectedAccountMutexHandler.getFirstOrNull()

        if (nextInQueue != null) _currentDisconnectedAccountPopupInfo.value =
            nextInQueue.copy(isVisible = true)
        else _currentDisconnectedAccountPopupInfo.update { it?.copy(isVisible = false) }
    }

    private fun onAmazonReconnectClick() {
        trackTappedEvent(TappedAction.AMAZON_POPUP_RECONNECT)
        // Tracks the reconnect tap, then posts navigation to the Amazon connect screen.
        navigate(MapV2FragmentDirections.actionMapV2FragmentToAmazonConnectFragment())
    }

    internal fun onEmailReconnectClick() {
        trackTappedEvent(TappedAction.RECONNECT_EMAIL)
        // The tap is tracked even when no popup address is available, in which case nothing else
        // happens.
        val emailAddress = _currentDisconnectedAccountPopupInfo.value?.emailAddress ?: return
        viewModelScope.launch {
            // A Gmail address opens the Google account chooser; any other provider, including
            // null, opens the email connection flow prefilled with the address.
            when (getEmailProvider(emailAddress)) {
                EmailProvider.GMAIL -> _startGmailConnection.emit(gmailConnectionUseCase.getGoogleChooseAccountIntent())
                else -> navigateToConnectEmail(emailAddress)
            }
        }
    }

    private fun onGmailReconnectClick() {
        // tryEmit is used because this listener is not a suspend function; the one-slot buffer
        // lets it succeed.
        _startGmailConnection.tryEmit(gmailConnectionUseCase.getGoogleChooseAccountIntent())
    }

    private fun onAmazonDisconnectClose() {
        trackTappedEvent(TappedAction.CLOSED_AMAZON_SIGN_IN_CARD)
        // Tracks that the Amazon card was closed before hiding it.
        hideCurrentDisconnectedCard()
    }

    internal fun onGmailDisconnectClose() {
        hideCurrentDisconnectedCard()
    }

    internal fun onEmailDisconnectClose() {
        // The address is read synchronously, before hideCurrentDisconnectedCard posts the next
        // popup.
        val emailAddress = _currentDisconnectedAccountPopupInfo.value?.emailAddress

        // Remember the closed email locally and in the DataStore
        viewModelScope.launch {
            // The address is mapped back to its id through the recorded candidates; if no
            // candidate matches, nothing is remembered.
            val emailFound = localReconnectEmailsMutexHandler.find { it.address == emailAddress }
            emailFound?.id?.let { emailId ->
                synchronized(localEmailIdListReconnectClosed) { localEmailIdListReconnectClosed.add(emailId) }
                // Reads the persisted dismissed ids, appends this one and writes them back as a
                // set, so closing the same email twice stores its id only once.
                val prevDismissedEmails = settingsRepository.getDismissedEmails().toMutableList()
                prevDismissedEmails.add(emailId)
                settingsRepository.userDataStore.updateValue(
                    UserSettingsKey.DismissedReconnectEmails,
                    prevDismissedEmails.toSet()
                )
            }
        }

        hideCurrentDisconnectedCard()
    }

    internal fun navigateToConnectEmail(email: String) {
        _navigation.postValue(
            Event(
                MapV2FragmentDirections.actionToEmailConnectionNavGraph(
                    connectionSource = ConnectionSource.RECONNECT_EMAIL_MESSAGE,
                    email = email,
                    openedFrom = CustomOpenedFromValues.EMAIL_CONNECT_CARD.value
                )
            )
        )
    }

    // Both values are placed into the route's query string and handed to the deep-link manager.
    internal fun launchUnknownProviderUI(temporarilyNotSupported: Boolean, providerName: Int) {
        deepLinkManager.navigateToDeepLink(
            "route://unknownProvider?temporarilyNotSupported=$temporarilyNotSupported&providerName=$providerName"
        )
    }

    private fun navigate(direction: NavDirections) {
        // postValue lets this be called from background coroutines, such as the io one in
        // handleSmartTrackingDisconnectedTapped.
        _navigation.postValue(Event(direction))
    }

    private fun handleMyLocationConnectTapped() {
        // Launched on the main dispatcher because one branch sets navigation through value.
        viewModelScope.launch(dispatchers.main) {
            // A null or empty list of delivery places leads to the add-delivery-place screen;
            // otherwise a location request is signalled.
            if (getDeliveryPlace(emptyList()).isNullOrEmpty()) {
                _navigation.value = Event(MapV2FragmentDirections.toAddDeliveryPlace())
            } else {
                _requestLocation.emit(Unit)
            }
        }
    }

    private fun handleSmartTrackingDisconnectedTapped() {
        viewModelScope.launch(dispatchers.io) {
            // With no current user the lookup uses an empty email. A null provider leads to the
            // add-email screen; any known provider gets the Google account chooser.
            if (getEmailProvider(sessionManager.currentUser?.email.orEmpty()) == null) {
                navigate(MapV2FragmentDirections.toAddEmail())
            } else {
                _startGmailConnection.emit(gmailConnectionUseCase.getGoogleChooseAccountIntent())
            }
        }
    }
}
