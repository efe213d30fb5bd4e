/*
 * Runs the order map screen: it turns the content provider's stream into map cards and a camera
 * state, handles taps on those cards, and queues popups that ask the user to reconnect an email,
 * Gmail or Amazon account. Screen events leave through a nullable navigation StateFlow and several
 * one-shot SharedFlows. Each of those flows buffers one value and drops the oldest, so tryEmit
 * from plain callbacks never suspends. Every signed-in user emission first recomputes
 * primaryGmailNotConnected and then rebuilds the popup queue. The close and reconnect handlers
 * then pop that queue one card at a time. The class also observes the screen lifecycle, checking
 * Microsoft status on create and refreshing the subscription badge on every resume.
 */
package com.soltezo.app.ui.map.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.soltezo.app.ui.map.domain.MapDeeplinkData
import com.soltezo.app.database.model.OrderInfo
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.soltezo.app.ArmorPiercerNavGraphDirections
import com.soltezo.app.R
import com.soltezo.app.analytics.events.CustomOpenedFromValues
import com.soltezo.app.analytics.events.EngageAccessPoint
import com.soltezo.app.analytics.events.OrderDetailsViewMethod
import com.soltezo.app.analytics.events.ProtectOrderScreenName
import com.soltezo.app.analytics.events.ScreenType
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
import com.soltezo.app.core.services.logger.Logger
import com.soltezo.app.core.utils.LoadingIndicator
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
import com.soltezo.app.ui.map.domain.Cluster
import com.soltezo.app.ui.map.domain.ClusterWrapper
import com.soltezo.app.ui.map.domain.GetDeliveryPlaceUseCase
import com.soltezo.app.ui.map.domain.MapActionCardType
import com.soltezo.app.ui.map.domain.getActionCardType
import com.soltezo.app.ui.map.domain.ShouldHideInactiveOrderUseCase
import com.soltezo.app.ui.mapv2.disconnectedaccount.DisconnectedAccountPopup
import com.soltezo.app.ui.mapv2.disconnectedaccount.DisconnectedAccountPopupInfo
import com.soltezo.app.ui.map.domain.mapContent.MapContent
import com.soltezo.app.ui.mapv2.domain.MapContentFetcher
import com.soltezo.app.ui.map.domain.mapContent.MapContentProviderFactory
import com.soltezo.app.ui.map.domain.mapContent.MapPin
import com.soltezo.app.ui.map.domain.mapContent.MapUIAction
import com.soltezo.app.ui.mapv2.ui.MapboxContent
import com.soltezo.app.ui.map.engage.GetMapEngageProductCarouselDataUseCase
import com.soltezo.app.ui.map.engage.MapEngagePillUIState
import com.soltezo.app.ui.map.engage.MapEngageProductCarouselState
import com.soltezo.app.ui.map.events.MapMonitoring
import com.soltezo.app.ui.map.events.MapMonitoringImpl
import com.soltezo.app.ui.protect.PostPurchaseProtectEligibilityUseCase
import com.soltezo.app.ui.protect.subscriptionProtect.GetSubscriptionPaintedDoorFlagInfoUseCase
import com.soltezo.app.ui.protect.subscriptionProtect.ShowPaintedDoorUpsellUseCase
import com.soltezo.app.ui.protect.subscriptionProtect.SubPaintedDoorMonitoring
import com.soltezo.app.ui.protect.subscriptionProtect.SubscriptionBadgeUiState
import com.soltezo.app.ui.variableOnboarding.model.OpenVariableOnboardingOption
import com.soltezo.app.util.MutexHandler
import com.soltezo.app.util.PostPurchaseProtectMonitoring
import com.soltezo.app.util.biometrics.GetBiometricAvailableUseCase
import com.soltezo.mapcard.MapCardSettings
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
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
 * Hilt builds this with all its dependencies. The lifecycle callbacks below run only after the
 * screen registers the instance as a lifecycle observer.
 */
@HiltViewModel
class MapViewModel @Inject constructor(
    internal val orderRepository: OrderRepository,
    internal val userRepository: UserRepository,
    internal val settingsRepository: SettingsRepository,
    internal val projectRepository: ProjectRepository,
    internal val postPurchaseProtectRepository: PostPurchaseProtectRepository,
    internal val sessionManager: SessionManager,
    internal val dispatchers: CoroutineDispatchProvider,
    internal val eventManager: EventManager,
    internal val deepLinkManager: DeepLinkManager,
    internal val routeGeocoder: RouteGeocoder,
    internal val loadingIndicator: LoadingIndicator,
    internal val locationRepository: LocationRepository,
    internal val variableOnboardingRepository: VariableOnboardingRepository,
    private val notificationManagerCompat: NotificationManagerCompat,
    monitoring: MapMonitoringImpl,
    internal val engageMonitoring: EngageMonitoring,
    internal val pppMonitoring: PostPurchaseProtectMonitoring,
    internal val mapCardSettings: MapCardSettings,
    internal val logger: Logger,
    internal val loveDialogManager: LoveDialogManager,
    private val cryptographyManager: CryptographyManager,
    private val getBiometricAvailable: GetBiometricAvailableUseCase,
    mapContentProviderFactory: MapContentProviderFactory,
    internal val getDeliveryPlace: GetDeliveryPlaceUseCase,
    internal val getEmailProviderStatus: GetEmailProviderStatusUseCase,
    internal val postPurchaseProtectEligibilityUseCase: PostPurchaseProtectEligibilityUseCase,
    internal val getEmailProvider: GetEmailProviderUseCase,
    internal val getConnectionFirstStep: GetConnectionFirstStepUseCase,
    internal val gmailConnectionUseCase: GmailConnectionUseCase,
    internal val microsoftConnectionUseCase: MicrosoftConnectionUseCase,
    private val mapEngageProductCarouselData: GetMapEngageProductCarouselDataUseCase,
    internal val mapContentFetcher: MapContentFetcher,
    internal val shouldHideInactiveOrder: ShouldHideInactiveOrderUseCase,
    private val getSubscriptionPaintedDoorFlagInfo: GetSubscriptionPaintedDoorFlagInfoUseCase,
    internal val showPaintedDoorUpsell: ShowPaintedDoorUpsellUseCase,
    internal val subPaintedDoorMonitoring: SubPaintedDoorMonitoring,
) : ViewModel(), DefaultLifecycleObserver {

    // Stores the injected implementation but exposes it only through the MapMonitoring type.
    internal val monitoring: MapMonitoring = monitoring

    // Written as a side effect inside currentMapboxState, so it holds the last card index seen
    // there, including null. It changes only while that flow is being collected.
    var currentMapCardIndex: Int? = null

    var engagePillJob: Job? = null

    // Gmail connection
    internal val _startGmailConnection = MutableSharedFlow<Intent>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    // The one-shot flows here all use replay 0 with one extra buffer slot and DROP_OLDEST. tryEmit
    // therefore always succeeds, but a value emitted while nothing collects is lost rather than
    // replayed.
    val startGmailConnection: SharedFlow<Intent> = _startGmailConnection.asSharedFlow()

    internal val _startMicrosoftConnection = MutableSharedFlow<String>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val startMicrosoftConnection: SharedFlow<String> = _startMicrosoftConnection.asSharedFlow()

    // Navigation is a StateFlow, so setting a direction equal to the current one does not reach
    // collectors again unless the value changes in between.
    internal val _navigation = MutableStateFlow<NavDirections?>(null)
    val navigation = _navigation.asStateFlow()

    internal val _navToRecCarousel = MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val navToRecCarousel: SharedFlow<Unit> = _navToRecCarousel.asSharedFlow()

    // Pairs a drawer state value with optional deeplink data for the screen to apply.
    internal val _setTrackerDrawerState = MutableSharedFlow<Pair<Int, MapDeeplinkData?>>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val setTrackerDrawerState: SharedFlow<Pair<Int, MapDeeplinkData?>> = _setTrackerDrawerState.asSharedFlow()

    // The DisconnectedAccountPopup to display (or null if none should be displayed)
    private val _currentDisconnectedAccountPopupInfo = MutableStateFlow<DisconnectedAccountPopupInfo?>(null)
    val currentDisconnectedAccountPopupInfo = _currentDisconnectedAccountPopupInfo

    // Holds the disconnected-account popups waiting to be shown. The head, read by
    // postCurrentDisconnectedCard, is the one that is visible.
    internal val disconnectedAccountMutexHandler = MutexHandler<DisconnectedAccountPopupInfo>()

    // Receives every reconnectable email passed to checkForDisconnectedEmail before filtering, so
    // unverified and dismissed addresses are stored here too.
    internal val localReconnectEmailsMutexHandler = MutexHandler<Email>()

    // Email ids listed here are left out of reconnect popups, both in checkDisconnections and
    // again in checkForDisconnectedEmail.
    private val localEmailIdListReconnectClosed = mutableListOf<String>()

    internal val engagePillAnimationViewedIds = mutableSetOf<String>()

    internal val _engagePillUiState = MutableStateFlow(MapEngagePillUIState())

    val engagePillUiState: StateFlow<MapEngagePillUIState> = _engagePillUiState.asStateFlow()

    internal val _engageProductsUiState = MutableStateFlow(MapEngageProductCarouselState())

    val engageProductsUiState: StateFlow<MapEngageProductCarouselState> = _engageProductsUiState.asStateFlow()

    // Handed to the content provider factory, so a new camera mode feeds straight into how map
    // content is produced.
    internal val _cameraViewMode = MutableStateFlow(MapboxContent.CameraViewMode.FOCUS)

    // SharingStarted.Lazily starts the provider on the first subscriber and keeps it running for
    // the ViewModel's lifetime. Until then the value is an empty list. Card taps come back through
    // onUIActionPerformed.
    val mapContent: StateFlow<List<MapContent>> =
        mapContentProviderFactory.create(_cameraViewMode, mapContentFetcher, ::onUIActionPerformed)
            .observe()
            .stateIn(viewModelScope,  SharingStarted.Lazily, emptyList())

    internal val _uiState = MutableStateFlow(MapUiState())
    val uiState: StateFlow<MapUiState> = _uiState.asStateFlow()

    internal val _showProtectPromptPopup = MutableStateFlow<OrderInfo?>(null)

    val showProtectPromptPopup = _showProtectPromptPopup.asStateFlow()

    // Set from outside with a deeplinked order id. forcedCardPosition combines it with the forced
    // card id.
    val deeplinkDataFlow: MutableStateFlow<String?> = MutableStateFlow(null)

    // combine waits until all three sources have emitted. Because empty content is filtered out,
    // no position appears before cards exist. The content value itself is ignored and only
    // triggers re-evaluation. For example, forcedCardId "a" with deeplink "b" gives "a"; null with
    // "b" gives "b"; null with null is dropped by filterNotNull.
    val forcedCardPosition: Flow<String> =
        combine(
            uiState.map { it.forcedCardId }.distinctUntilChanged(),
            deeplinkDataFlow,
            mapContent.filter { it.isNotEmpty() },
        ) { forcedCardId, deeplink, _ ->
            deeplink?.let {
                // Logs on every recombination while a deeplink is set, not just the first time.
                logger.info("Force scrolling to deeplinked order ID: $it")
            }
            // A forced card id from the UI state takes priority over the deeplinked id.
            forcedCardId ?: deeplink
        }.filterNotNull()

    // Picks the Mapbox state of the card at the current index. distinctUntilChanged after the
    // mapping stops identical states from re-emitting when unrelated content changes.
    val currentMapboxState =
        combine(
            uiState.map { it.currentCardIndex }.distinctUntilChanged(),
            mapContent,
        ) { cardIndex, content ->
            currentMapCardIndex = cardIndex
            // A null index means the first card. An index past the end, such as 5 with three
            // cards, gets null from getOrNull and falls back to Empty, as an empty list does.
            content.getOrNull(cardIndex ?: 0)?.mapboxState ?: MapContent.MapboxState.Empty
        }.distinctUntilChanged()
            .stateIn(viewModelScope, SharingStarted.Lazily, MapContent.MapboxState.Empty)

    // An empty string means no Gmail popup should be queued. Otherwise it holds the user's email,
    // as set by setPrimaryGmailNotConnected.
    var primaryGmailNotConnected = ""

    // Seeded once from the system at construction. After that it changes only through
    // updateNotificationGranted.
    val notificationPermissionGranted = MutableStateFlow(notificationManagerCompat.areNotificationsEnabled())

    internal val _requestLocation = MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val requestLocation: SharedFlow<Unit> = _requestLocation.asSharedFlow()

    private val _enableOrderUpdates = MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val enableOrderUpdates: SharedFlow<Unit> = _enableOrderUpdates.asSharedFlow()

    private val _goToDiscover = MutableSharedFlow<Uri>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val goToDiscover: SharedFlow<Uri> = _goToDiscover.asSharedFlow()

    // These counters start at Int.MIN_VALUE rather than zero, so a count that was never assigned
    // can be told apart from a real count of zero.
    internal var numberOfDrawerPackages: Int = Int.MIN_VALUE
    internal var numberOfEngageDrawerPackages: Int = Int.MIN_VALUE
    internal var numHiddenOrders: Int = Int.MIN_VALUE

    private val _subscriptionBadgeState = MutableStateFlow<SubscriptionBadgeUiState?>(null)
    val subscriptionBadgeState = _subscriptionBadgeState.asStateFlow()

    // Starts when the ViewModel is built and runs on the IO dispatcher until viewModelScope is
    // cancelled.
    init {
        viewModelScope.launch(dispatchers.io) {
            // Re-check the disconnected accounts whenever the signed-in user changes
            sessionManager.userFlow.collect { user ->
                setPrimaryGmailNotConnected(user)
                // This runs after setPrimaryGmailNotConnected because checkForDisconnectedGmail
                // reads the field that call updates.
                checkDisconnections(user)
            }
        }
    }

    // Used as the badge's click callback. It only records the tap, and does nothing when no badge
    // state or flag info is present.
    private fun handleSubscriptionBadgeClicked() {
        _subscriptionBadgeState.value?.flagInfo ?: return
        subPaintedDoorMonitoring.subscriptionBannerTapped(
            ProtectOrderScreenName.MAP,
            ScreenType.SCREEN,
        )
    }

    // The current carousel state is stored on the use case before the navigation signal goes out,
    // so the carousel screen can read it when it opens.
    fun handleEngagePillClicked(merchantId: String, merchantName: String, orderId: String) {
        engageMonitoring.trackEngageCTATapped(merchantId, merchantName, orderId, EngageAccessPoint.MAP)
        mapEngageProductCarouselData.productData = engageProductsUiState.value
        _navToRecCarousel.tryEmit(Unit)
    }

    // Wraps the action in a Tapped event with a null second argument before tracking.
    fun trackTappedEvent(action: TappedAction) {
        val updatedAction = TrackEvent.Tapped(action, null)
        eventManager.track(updatedAction)
    }

    // Both arguments are written as-is into the query string of the route passed to the deep link
    // manager.
    internal fun launchUnknownProviderUI(temporarilyNotSupported: Boolean, providerName: Int) {
        deepLinkManager.navigateToDeepLink(
            "route://unknownProvider?temporarilyNotSupported=$temporarilyNotSupported&providerName=$providerName",
        )
    }

    /**
     * Rebuilds the queue of disconnected account popups for the given user and shows the first one.
     */
    internal suspend fun checkDisconnections(user: User?) {
        // The queue is cleared even for a null user, so signing out leaves nothing queued. The
        // visible popup value is not changed on that path, because the method returns before
        // posting.
        disconnectedAccountMutexHandler.clear()
        if (user == null) return

        // Takes every reconnectable disconnected email (the predicate accepts all) and drops ids
        // the user closed locally. It is copied into an ArrayList because
        // checkForDisconnectedEmail takes that type.
        val emails = ArrayList(user.disconnectedEmailsThatCanReconnect { true }.filter { email ->
            !localEmailIdListReconnectClosed.contains(email.id)
        })
        // Cards are added in this order: email, then Gmail, then Amazon. The first one queued is
        // posted below.
        checkForDisconnectedEmail(emails)
        checkForDisconnectedGmail(user.hasClosedConnectPrimaryEmailCard)
        // The Amazon popup is skipped if the user closed its map card or is already signed in to
        // Amazon.
        checkForDisconnectedAmazon(user.hasClosedAmazonSignInMapCard || user.isUserAmazonSignedIn)
        postCurrentDisconnectedCard()
    }

    // Queues a Gmail popup only when the user has not closed the primary email card and a
    // not-connected Gmail address has been recorded.
    private suspend fun checkForDisconnectedGmail(hasClosedConnectPrimaryEmailCard: Boolean) {
        if (hasClosedConnectPrimaryEmailCard) return
        if (primaryGmailNotConnected == "") return

        val gmailDisconnectedCard =
            DisconnectedAccountPopupInfo(
                DisconnectedAccountPopup.GMAIL_DISCONNECTED,
                closeListener = ::onGmailDisconnectClose,
                ctaListener = ::onGmailReconnectClick,
            )

        disconnectedAccountMutexHandler.add(gmailDisconnectedCard)
    }

    // Queues at most one Amazon popup. hasDisconnectedAmazon also rejects first launch and an
    // Amazon card that is already queued.
    suspend fun checkForDisconnectedAmazon(shouldSkip: Boolean) {
        if (!hasDisconnectedAmazon(shouldSkip)) return

        val amazonDisconnectedCard =
            DisconnectedAccountPopupInfo(
                DisconnectedAccountPopup.AMAZON_DISCONNECTED,
                closeListener = ::onAmazonDisconnectClose,
                ctaListener = ::onAmazonReconnectClick,
            )

        // Add the popup to the list of popups
        disconnectedAccountMutexHandler.add(amazonDisconnectedCard)
    }

    // Keeps only verified emails that were neither closed in this session nor dismissed in stored
    // settings. It turns each into an email popup carrying just the address.
    suspend fun checkForDisconnectedEmail(emails: ArrayList<Email>) {
        localReconnectEmailsMutexHandler.addAll(emails)
        val dismissedEmailIds = settingsRepository.getDismissedEmails()

        val disconnectedEmails =
            emails.filter {
                it.isVerified &&
                    !localEmailIdListReconnectClosed.contains(it.id) &&
                    !dismissedEmailIds.contains(it.id)
            }

        val disconnectedEmailCards =
            disconnectedEmails
                .map { it.address }
                .map {
                    // Every email card shares the same listeners, so closing or reconnecting acts
                    // on whichever card is at the head of the queue, not on a specific address.
                    DisconnectedAccountPopupInfo(
                        baseInfo = DisconnectedAccountPopup.EMAIL_DISCONNECTED,
                        emailAddress = it,
                        closeListener = ::onEmailDisconnectClose,
                        ctaListener = ::onEmailReconnectClick,
                    )
                }

        disconnectedAccountMutexHandler.addAll(disconnectedEmailCards)
    }

    /**
     * Hides the current disconnected card showing
     */
    fun hideCurrentDisconnectedCard() {
        // Removing the head and posting the next card happen in one coroutine, so closing a popup
        // makes the next queued one visible, or hides the popup when none remain.
        viewModelScope.launch {
            disconnectedAccountMutexHandler.removeFirst()
            postCurrentDisconnectedCard()
        }
    }

    // Publishes the queue head as visible. When the queue is empty it keeps the last popup info
    // but marks it invisible, instead of setting null. If nothing was ever shown, it stays null.
    suspend fun postCurrentDisconnectedCard() {
        val first = disconnectedAccountMutexHandler.getFirstOrNull()
        if (first != null) {
            _currentDisconnectedAccountPopupInfo.value = first.copy(isVisible = true)
        } else {
            // Hide the popup that is currently set, if any
            _currentDisconnectedAccountPopupInfo.update {
                it?.copy(isVisible = false)
            }
        }
    }

    // Hides the popup without removing it from the queue, so the next postCurrentDisconnectedCard
    // shows the same head again.
    fun handleOAuthSuccess() {
        _currentDisconnectedAccountPopupInfo.update {
            it?.copy(isVisible = false)
        }
    }

    /**
     * Force the map to scroll to the card with the specified order ID.
     * @param orderId The order ID of the order to scroll to on the map.
     */
    fun forceScrollToCardId(orderId: String?) {
        logger.info("Force scrolling to card id $orderId")

        // Only forcedCardId changes. forcedCardPosition picks it up through distinctUntilChanged,
        // so setting the same id twice does not scroll again.
        _uiState.update { state ->
            state.copy(forcedCardId = orderId)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Verify the Microsoft MSAL state when the map is created
        microsoftConnectionUseCase.checkMicrosoftMSALStatus()
    }

    // The flag lookup runs on IO on every resume. Each resume that finds a badge also records a
    // banner view.
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        viewModelScope.launch(dispatchers.io) {
            // The false argument is passed straight to the flag use case.
            val flagInfo = getSubscriptionPaintedDoorFlagInfo(false)
            val badgeState = flagInfo?.badgeObject

            // tryEmit on a MutableStateFlow always succeeds and simply replaces the value. The
            // badge is shown only when both the flag info and its badge object exist; otherwise it
            // becomes null.
            _subscriptionBadgeState.tryEmit(
                if (flagInfo != null && badgeState != null) {
                    subPaintedDoorMonitoring.subscriptionBannerViewed(
                        ProtectOrderScreenName.MAP,
                        ScreenType.SCREEN,
                        badgeState.title,
                    )
                    SubscriptionBadgeUiState(
                        badgeState,
                        ::handleSubscriptionBadgeClicked,
                    )
                } else {
                    null
                },
            )
        }
    }

    // Receives every card and pin action from the content provider. Most branches just set a
    // navigation target; the disconnected branches do extra work first.
    fun onUIActionPerformed(action: MapUIAction) {
        when (action) {
            is MapUIAction.OnboardingAction -> when (action.type) {
                // These four card types all open variable onboarding with the card's mapped type
                // name, or null when it has no mapping, and both flags false.
                MapActionCardType.SMART_TRACKING,
                MapActionCardType.ORDER_UPDATES,
                MapActionCardType.AMAZON_SYNC,
                MapActionCardType.MY_LOCATION,
                    -> {
                    _navigation.value = MapFragmentDirections.actionMapFragmentToVariableOnboardingV3Fragment(
                        action.type.getActionCardType?.name,
                        false,
                        false,
                    )
                }

                // Runs on the main dispatcher because it may emit a location permission request
                // for the screen to act on.
                MapActionCardType.MY_LOCATION_DISCONNECTED -> viewModelScope.launch(dispatchers.main) {
                    handleMyLocationConnectTapped()
                }

                // Runs on IO because it looks up the email provider of the primary address.
                MapActionCardType.SMART_TRACKING_DISCONNECTED -> viewModelScope.launch(dispatchers.io) {
                    handleSmartTrackingDisconnectedTapped()
                }

                MapActionCardType.AMAZON_SYNC_DISCONNECTED -> {
                    // Reads the stored credential from shared preferences synchronously, on the
                    // thread that delivered the action.
                    val amazonCredential =
                        cryptographyManager.appContext.getSharedPreferences("biometric_prefs", Context.MODE_PRIVATE)
                            .getString("ciphertext_wrapper", null)

                    // Biometric Amazon sign-in opens only when a stored credential exists and
                    // biometrics report as available. Otherwise the Amazon onboarding flow opens
                    // from the map card without opening variable onboarding.
                    _navigation.value = if (amazonCredential != null && getBiometricAvailable() != null) {
                        ArmorPiercerNavGraphDirections.toArmorPiercerNavGraph(openedFrom = CustomOpenedFromValues.VARIABLE_ONBOARDING)
                    } else {
                        MapFragmentDirections.toAmazonVariableOnboardingNavGraph(CustomOpenedFromValues.CARD_ON_MAP, OpenVariableOnboardingOption.DONT_OPEN)
                    }
                }

                // These two types share a branch, which then splits: the empty-map card opens
                // order import, and the discover card sends a feed URI to the screen.
                MapActionCardType.DEFAULT_EMPTY_MAP,
                MapActionCardType.DEFAULT_DISCOVER,
                    -> {
                    if (action.type == MapActionCardType.DEFAULT_EMPTY_MAP) {
                        _navigation.value = ActionOnlyNavDirections(R.id.action_to_importOrderNavGraph)
                    } else {
                        _goToDiscover.tryEmit(Uri.parse("route://discover/feed/Trending in"))
                    }
                }

                // Only signals the screen; nothing is changed here.
                MapActionCardType.ORDER_UPDATES_DISCONNECTED -> _enableOrderUpdates.tryEmit(Unit)
            }

            is MapUIAction.ShipmentClicked -> _navigation.value =
                MapFragmentDirections.toOrderSummaryNavGraph(
                    orderId = action.orderId,
                    merchantId = action.merchantId,
                    viewFrom = OrderDetailsViewMethod.MAP_PIN,
                )

            is MapUIAction.ShipmentClusterClicked->{
                // Each pin becomes a cluster entry whose click lambda captures that pin, so
                // choosing an entry opens that pin's order summary. Pin order is kept, and an
                // empty pin list still navigates with an empty wrapper.
                val clusterList = ClusterWrapper()
                for (pin in action.pins) {
                    clusterList.add(
                        Cluster(
                            pin.id,
                            pin.merchantName,
                            pin.merchantLogo,
                        ) { onShipmentClusterPinClicked(pin) },
                    )
                }
                _navigation.value = MapFragmentDirections.toClusterView(clusterList)
            }

            is MapUIAction.CarbonProjectClicked -> _navigation.value = MapFragmentDirections.toCarbonOffsetProjectDetails(action.projectId)
        }
    }

    // Close listener for the Gmail popup. Unlike the email and Amazon handlers, it tracks no
    // event.
    internal fun onGmailDisconnectClose() {
        hideCurrentDisconnectedCard()
    }

    // The card is removed before the account chooser intent is emitted, so the next queued popup
    // can appear underneath.
    private fun onGmailReconnectClick() {
        hideCurrentDisconnectedCard()
        _startGmailConnection.tryEmit(gmailConnectionUseCase.getGoogleChooseAccountIntent())
    }

    internal fun onAmazonDisconnectClose() {
        trackTappedEvent(TappedAction.CLOSED_AMAZON_SIGN_IN_CARD)
        hideCurrentDisconnectedCard()
    }

    // Unlike the other reconnect handlers, this one leaves the queue alone, so the Amazon popup
    // stays at the head while biometric sign-in opens.
    private fun onAmazonReconnectClick() {
        trackTappedEvent(TappedAction.AMAZON_POPUP_RECONNECT)
        viewModelScope.launch {
            _navigation.value = ArmorPiercerNavGraphDirections.toArmorPiercerNavGraph(openedFrom = CustomOpenedFromValues.CARD_ON_MAP)
        }
    }

    // Returns true only when not skipped, not on first launch, and no Amazon popup is already
    // queued. Because checkDisconnections clears the queue first, the queued check matters only on
    // repeated direct calls.
    suspend fun hasDisconnectedAmazon(shouldSkip: Boolean): Boolean {
        if (shouldSkip) return false

        val isFirstLaunch = settingsRepository.userDataStore.getValue(UserSettingsKey.IsFirstLaunch)
        if (isFirstLaunch) return false

        // Only one Amazon popup may be queued at a time
        val alreadyQueued = disconnectedAccountMutexHandler.exists { it.baseInfo == DisconnectedAccountPopup.AMAZON_DISCONNECTED }

        return !alreadyQueued
    }

    // A null user leaves the field as it is.
    suspend fun setPrimaryGmailNotConnected(user: User?) {
        if (user == null) return
        // The address is resolved only while the field is blank, so a recorded value sticks until
        // the user stops matching the condition. A missing primary address is looked up as an
        // empty string.
        if (user.primaryEmailNotConnectedAndNoParserEmails() && primaryGmailNotConnected.isBlank()) {
            if (getEmailProvider(user.primaryEmail?.address ?: "") ==
                EmailProvider.GMAIL
            ) {
                primaryGmailNotConnected = user.email
            }
        } else if (!user.primaryEmailNotConnectedAndNoParserEmails()) {
            // Cleared once the primary email is connected or parser emails exist, which stops the
            // Gmail popup being queued.
            primaryGmailNotConnected = ""
        }
    }

    // Used by cluster entries. It opens the same order summary as a single pin tap, marked as
    // viewed from a map pin.
    private fun onShipmentClusterPinClicked(shipmentPin: MapPin.Shipment) {
        val direction =
            MapFragmentDirections.toOrderSummaryNavGraph(
                orderId = shipmentPin.id,
                merchantId = shipmentPin.merchantId,
                viewFrom = OrderDetailsViewMethod.MAP_PIN,
            )

        _navigation.value = direction
    }

    // If the user disabled location, the user is sent to the enable-location screen. Otherwise the
    // screen is asked to request location.
    private suspend fun handleMyLocationConnectTapped() {
        if (locationRepository.isLocationDisabledByUser()) {
            val direction = MapFragmentDirections.actionMapFragmentToEnableLocationServices()

            _navigation.value = direction

            return
        }

        _requestLocation.tryEmit(Unit)
    }

    // Does nothing without a signed-in user or a primary email address. Gmail opens the Google
    // account chooser, and every other provider result goes to the Microsoft flow with the
    // address.
    private suspend fun handleSmartTrackingDisconnectedTapped() {
        val user = sessionManager.userFlow.value ?: return
        val address = user.primaryEmail?.address ?: return
        when (getEmailProvider(address)) {
            EmailProvider.GMAIL -> _startGmailConnection.tryEmit(gmailConnectionUseCase.getGoogleChooseAccountIntent())
            else -> _startMicrosoftConnection.tryEmit(address)
        }
    }

    // Copies the current system notification setting into both the settings repository and the
    // local flow, writing each only when it differs.
    fun updateNotificationGranted() {
        val notificationsEnabled = notificationManagerCompat.areNotificationsEnabled()
        if (notificationsEnabled != settingsRepository.areNotificationsEnabledFlow.value) {
            settingsRepository._areNotificationsEnabledFlow.value = notificationsEnabled
        }
        if (notificationPermissionGranted.value != notificationsEnabled) {
            notificationPermissionGranted.value = notificationsEnabled
        }
    }

    internal fun onEmailDisconnectClose() {
        trackTappedEvent(TappedAction.CLOSED_RECONNECT_EMAIL_CARD)
        hideCurrentDisconnectedCard()
    }

    // Always starts the Google account chooser, whatever provider the email belongs to.
    internal fun onEmailReconnectClick() {
        trackTappedEvent(TappedAction.RECONNECT_EMAIL)
        hideCurrentDisconnectedCard()
        _startGmailConnection.tryEmit(gmailConnectionUseCase.getGoogleChooseAccountIntent())
    }
}
