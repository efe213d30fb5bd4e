/*
 * Holds the state of the order-tracking drawer on the map screen. Orders are turned into sorted
 * tracker cells by refresh and createCellModels, and updateForNewCells publishes a cell list with
 * a trailing order-history button, an unviewed-update scroll target and a title count.
 * idHasBeenViewed and updateModelInUiState later patch single cells in place. The unviewedIds and
 * idsViewed sets, guarded by one mutex, record which cells still show a new update. One-shot
 * events (navigation, popups, toasts, notification prompts) go out through SharedFlows, and
 * persistent values go through StateFlow or LiveData.
 */
package com.soltezo.app.ui.map.ordertracker.ui

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.soltezo.app.R
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.analytics.events.TrackOpenCloseMethod
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.featureFlag.FeatureFlagManager
import com.soltezo.app.api.repository.UserRepository
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.EDDMonitoring
import com.soltezo.app.core.StringProvider
import com.soltezo.app.core.base.BaseRouteViewModel
import com.soltezo.app.database.model.Merchant
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.database.model.Shipment
import com.soltezo.app.database.model.ShipmentToStatus
import com.soltezo.app.settings.repositories.SettingsRepository
import com.soltezo.app.settings.repositories.datastore.user.UserSettingsKey
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.tracker.repositories.OrderRepository
import com.soltezo.app.ui.discover.engage.EngageMonitoring
import com.soltezo.app.ui.map.domain.ShouldHideInactiveOrderUseCase
import com.soltezo.app.ui.map.ordertracker.domain.CreateOrderTrackerCellModelUseCase
import com.soltezo.app.ui.map.ordertracker.domain.DefaultMapShipmentUIFactory
import com.soltezo.app.ui.map.ordertracker.domain.OrderTrackingMonitoring
import com.soltezo.app.ui.map.ordertracker.domain.OrderTrackingMonitoringImpl
import com.soltezo.app.ui.map.ordertracker.ui.TrackerCellComparatorProviderUseCase.CompareType
import com.soltezo.app.ui.onboarding.ShowEnableNotificationUseCaseImpl
import com.soltezo.app.ui.orderInfo.HandleMarkAsDeliveredUseCase
import com.soltezo.app.ui.orderSearch.OrderSearchMonitoring
import com.soltezo.app.ui.protect.subscriptionProtect.GetSubscriptionPaintedDoorFlagInfoUseCase
import com.soltezo.app.ui.protect.subscriptionProtect.SubPaintedDoorMonitoring
import com.soltezo.app.util.PostPurchaseProtectMonitoring
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class OrderTrackingBottomSheetViewModel @Inject constructor(
    internal val orderRepository: OrderRepository,
    internal val settingsRepository: SettingsRepository,
    val dispatchers: CoroutineDispatchProvider,
    internal val sessionManager: SessionManager,
    internal val userRepository: UserRepository,
    private val context: Context,
    internal val eventManager: EventManager,
    internal val featureFlagManager: FeatureFlagManager,
    private val mapShipmentUIFactory: DefaultMapShipmentUIFactory,
    private val monitoring: OrderTrackingMonitoringImpl,
    internal val engageMonitoring: EngageMonitoring,
    internal val eddMonitoring: EDDMonitoring,
    internal val pppMonitoring: PostPurchaseProtectMonitoring,
    private val orderSearchMonitoring: OrderSearchMonitoring,
    private val stringProvider: StringProvider,
    private val showEnableNotificationUseCase: ShowEnableNotificationUseCaseImpl,
    internal val trackerCellComparatorProviderUseCase: TrackerCellComparatorProviderUseCase,
    private val createOrderTrackerCellModel: CreateOrderTrackerCellModelUseCase,
    internal val handleMarkAsDeliveredUseCase: HandleMarkAsDeliveredUseCase,
    private val shouldHideInactiveOrder: ShouldHideInactiveOrderUseCase,
    internal val getSubscriptionPaintedDoorFlagInfo: GetSubscriptionPaintedDoorFlagInfoUseCase,
    internal val subPaintedDoorMonitoring: SubPaintedDoorMonitoring
) : BaseRouteViewModel(), OrderTrackingMonitoring {

    var drawerIsOpen = false
    /**
     * Set by createCellModels to the latest mostRecentUpdate among the sorted cells. It keeps its
     * previous value when no cell has an update date.
     */
    var nextUpdateDate: Date? = null
    /**
     * A pending order id that updateForNewCells scrolls to once and then clears, so a later load
     * does not scroll again.
     */
    var scrollToOrderAfterLoad: String? = null

    /**
     * Shared by every event flow below. With no replay, a value emitted while nothing collects is
     * lost. With a buffer of one and DROP_OLDEST, tryEmit never fails, and a slow collector sees
     * only the newest pending event.
     */
    internal val _showRemoveOrderPopup = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val showRemoveOrderPopup: SharedFlow<Unit> = _showRemoveOrderPopup.asSharedFlow()
    private var observeOrdersJob: Job? = null

    internal val _nav = MutableStateFlow<NavigationTargets?>(null)
    val nav: StateFlow<NavigationTargets?> = _nav.asStateFlow()
    sealed class NavigationTargets

    internal val _navToOrderHistory = MutableStateFlow<OrderHistoryHostFragmentArgs?>(null)
    val navToOrderHistory: StateFlow<OrderHistoryHostFragmentArgs?> = _navToOrderHistory.asStateFlow()

    internal val _navigateToAmazon = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val navigateToAmazon: SharedFlow<Unit> = _navigateToAmazon.asSharedFlow()

    // Automatic Cleanup
    internal val _showAutomaticCleanupPopup = MutableStateFlow(false)

    private val _showAutomaticCleanupToast = MutableSharedFlow<CleanupToastType>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val showAutomaticCleanupToast: SharedFlow<CleanupToastType> = _showAutomaticCleanupToast.asSharedFlow()
    /**
     * The orders hidden by the last eligible refresh. The cleanup popup and toast checks read it,
     * so refresh assigns it before calling them.
     */
    internal var inactiveOrders: List<OrderInfo> = emptyList()

    // Swipe Education
    internal val _showSwipeEducationPopup = MutableStateFlow(false)
    private var swipeEducationJob: Job? = null

    /**
     * The cell list including the history button, paired with the package-or-order count that
     * getNumberOfPackagesOrOrders computes for it.
     */
    private val _updateSheetIntegrator = MutableStateFlow<Pair<List<TrackerCellModel>, Int>?>(null)
    val updateSheetIntegrator: StateFlow<Pair<List<TrackerCellModel>, Int>?> = _updateSheetIntegrator.asStateFlow()
    /**
     * getDrawerTitle(0) only reads the zero-count string, so it is safe to call before
     * isOrderGrouping has been read.
     */
    private val _ordersCount = MutableLiveData(getDrawerTitle(0))
    val ordersCount : LiveData<String> get() = _ordersCount

    internal val engageViewedIds = mutableSetOf<String>()
    internal val productIdsViewed: ArrayList<String> = arrayListOf()
    /**
     * Used as a set: only containsKey is read here. Keys are the order id in grouping mode, or the
     * order id followed by the shipment id for a shipment cell.
     */
    internal val ordersWithEngageCarouselOpen = HashMap<String, Unit>()
    /**
     * Read once on first access and then fixed for the ViewModel's lifetime. Cell building,
     * counting and the title all follow the same mode.
     */
    val isOrderGrouping: Boolean by lazy {featureFlagManager.isOrderGroupingEnabled()}

    private val _rotationDegrees = MutableLiveData(0f)
    val rotationDegrees: LiveData<Float> get() = _rotationDegrees

    /**
     * Ids of cells that still show a new update, in insertion order. That order makes
     * getUnviewedId return the earliest such cell in list order.
     */
    private val unviewedIds = mutableSetOf<String>()
    private val unviewedIdsMutex = Mutex()
    /**
     * Ids the user has already viewed. updateForNewCells clears only unviewedIds, so these survive
     * refreshes and keep viewed cells from being marked unviewed again.
     */
    private val idsViewed = mutableSetOf<String>()

    private val _observableUnviewedIds = MutableStateFlow<List<String>>(emptyList())
    val observableUnviewedIds: StateFlow<List<String>> = _observableUnviewedIds.asStateFlow()

    /**
     * Read by createCellModels when it sorts. A change takes effect only on the next cell build.
     */
    internal val _sortingType = MutableStateFlow(CompareType.ARRIVING_SOONEST)
    val sortingType: StateFlow<CompareType> = _sortingType.asStateFlow()

    internal val _subscriptionBadgeState = MutableStateFlow<SubscriptionProtectState?>(null)
    val subscriptionBadgeState: StateFlow<SubscriptionProtectState?> = _subscriptionBadgeState.asStateFlow()

    /**
     * One shared instance that updateForNewCells appends as the last cell of every list. Counting
     * methods skip it.
     */
    private val orderHistoryButtonModel = TrackerCellModel.OrderHistoryButtonTrackerModel(
        { onOrdersHistoryClicked() }
    )

    private val _clearScrollIds = MutableStateFlow(false)
    val clearScrollIds: StateFlow<Boolean> = _clearScrollIds.asStateFlow()

    internal val _uiState = MutableStateFlow(MapDrawerUiState())
    val uiState: StateFlow<MapDrawerUiState> = _uiState.asStateFlow()

    var isFirstDrawerOpen = true

    private val _requestNotification = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val requestNotification: SharedFlow<Unit> = _requestNotification.asSharedFlow()

    internal val _isNewConnectedEmail = MutableLiveData<Boolean>()
    val isNewConnectedEmail: LiveData<Boolean> get() = _isNewConnectedEmail

    private val _showFilter = MutableLiveData<Boolean>()
    val showFilter: LiveData<Boolean> get() = _showFilter

    /**
     * Read from the use case once at construction, not recomputed later.
     */
    private val _enableNotification = MutableStateFlow(showEnableNotificationUseCase.shouldShowEnableNotification)
    val enableNotification = _enableNotification.asStateFlow()

    private val _showEnableNotificationsDialog = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val showEnableNotificationsDialog: SharedFlow<Unit> = _showEnableNotificationsDialog.asSharedFlow()

    /**
     * Starts two coroutines, one on the main dispatcher and one on io. Only the io job is kept in
     * observeOrdersJob.
     */
    init {
        viewModelScope.launch(dispatchers.main) {
            observeOrders()
        }
        if (observeOrdersJob == null) {
            observeOrdersJob = viewModelScope.launch(dispatchers.io) {
                startObserveOrders()
            }
        }
    }

    internal suspend fun idHasBeenViewed(identifier: String?) {
        // A null identifier is not recorded as viewed. It still clears the new-update state of any
        // cell whose id compares equal to null.
        // The snapshot is taken inside the lock so the published list matches the set at that
        // moment.
        val unviewedList = unviewedIdsMutex.withLock {
            if (identifier != null) {
                idsViewed.add(identifier)
            }
            // Removing an id that is absent is harmless, so repeated calls for the same id are
            // idempotent.
            unviewedIds.remove(identifier)
            unviewedIds.toList()
        }
        // Assigned outside the lock, from the snapshot taken inside it.
        _observableUnviewedIds.value = unviewedList

        // Handle Shipment Cell
        _uiState.value.cells
            .filterIsInstance<TrackerCellModel.ShipmentTrackerModel>()
            .firstOrNull { it.getOrderAndShipmentId() == identifier }?.let { shipmentCell ->
                shipmentCell.shippingStatus?.let { shippingStatus ->
                    viewModelScope.launch(dispatchers.io) {
                        // Runs on io in the background, so the cell below is updated without
                        // waiting for it. It only runs when the shipment has a status.
                        updateShipmentStatusViewed(identifier, shippingStatus)
                    }
                }
                val newShipmentCell = shipmentCell.copy(isNewUpdate = false)
                // Replacing the cell also recomputes the scroll target from the updated unviewed
                // set.
                updateModelInUiState(shipmentCell, newShipmentCell)
            }

        // Handle Order Cell
        _uiState.value.cells
            .filterIsInstance<TrackerCellModel.OrderTrackerModel>()
            .firstOrNull { it.orderId == identifier }?.let { orderCell ->
                orderCell.shipmentProgressInfo.forEach { shipmentProgressInfo ->
                    shipmentProgressInfo.shippingStatus?.let { shippingStatus ->
                        viewModelScope.launch(dispatchers.io) {
                            updateShipmentProgressViewed(shipmentProgressInfo, shippingStatus)
                        }
                    }
                }

                // Every shipment progress entry is rebuilt with isNewUpdate false and all other
                // fields copied. The order cell then shows no per-shipment update either.
                val boom = orderCell.shipmentProgressInfo.map { ship ->
                    TrackerCellModel.OrderTrackerModel.ShipmentProgressInfo(
                        shipmentId = ship.shipmentId,
                        orderAndShipmentId = ship.orderAndShipmentId,
                        isNewUpdate = false,
                        progressFrom = ship.progressFrom,
                        progressTo = ship.progressTo,
                        shippingStatus = ship.shippingStatus,
                        status = ship.status,
                        secondaryLabel = ship.secondaryLabel,
                        shipmentMostRecentUpdate = ship.shipmentMostRecentUpdate,
                        etaForSorting = ship.etaForSorting,
                        deliveredDate = ship.deliveredDate
                    )
                }

                val newOrderCell = orderCell.copy(shipmentProgressInfo = boom, isNewCellUpdate = false)
                updateModelInUiState(orderCell, newOrderCell)
            }

    }

    /**
     * Builds the sorted cell list without the history button. When the hide-inactive feature is
     * eligible, only active orders get cells, and the rest are stored for the cleanup popup and
     * toast. Otherwise every order gets a cell, and inactiveOrders keeps its previous value.
     */
    internal suspend fun refresh(orders: List<OrderInfo>): ArrayList<TrackerCellModel> {
        val mostRecentShippingUpdateDate = settingsRepository.getMostRecentShippingUpdateDate()
        val lastSeenShipmentsStatuses = orderRepository.getLastSeenShipmentStatuses()

        return if (shouldHideInactiveOrder.checkFeatureEligibility()) {
            val activeOrders = mutableListOf<OrderInfo>()
            val hiddenOrders = mutableListOf<OrderInfo>()
            for (order in orders) {
                if (shouldHideInactiveOrder.isOrderActiveBaseCheck(order)) {
                    activeOrders.add(order)
                } else {
                    hiddenOrders.add(order)
                }
            }
            // Must be assigned before checkShouldShowCleanupPopupOrToast, which reads this list.
            inactiveOrders = hiddenOrders
            checkShouldShowCleanupPopupOrToast()
            // An active order is tracked as displayed once. It is then marked eligible, so the
            // next refresh skips it as long as the repository keeps the flag. Both filters run on
            // the same list and select the same orders.
            activeOrders.filter { order -> !order.order.eligibleForCleanupToast }.forEach {
                eventManager.track(TrackEvent.TrackAutomaticCleanupOrderDisplay(it.order.id))
            }
            orderRepository.setEligibleForCleanupToast(true, activeOrders.filter { order -> !order.order.eligibleForCleanupToast }
                .map{ it.order.id })
            createCellModels(activeOrders, mostRecentShippingUpdateDate, lastSeenShipmentsStatuses)
        } else {
            createCellModels(orders, mostRecentShippingUpdateDate, lastSeenShipmentsStatuses)
        }

    }

    /**
     * Does nothing for a null list. Otherwise it rebuilds the unviewed set from the cells'
     * new-update flags, skipping ids already viewed. It then publishes the cells with the history
     * button appended, the scroll index, the title and the count, and finally honours any pending
     * scrollToOrderAfterLoad.
     */
    internal suspend fun updateForNewCells(showingTrackingCells: List<TrackerCellModel>?) {
        val nonNullTrackingCells = showingTrackingCells ?: return

        // Figure out which cells have unviewed updates
        unviewedIdsMutex.withLock {
            // Cleared first so that ids of cells no longer shown, or no longer flagged, drop out.
            unviewedIds.clear()
        }
        for (cell in nonNullTrackingCells) {
            if (cell is TrackerCellModel.ShipmentTrackerModel && cell.isNewUpdate)
                unviewedIdsMutex.withLock {
                    if (!idsViewed.contains(cell.getOrderAndShipmentId())) unviewedIds.add(cell.getOrderAndShipmentId())
                }
            if (cell is TrackerCellModel.OrderTrackerModel && cell.isNewCellUpdate)
                unviewedIdsMutex.withLock {
                    if (!idsViewed.contains(cell.orderId)) unviewedIds.add(cell.orderId)
                }
        }

        _observableUnviewedIds.value = unviewedIdsMutex.withLock { unviewedIds.toList() }

        // Create new cells list and find the index for the first unviewed cell
        val cellsWithStandardButton = nonNullTrackingCells + orderHistoryButtonModel

        // Update UI state atomically with scroll target
        _uiState.update {
            // The cells and the index of the first unviewed cell are set in one update. The UI
            // never sees a list paired with an index from another list.
            it.copy(
                cellsWithStandardButton,
                getIndexForFirstUnviewedCell(cellsWithStandardButton)
            )
        }

        // Example: three order cells, one Amazon cell hiding two orders, and the button give a
        // count of 5.
        val cellCount = getNumberOfPackagesOrOrders(cellsWithStandardButton)
        _ordersCount.postValue(getDrawerTitle(cellCount))
        _updateSheetIntegrator.value = Pair(cellsWithStandardButton, cellCount)

        scrollToOrderAfterLoad?.let {
            scrollToOrderAfterLoad = null // Clear the stored value
            // An empty shipmentId matches an order cell by id, or a shipment cell whose combined
            // id equals the order id alone.
            scrollToCell(orderPublicId = it, shipmentId = "")
        }

    }

    companion object{

        /**
         * Callable as a static method from Java. The result counts packages or orders, not cells:
         * shipment and order cells add 1, a merged Amazon cell adds its hidden count, and any
         * other cell, such as the history button, adds 0.
         */
        @JvmStatic
        fun getNumberOfPackagesOrOrders(cells: List<TrackerCellModel>): Int {
            return cells.sumOf { cell ->
                when (cell) {
                    is TrackerCellModel.ShipmentTrackerModel -> 1
                    is TrackerCellModel.OrderTrackerModel -> 1
                    is TrackerCellModel.AmazonTrackerCellModel -> cell.amountAmazonHidden
                    else -> 0
                }
            }
        }
    }

    /**
     * The branches are tried in order, and only one can fire. The popup wins whenever grouping is
     * on, any order is inactive and the popup has not been viewed, whatever the eligibility flags
     * say. Otherwise a toast needs at least one inactive order still eligible and auto cleanup
     * enabled. It is FULL when the toast setting is also on and SIMPLE when it is off. Nothing
     * happens when grouping is off.
     */
    internal suspend fun checkShouldShowCleanupPopupOrToast() {
        if (isOrderGrouping && inactiveOrders.isNotEmpty() &&
            !settingsRepository.userDataStore.getValue(UserSettingsKey.AutoCleanupPopupViewed)
        ) {
            fireCleanupOrderHiddenEvents()
            _showAutomaticCleanupPopup.value = true
        } else if (isOrderGrouping &&
            inactiveOrders.any { order -> order.order.eligibleForCleanupToast } &&
            settingsRepository.userDataStore.getValue(UserSettingsKey.IsAutoCleanupEnabled) &&
            settingsRepository.userDataStore.getValue(UserSettingsKey.AutoCleanupToastEnabled)
        ) {
            fireCleanupOrderHiddenEvents()
            // Events fire first, from the in-memory flags, and then the orders are marked
            // ineligible. This keeps the same toast from repeating on the next refresh.
            orderRepository.setEligibleForCleanupToast(false, inactiveOrders.map{ it.order.id })
            _showAutomaticCleanupToast.tryEmit(CleanupToastType.FULL)
        } else if (isOrderGrouping &&
            inactiveOrders.any { order -> order.order.eligibleForCleanupToast } &&
            settingsRepository.userDataStore.getValue(UserSettingsKey.IsAutoCleanupEnabled)
        ) {
            fireCleanupOrderHiddenEvents()
            orderRepository.setEligibleForCleanupToast(false, inactiveOrders.map{ it.order.id })
            _showAutomaticCleanupToast.tryEmit(CleanupToastType.SIMPLE)
        }
    }

    /**
     * In grouping mode each order yields at most one order cell. Otherwise each order yields one
     * shipment cell per drawer shipment, or a single cell when it has no shipments. Only the
     * mode's cell type is kept, Amazon placeholders are merged, and the result is sorted.
     */
    private fun createCellModels(
        orders: List<OrderInfo>,
        mostRecentShippingUpdateDate: Date?,
        lastSeenShipmentsStatus: List<ShipmentToStatus>
    ): ArrayList<TrackerCellModel> {
        val trackerCells = ArrayList<TrackerCellModel>()

        for (order in orders) {
            val needsAmazonPiercing = order.needsAmazonOrderDetailsPiercing || order.needsAmazonTrackingDetailsPiercing

            val orderCells = when {
                isOrderGrouping -> {
                    // An order whose shipments all fall outside the drawer list gets no cell. An
                    // order with no shipments at all still gets one.
                    if (order.shipments.isEmpty() || order.shipmentsForTrackingDrawer.isNotEmpty()) {
                        // A substring match on the order id selects the last-seen entries whose
                        // ids contain it.
                        val shipmentsStatus = if (order.shipments.isEmpty()) emptyList() else
                            lastSeenShipmentsStatus.filter { it.id.contains(order.order.id) }
                        val merchant = order.merchant
                        val orderCell =
                            if (sessionManager.currentUser?.isUserAmazonSignedIn == true || !needsAmazonPiercing) {
                                val engageModel = generateEngageModel(order, order.merchant, order.shipments)

                                val hasEngageCarouselOpen =
                                    ordersWithEngageCarouselOpen.containsKey(order.order.id)
                                createOrderTrackerCellModel(
                                    order, mostRecentShippingUpdateDate, shipmentsStatus, engageModel, hasEngageCarouselOpen,
                                    TrackerCellModel.OrderTrackerModel.Callbacks(
                                        idHasBeenViewedCallback = { orderId -> viewModelScope.launch(dispatchers.io) { idHasBeenViewed(orderId) } },
                                        revealEddClickedCallback = { viewModelScope.launch(dispatchers.main) { eddEducationClickCallback(order) }},
                                        orderClickedCallback = { orderCallback(order, merchant) },
                                        cleanupArchiveClickedCallback = { viewModelScope.launch(dispatchers.io) { setOrderInactiveAndForCleanUp(order.order.id) } },
                                        dismissBestBuyBotCallback = { viewModelScope.launch(dispatchers.io) { dismissBestBuyBotCallback(order) }},
                                    ), false)
                            } else {
                                val currentDate = Date()
                                val logoUrl = merchant.safeLogoUrl
                                TrackerCellModel.AmazonTrackerCellModel(
                                    1, false, currentDate, logoUrl,
                                    { _navigateToAmazon.tryEmit(Unit) }
                                )
                            }
                        listOf(orderCell)
                    } else emptyList()
                }
                // With no shipments, the shipment cell is built with a null shipment and a null
                // last-seen status.
                order.shipments.isEmpty() -> listOf(createShipmentCell(order, null, needsAmazonPiercing, mostRecentShippingUpdateDate, null))
                else -> order.shipmentsForTrackingDrawer.map {
                    // In this mode the last-seen status is matched by exact id, not by substring.
                    val status = lastSeenShipmentsStatus.firstOrNull { el -> el.id == it.getOrderAndShipmentId() }?.status
                    createShipmentCell(order, it, needsAmazonPiercing, mostRecentShippingUpdateDate, status)
                }
            }

            trackerCells.addAll(orderCells)
        }

        val allCells = trackerCells.toMutableList()
        // Grouping keeps only order cells, and the other mode only shipment cells. Amazon
        // placeholders are added back below.
        val sortedModels: MutableList<TrackerCellModel> =
            if (isOrderGrouping) allCells.filterIsInstance<TrackerCellModel.OrderTrackerModel>().toMutableList()
            else allCells.filterIsInstance<TrackerCellModel.ShipmentTrackerModel>().toMutableList()

        // Hidden Amazon cells are merged into a single cell carrying their count
        val amazonCells = allCells.filterIsInstance<TrackerCellModel.AmazonTrackerCellModel>()
        if (amazonCells.isNotEmpty()) {
            // The merged cell copies the first placeholder's fields. Example: three placeholders
            // become one cell with amountAmazonHidden 3.
            amazonCells[0].run {
                sortedModels.add(
                    TrackerCellModel.AmazonTrackerCellModel(
                        amountAmazonHidden = amazonCells.size,
                        isAmountShipmentCount = isAmountShipmentCount,
                        dateMostRecentUpdate = dateMostRecentUpdate,
                        merchantLogoUrl = merchantLogoUrl,
                        signInButtonClickedCallback = signInButtonClickedCallback
                    )
                )
            }
        }

        // The Amazon cell is sorted with the rest, using the comparator for the current sort type
        // and grouping mode.
        sortedModels.sortWith(trackerCellComparatorProviderUseCase(sortingType.value, isOrderGrouping))

        sortedModels
            .mapNotNull { it.mostRecentUpdate }
            .maxOrNull()?.let {
                nextUpdateDate = it
            }

        return ArrayList(sortedModels)
    }

    /**
     * Returns the factory-built shipment cell, or an Amazon placeholder flagged as a shipment
     * count when piercing is needed and the user is not signed in.
     */
    private fun createShipmentCell(
        order: OrderInfo,
        shipment: Shipment?,
        needsAmazonPiercing: Boolean,
        mostRecentShippingUpdateDate: Date?,
        lastSeenShipmentsStatus: ShippingStatus?
    ): TrackerCellModel {
        val merchant = order.merchant
        return if (sessionManager.currentUser?.isUserAmazonSignedIn == true || !needsAmazonPiercing) {
            // Non-null only for a shipment whose calculated status is UNKNOWN_CARRIER. It is null
            // for any other status or a null shipment.
            val shipmentStatusCallback = shipment?.calculatedStatus?.let {
                if (it == ShippingStatus.UNKNOWN_CARRIER) {
                    { _: Int -> }
                } else null
            }
            val engageModel = generateEngageModel(order, order.merchant, listOfNotNull(shipment))
            // Matches the key generateEngageModel builds for a single shipment. A null shipment
            // gives the bare order id, as for an empty shipment list.
            val shipmentSpecificKey = "${order.order.id}${shipment?.id ?: ""}"
            val hasEngageCarouselOpen = ordersWithEngageCarouselOpen.containsKey(shipmentSpecificKey)
            val callbacks = TrackerCellModel.ShipmentTrackerModel.Callbacks(

                shipmentAccountCallback = { shipmentId -> shipmentAccountCallback(shipmentId, shipment) },
                shipmentOrderCallback = { shipmentId -> shipmentOrderCallback(shipmentId, order.order) },
                shipmentDetailCallback = { shipmentId -> shipmentDetailCallback(shipmentId, order.order, order.merchant, order, shipment) },
                shipmentStatusCallback = shipmentStatusCallback,
                shipmentTrackCallback = { shipmentId -> shipmentTrackCallback(shipmentId, order, shipment) },

            )

            mapShipmentUIFactory.createTrackShipmentUI(order, shipment, context,
                callbacks, engageModel, mostRecentShippingUpdateDate,
                hasEngageCarouselOpen, lastSeenShipmentsStatus)
        } else {
            val currentDate = Date()
            val logoUrl = merchant.safeLogoUrl
            TrackerCellModel.AmazonTrackerCellModel(
                1, true, currentDate, logoUrl,
                { _navigateToAmazon.tryEmit(Unit) }
            )
        }
    }

    private suspend fun setOrderInactiveAndForCleanUp(orderId: String) {
        orderRepository.setOrderInactiveAndForCleanUp(true, orderId)
    }

    /**
     * The standard reason interaction is tracked only when the monitoring allows it, but the
     * view-details click is always tracked. Navigation to order info happens only if the
     * repository returns a shipment to display.
     */
    private suspend fun eddEducationClickCallback(orderInfo: OrderInfo) {
        if (eddMonitoring.shouldTrackInteraction(orderInfo.order, orderInfo)) {
            eddMonitoring.trackStandardEddReasonInteraction()
        }
        eddMonitoring.trackViewDetailsClicked(orderInfo)

        orderRepository.getShipmentToDisplay(orderInfo.order.id)?.let { shipment ->
            _navToOrderHistory.value = OrderHistoryHostFragmentArgs(
                startDestination = R.id.orderInfoFragment,
                orderIdResId = orderInfo.order.id,
                shipmentId = shipment.id
            )
        }
    }

    /**
     * After the dismissal is stored, the order is marked viewed. This clears its new-update state
     * and scroll target.
     */
    private suspend fun dismissBestBuyBotCallback(order: OrderInfo) {
        eddMonitoring.trackBestBuyBotModalDismissed(order.order)
        userRepository.setBestBuyBotsModalDismissed(order.order.id)
        idHasBeenViewed(order.order.id)
    }

    /**
     * Only orders still eligible for the cleanup toast are reported as hidden.
     */
    private fun fireCleanupOrderHiddenEvents() {
        inactiveOrders.filter { order -> order.order.eligibleForCleanupToast }.forEach {
            eventManager.track(TrackEvent.TrackAutomaticCleanupOrderHidden(it.order.id))
        }
    }

    /**
     * Returns null when the order has no recommendations. Example: an order with one shipment gets
     * a key of the order id followed by that shipment id, while zero or several shipments give
     * just the order id.
     */
    fun generateEngageModel(
        orderInfo: OrderInfo,
        merchantModel: Merchant,
        shipments: List<Shipment>
    ): TrackerCellEngageModel? {
        // if we have a single shipment, make the key for the carousel that combination.
        val newKey = orderInfo.order.id.let {
            if (shipments.size == 1) "${orderInfo.order.id}${shipments.first().id}"
            else orderInfo.order.id
        }

        return orderInfo.recommendations.takeUnless { it.isEmpty() }?.let { recommendations ->
            val model = TrackerCellEngageModel(
                id = newKey,
                recommendations = recommendations,
                orderMerchantId = merchantModel.id,
                merchantName = merchantModel.name,
                orderId = orderInfo.order.id,
                title = orderInfo.recommendationData?.title.takeUnless { it.isNullOrBlank() },
                isRouteCurated = !orderInfo.areRecommendedProductsFromAmazon,
                areRecommendedProductsFromAmazon = orderInfo.areRecommendedProductsFromAmazon,
                callbacks = TrackerCellEngageModel.Callbacks(
                    onItemClicked = { product, index -> viewModelScope.launch(dispatchers.io) { onEngageItemClicked(product, index) } },
                    onShowMoreLess = { viewModelScope.launch(dispatchers.io) { onEngageShowMoreLess(orderInfo.order, newKey) } },
                    onViewCarouselComplete = { productIdsViewed -> viewModelScope.launch(dispatchers.io) { onEngageViewCarouselComplete(orderInfo) } },
                    carouselSelectedCallback = { carouselPosition -> viewModelScope.launch(dispatchers.io) { onEngageCarouselSelected(orderInfo.order, carouselPosition) } },
                    headerClickedCallback = { viewModelScope.launch(dispatchers.io) { onEngageHeaderClicked() } },
                    itemViewedCallback = { product, secondsSpent, index -> viewModelScope.launch(dispatchers.io) { onEngageProductViewed(product, secondsSpent, merchantModel.name, index, newKey) } },
                    chevronClickedCallback = this::onEngageChevronClicked,
                ),
            )
            model
        }
    }

    /**
     * The tracking overrides below forward straight to the injected monitoring implementation.
     */
    override fun trackAddButtonClicked() {
        monitoring.trackAddButtonClicked()
    }

    override fun trackDrawerClosed() {
        monitoring.trackDrawerClosed()
    }

    override fun trackDrawerOpened() {
        monitoring.trackDrawerOpened()
    }

    override fun trackEnableNotificationInSettingsPopup() {
        monitoring.trackEnableNotificationInSettingsPopup()
    }

    /**
     * A zero count uses a fixed string. Otherwise the count is passed both as the plural quantity
     * and as the format argument, choosing the orders or packages plural by grouping mode.
     */
    fun getDrawerTitle(cellCount: Int): String {
        return if (cellCount == 0) {
            stringProvider.getFormattedString(R.string.num_packages_zero)
        } else {
            if (isOrderGrouping) stringProvider.context.resources.getQuantityString(R.plurals.num_orders, cellCount, cellCount)
            else stringProvider.context.resources.getQuantityString(R.plurals.num_packages_plural, cellCount, cellCount)
        }
    }

    // Could make this a perf problem. Can we get this dynamically somehow?
    internal suspend fun getIndexForFirstUnviewedCell(cells: List<TrackerCellModel>): Int? {
        // Handle the case where there's no unviewed cells
        val unviewedId = getUnviewedId() ?: return null

        // Land the user on the first cell, order or shipment, that matches the unviewed id
        val indexOfFirstUnviewedCell = cells.indexOfFirst {
            (it is TrackerCellModel.OrderTrackerModel && it.orderId == unviewedId) ||
                    (it is TrackerCellModel.ShipmentTrackerModel && it.getOrderAndShipmentId() == unviewedId)
        }

        return indexOfFirstUnviewedCell.takeIf { it in cells.indices }
    }

    /**
     * Counts every cell except the history button. A merged Amazon cell counts as one cell here,
     * unlike in getNumberOfPackagesOrOrders.
     */
    fun getNumberOfCells(): Int {
        val currentState = uiState.value
        return currentState.cells.count { it !is TrackerCellModel.OrderHistoryButtonTrackerModel }
    }

    private suspend fun getUnviewedId(): String? = unviewedIdsMutex.withLock {
        unviewedIds.firstOrNull()
    }

    // Swipe Education
    fun handleSwipeEducationPopupShown() {
        _showSwipeEducationPopup.value = false
        viewModelScope.launch(dispatchers.io) {
            settingsRepository.userDataStore.updateValue(UserSettingsKey.SwipeEducationPopupViewed, true)
        }
    }

    /**
     * A non-blank id scrolls to the matching cell, or to index 0 if none matches. Example: order
     * id "A" with shipment id "B" matches a shipment cell whose combined id is "AB". With both ids
     * blank, only the first drawer open scrolls to 0. Later calls clear the scroll target.
     */
    fun scrollToCell(orderPublicId: String, shipmentId: String) {
        _uiState.update { currentState ->
            // Scroll to a specific cell only if orderPublicId or shipmentId is not blank
            val shouldScroll = orderPublicId.isNotBlank() || shipmentId.isNotBlank()

            // There's an unfortunate coupling here where this ViewModel knows to scroll to
            // index = 0 when the drawer is opened for the first time.
            val index = when {
                shouldScroll -> {
                    currentState.cells.indexOfFirst {
                        (it is TrackerCellModel.OrderTrackerModel && it.orderId == orderPublicId) ||
                                (it is TrackerCellModel.ShipmentTrackerModel && it.getOrderAndShipmentId() == orderPublicId + shipmentId)
                    }.takeIf { it in currentState.cells.indices } ?: 0
                }
                isFirstDrawerOpen -> {
                    isFirstDrawerOpen = false
                    0
                }
                else -> null
            }

            // Index 0 is treated as state and any other index as an event.
            val scrollToIndex = index?.let { ScrollToIndex(it, scrollWasEventNotState = it != 0) }

            currentState.copy(scrollToIndex = scrollToIndex)
        }
    }

    /**
     * Replaces the first cell equal to oldCell. If none is equal, the list stays as it was, but
     * the scroll index is still recomputed from the current unviewed set. The update block can
     * rerun if the state changes concurrently.
     */
    suspend fun updateModelInUiState(
        oldCell: TrackerCellModel,
        newCell: TrackerCellModel
    ) {
        _uiState.update { state ->
            val updatedCells = state.cells.toMutableList().apply {
                val index = state.cells.indexOf(oldCell)
                if (index in state.cells.indices) {
                    set(index, newCell)
                }
            }

            // Calculate scroll index if we have unviewed cells
            val scrollToIndex = getIndexForFirstUnviewedCell(updatedCells)

            state.copy(
                updatedCells,
                scrollToIndex
            )
        }
    }

    override fun updateOpenCloseMethod(openCloseMethod: TrackOpenCloseMethod) {
        monitoring.updateOpenCloseMethod(openCloseMethod)
    }

}
