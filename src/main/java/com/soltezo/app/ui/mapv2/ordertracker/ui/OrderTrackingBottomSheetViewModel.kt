/*
 * Builds the list of shipment tracker cells shown in the order-tracking bottom sheet and exposes
 * navigation, notification and count state to the view. Orders observed from the repository, the
 * last-seen shipment statuses and the chosen sort order feed a MediatorLiveData, and any change
 * among the observed sources rebuilds and re-sorts the whole list in onSourceUpdate. A derived
 * list drops the order-history button model and drives the plural "orders" count string. The init
 * coroutine must load the last-seen statuses and raise the ready flag before any rebuild does
 * work. Marking a cell viewed updates the unviewed-id sets and writes the shipment's status back
 * to the repository.
 */
package com.soltezo.app.ui.mapv2.ordertracker.ui

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.soltezo.app.R
import com.soltezo.app.analytics.events.AmazonSignInCTATappedLocationValues
import com.soltezo.app.analytics.events.CustomOpenedFromValues
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.repository.UserRepository
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.EDDMonitoring
import com.soltezo.app.core.StringProvider
import com.soltezo.app.core.base.BaseRouteViewModel
import com.soltezo.app.core.model.Event
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.database.model.Shipment
import com.soltezo.app.database.model.ShipmentToStatus
import com.soltezo.app.extensions.daysFromToday
import com.soltezo.app.settings.repositories.SettingsRepository
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.tracker.repositories.OrderRepository
import com.soltezo.app.ui.armorPiercer.ArmorPiercerFragmentDirections
import com.soltezo.app.ui.discover.engage.EngageMonitoring
import com.soltezo.app.ui.map.DefaultMapShipmentUIFactory
import com.soltezo.app.ui.map.TrackerCellModel
import com.soltezo.app.ui.mapv2.ordertracker.domain.OrderTrackingMonitoring
import com.soltezo.app.ui.mapv2.ordertracker.domain.OrderTrackingMonitoringImpl
import com.soltezo.app.ui.mapv2.ordertracker.ui.TrackerCellComparatorProviderUseCase.CompareType
import com.soltezo.app.ui.onboarding.ShowEnableNotificationUseCaseImpl
import com.soltezo.app.util.PostPurchaseProtectMonitoring
import java.util.Date
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The OrderTrackingMonitoring interface is implemented by delegating to the injected monitoring
 * instance. Many members are internal so that the callback objects built in createShipmentCell,
 * which receive this view model, can reach its state and navigation streams.
 */
@HiltViewModel
class OrderTrackingBottomSheetViewModel @Inject constructor(
    internal val orderRepository: OrderRepository,
    internal val settingsRepository: SettingsRepository,
    internal val dispatchers: CoroutineDispatchProvider,
    internal val sessionManager: SessionManager,
    internal val userRepository: UserRepository,
    internal val context: Context,
    internal val eventManager: EventManager,
    private val mapShipmentUIFactory: DefaultMapShipmentUIFactory,
    internal val monitoring: OrderTrackingMonitoringImpl,
    internal val engageMonitoring: EngageMonitoring,
    internal val eddMonitoring: EDDMonitoring,
    internal val pppMonitoring: PostPurchaseProtectMonitoring,
    internal val stringProvider: StringProvider,
    internal val showEnableNotificationUseCase: ShowEnableNotificationUseCaseImpl,
    private val trackerCellComparatorProviderUseCase: TrackerCellComparatorProviderUseCase,
) : BaseRouteViewModel(), OrderTrackingMonitoring by monitoring {

    internal val _nav = MutableLiveData<Event<NavDirections>>()
    val nav = _nav

    val navigateDeepLink = MutableLiveData<Event<String>>()

    private val _navToOrderHistory = MutableLiveData<Event<Unit>>()
    val navToOrderHistory = _navToOrderHistory

    /**
     * With no replay and one extra buffer slot that drops the oldest value, tryEmit never has to
     * suspend, and if two values arrive before the collector reads, only the second survives;
     * emissions made while nothing collects are lost.
     */
    internal val _navigateToAmazon = MutableSharedFlow<String>(0, 1, BufferOverflow.DROP_OLDEST)
    val navigateToAmazon = _navigateToAmazon.asSharedFlow()
    internal val _greenOrderForTracking = MutableLiveData<Event<OrderInfo>>()

    /**
     * A LinkedHashSet keeps insertion order and ignores duplicate ids.
     */
    internal val engageViewedIds: LinkedHashSet<String> = LinkedHashSet()
    // The DAO offers no observable query: the statuses are read at start and after each update.
    private val _viewedShipmentStatuses = MutableLiveData<List<ShipmentToStatus>>()
    internal val viewedShipmentStatuses: LiveData<List<ShipmentToStatus>> = _viewedShipmentStatuses
    /**
     * asLiveData collects the repository flow only while this LiveData has an active observer,
     * which here happens through the mediator's sources.
     */
    internal val _ordersInfo = orderRepository.observeMapOrders().asLiveData()

    /**
     * Product ids already reported as viewed, so each recommendation-viewed event is sent at most
     * once while this view model lives.
     */
    private val productIdsViewed = arrayListOf<String>()
    /**
     * Used as a set keyed by order id joined to shipment id, or to an empty string when there is
     * no shipment; a present key turns on hasWarning for that cell.
     */
    internal val ordersWithEngageCarouselOpen = hashMapOf<String, Unit>()

    internal val _rotationDegrees = MutableLiveData(0F)
    val rotationDegrees = _rotationDegrees

    internal val unviewedIds = LinkedHashSet<String>()
    internal val idsViewed = LinkedHashSet<String>()
    internal val _observableUnviewedIds: MutableLiveData<List<String>> = MutableLiveData(listOf())
    val observableUnviewedIds = _observableUnviewedIds

    /**
     * Holds the newest mostRecentUpdate among the last sorted cells; it keeps its old value when
     * no cell has an update date.
     */
    internal var nextUpdateDate: Date? = null
    /**
     * Stays false until the init coroutine has loaded the last-seen statuses, so onSourceUpdate
     * skips every rebuild requested before that.
     */
    internal var itemTrackingCellsReady = false

    /**
     * Acts as a rebuild trigger for the mediator, and its value is also passed to every shipment
     * cell as lastLoadedDate.
     */
    internal val _previousUpdateDate = MutableLiveData<Date>()

    internal val _sortingType = MutableLiveData(CompareType.ARRIVING_SOONEST)
    val sortingType: LiveData<CompareType> = _sortingType

    private val _itemTrackingCells: MediatorLiveData<List<TrackerCellModel>>
    /**
     * postValue lets this callback run off the main thread and still publish the navigation event.
     */
    val orderHistoryButtonModel = TrackerCellModel.OrderHistoryButtonTrackerModel { _navToOrderHistory.postValue(Event(Unit)) }
    private val _animateNewCellVisibility = MutableLiveData<Event<Unit>>()
    val animateNewCellVisibility = _animateNewCellVisibility
    val newShipmentCells: LiveData<List<TrackerCellModel>>

    val ordersCount: MediatorLiveData<String>

    internal val _requestNotification = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val requestNotification = _requestNotification.asSharedFlow()

    internal val _isNewConnectedEmail = MutableLiveData<Boolean>()
    val isNewConnectedEmail = _isNewConnectedEmail

    internal val _showFilter = MutableLiveData<Boolean>()
    val showFilter: LiveData<Boolean> = _showFilter

    /**
     * The starting flag is read from the use case only once, when the view model is created.
     */
    internal val _enableNotification = MutableStateFlow(showEnableNotificationUseCase.shouldShowEnableNotification)
    val enableNotification: StateFlow<Boolean> = _enableNotification.asStateFlow()

    internal val _showEnableNotificationsDialog = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val showEnableNotificationsDialog = _showEnableNotificationsDialog.asSharedFlow()

    init {
        _itemTrackingCells = MediatorLiveData<List<TrackerCellModel>>().apply {
            // Every source ignores its emitted value and recomputes from the current values of all
            // inputs, so the outcome does not depend on which source fired.
            addSource(_previousUpdateDate) { onSourceUpdate() }
            addSource(_ordersInfo) { onSourceUpdate() }
            addSource(sortingType) { onSourceUpdate() }
        }
        // Copies the cells minus any order-history button, so the count and numberOfPackages count
        // only real shipment and Amazon cells.
        newShipmentCells = _itemTrackingCells.map { itemTrackingCells ->
            val newShipmentCells = ArrayList<TrackerCellModel>()
            itemTrackingCells.forEach {
                if (it !is TrackerCellModel.OrderHistoryButtonTrackerModel) {
                    newShipmentCells.add(it)
                }
            }

            newShipmentCells
        }
        ordersCount = MediatorLiveData<String>().apply {
            addSource(newShipmentCells) {
                val numberOfPackages = it?.size ?: 0
                // The quantity chooses the plural form and is also the format argument, so 3 cells
                // select the "other" form filled with 3.
                value = context.resources.getQuantityString(
                    R.plurals.tracker_orders_records, numberOfPackages, numberOfPackages,
                )
            }
        }

        // The statuses are read on the IO dispatcher and assigned on main; the ready flag must be
        // set before the date, because the date change triggers the first rebuild and an earlier
        // trigger would return without building.
        viewModelScope.launch(dispatchers.main) {
            _viewedShipmentStatuses.value = withContext(dispatchers.io) { orderRepository.getLastSeenShipmentStatuses() }
            itemTrackingCellsReady = true
            _previousUpdateDate.value = Date()
        }
    }

    // Rebuilds the sorted tracker cells from the current orders, last seen statuses and sorting type
    internal fun onSourceUpdate() {
        val viewModel = this
        // Returning early keeps the list from being built without last-seen statuses, which would
        // show every status as unseen.
        if (!viewModel.itemTrackingCellsReady) return
        val ordersInfo = viewModel._ordersInfo.value ?: emptyList()
        val viewedStatuses = viewModel._viewedShipmentStatuses.value ?: emptyList()
        val cells = ordersInfo.flatMap { info ->
            val showAmazonCallout =
                info.needsAmazonOrderDetailsPiercing || info.needsAmazonTrackingDetailsPiercing
            // An order with no shipments still gets exactly one cell, built with a null shipment
            // and no status override.
            if (info.shipments.isEmpty()) {
                listOf(viewModel.createShipmentCell(info, null, showAmazonCallout, null))
            } else {
                info.shipments
                    .filter { shipment ->
                        val status = shipment.calculatedStatus
                        // Unfinished or not-yet-seen shipments always pass; only delivered,
                        // cancelled or pickup-ready shipments that were already seen are checked
                        // against the day they were seen.
                        val isFinished = status == ShippingStatus.DELIVERED ||
                            status == ShippingStatus.CANCELLED ||
                            status == ShippingStatus.AVAILABLE_FOR_PICKUP
                        // Finished shipments already seen on the map are kept only on the day they were seen
                        !isFinished || !shipment.isShipmentSeen || shipment.dateSeenInMap.daysFromToday() == 0L
                    }
                    .map { shipment ->
                        val lastSeen = viewedStatuses.firstOrNull { it.id == shipment.orderId + shipment.id }
                        // A matching record's status is passed as the status override for the
                        // cell.
                        viewModel.createShipmentCell(info, shipment, showAmazonCallout, lastSeen?.status)
                    }
            }
        }

        // Only regular shipment cells are carried over here; Amazon placeholder cells are added
        // back below as one merged cell, and cells of any other type are not kept.
        val sortedCells = cells
            .filterIsInstance<TrackerCellModel.ShipmentTrackerModel>()
            .toMutableList<TrackerCellModel>()

        // All Amazon orders waiting for sign-in are merged into a single cell
        val amazonCells = cells.filterIsInstance<TrackerCellModel.AmazonTrackerCellModel>()
        // Three Amazon orders needing sign-in yield one cell with amountAmazonOrders 3, taking its
        // update flag, date, logo and callback from the first of them.
        if (amazonCells.isNotEmpty()) {
            sortedCells.add(amazonCells.first().let {
                TrackerCellModel.AmazonTrackerCellModel(amazonCells.size, it.isNewUpdate, it.dateMostRecentUpdate, it.merchantLogoUrl, it.signInButtonClickedCallback)
            })
        }

        // A missing sort type falls back to arriving-soonest, matching the initial value.
        val compareType = viewModel._sortingType.value ?: CompareType.ARRIVING_SOONEST
        val comparatorProvider = viewModel.trackerCellComparatorProviderUseCase
        val comparator = when (compareType) {
            CompareType.ARRIVING_SOONEST -> comparatorProvider.arrivingSoonestComparator
            CompareType.ARRIVING_LATEST -> comparatorProvider.arrivingLatestComparator
            CompareType.ORDER_DATE -> comparatorProvider.orderDateComparator
            CompareType.RECENT_UPDATE -> comparatorProvider.mostRecentUpdateComparator
        }
        // sortWith is stable, so cells the comparator treats as equal keep the order in which the
        // orders and shipments were listed.
        sortedCells.sortWith(comparator)

        // maxOrNull picks the latest Date, so dates of 9:00 and 11:00 leave nextUpdateDate at
        // 11:00.
        sortedCells.mapNotNull { it.mostRecentUpdate }.maxOrNull()?.let { viewModel.nextUpdateDate = it }
        // Assigning value requires the main thread, which holds because mediator sources are
        // delivered on main.
        viewModel._itemTrackingCells.value = sortedCells
    }

    private fun createShipmentCell(
        info: OrderInfo,
        shipment: Shipment?,
        showAmazonCallout: Boolean,
        shippingStatus: ShippingStatus?,
    ): TrackerCellModel {
        val merchant = info.merchant
        val order = info.order
        // A signed-in Amazon user, or an order that needs no Amazon details, gets a full shipment
        // cell; a null current user counts as not signed in, so such orders fall to the Amazon
        // placeholder.
        return if (sessionManager.currentUser?.isUserAmazonSignedIn == true || !showAmazonCallout) {
            mapShipmentUIFactory.createTrackShipmentUI(
                info = info,
                shipment = shipment,
                context = context,
                callbacks = TrackerCellModel.ShipmentTrackerModel.Callbacks(
                    rowViewedCallback = ShipmentEddViewedCallback(shipment, this),
                    rowTappedCallback = OrderSummaryNavCallback(this, order),
                    kebabTappedCallback = OrderActionsNavigationCallback(this, order, merchant, info, shipment),
                    moreInformationTapped = NoOpCallback,
                    productTapped = OpenProductUrlCallback(this),
                    saveProductClicked = BookmarkProductCallback(this),
                    engageUIViewed = EngageCtaViewedCallback(this),
                    engageChevronClicked = EngageCtaTappedCallback(this),
                    engageCarouselViewed = EngageCarouselViewedCallback(engageMonitoring),
                    purchaseProtectClickedCallback = PostPurchaseProtectCallback(this, info, order),
                ),
                lastLoadedDate = this._previousUpdateDate.value,
                productViewedCallback = { productId, info: OrderInfo, accessPoint ->
                    if (!productIdsViewed.contains(productId)) {
                        // Recording the id before tracking means repeated view callbacks for the
                        // same product send nothing more.
                        productIdsViewed.add(productId)
                        engageMonitoring.trackEngageProductRecommendationViewed(
                            productId,
                            info.merchant.id,
                            info.merchant.name,
                            info.order.id,
                            accessPoint,
                        )
                    }
                },
                productTappedCallback = { productId, info: OrderInfo, accessPoint ->
                    engageMonitoring.trackEngageProductTapped(
                        productId,
                        info.merchant.id,
                        info.merchant.name,
                        info.order.id,
                        accessPoint,
                    )
                },
                hasWarning = ordersWithEngageCarouselOpen.containsKey(info.order.id + (shipment?.id ?: "")),
                statusOverride = shippingStatus,
            )
        } else {
            // Each placeholder counts as one order and is stamped with the build time; the merge
            // step above combines them.
            TrackerCellModel.AmazonTrackerCellModel(
                amountAmazonOrders = 1,
                isNewUpdate = true,
                dateMostRecentUpdate = Date(),
                merchantLogoUrl = merchant.safeLogoUrl,
                signInButtonClickedCallback = {
                    _nav.postValue(Event(ArmorPiercerFragmentDirections.toArmorPiercerNavGraph(openedFrom = CustomOpenedFromValues.TRACKING_DRAWER)))
                    eventManager.track(
                        TrackEvent.AmazonSignInCTA(AmazonSignInCTATappedLocationValues.PIZZA_TRACKER_DRAWER),
                    )
                },
            )
        }
    }

    /**
     * Reads the derived list's current value, so it is 0 until the first rebuild has published
     * cells.
     */
    val numberOfPackages: Int get() = newShipmentCells.value?.filterNot {
        it is TrackerCellModel.OrderHistoryButtonTrackerModel
    }?.size ?: 0

    /**
     * Setting value needs the main thread; the change reaches the mediator through sortingType and
     * re-sorts the list.
     */
    fun setSortingType(compareType: CompareType) {
        _sortingType.value = compareType
    }

    internal fun handleShipmentViewed(cell: TrackerCellModel.ShipmentTrackerModel) {
        idHasBeenViewed(cell.orderAndShipmentId)
    }

    fun drawerOpened() {
        trackDrawerOpened()
        // The updater runs on the IO dispatcher and receives this view model, so its work finishes
        // after drawerOpened returns.
        viewModelScope.launch(dispatchers.io) { DrawerOpenedUpdater(this@OrderTrackingBottomSheetViewModel).update() }
    }

    /**
     * A null id removes nothing and adds nothing, but the unviewed list is still republished. The
     * status is persisted only when a current shipment cell with that id has a status, and the
     * re-read statuses reach the cells at the next rebuild, since the status LiveData is not a
     * mediator source.
     */
    internal fun idHasBeenViewed(packageId: String?) {
        unviewedIds.remove(packageId)
        packageId?.let { idsViewed.add(it) }
        _observableUnviewedIds.postValue(unviewedIds.toList())
        _itemTrackingCells.value
            ?.filterIsInstance<TrackerCellModel.ShipmentTrackerModel>()
            ?.firstOrNull { it.orderAndShipmentId == packageId }
            ?.shippingStatus
            ?.let { shippingStatus ->
                viewModelScope.launch(dispatchers.io) {
                    // The write must finish before the re-read below so that the refreshed list
                    // includes this status.
                    orderRepository.updateLastSeenShipmentStatus(ShipmentToStatus(packageId ?: "", shippingStatus))
                    _viewedShipmentStatuses.postValue(orderRepository.getLastSeenShipmentStatuses())
                }
            }
    }
}
