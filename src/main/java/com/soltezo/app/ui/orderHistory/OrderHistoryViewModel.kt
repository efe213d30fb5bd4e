/*
 * Backs the order history screen with paged order cells, the Amazon status cell, the subscription
 * badge state and one-shot navigation and command signals, and sends analytics for taps and
 * impressions. It also observes the screen lifecycle, and each resume clears the per-visit view
 * tracking. refreshOrders limits pager reloads to one every three minutes unless forced or manual,
 * and signals each reload through refreshPagingAdapter. Helper objects built with `this` read and
 * write its public fields and flows, so those members are shared state rather than private
 * details.
 */
package com.soltezo.app.ui.orderHistory

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ProtectOrderScreenName
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.ui.orderHistory.model.TopItem
import com.soltezo.app.analytics.events.OrderSearchSource
import com.soltezo.app.ui.protect.subscriptionProtect.SubscriptionBadgeUiState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import androidx.paging.cachedIn
import com.soltezo.app.analytics.events.AdditionalEventParameters
import com.soltezo.app.analytics.events.AmazonSignInCTATappedLocationValues
import com.soltezo.app.analytics.events.CustomOpenedFromValues
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.featureFlag.FeatureFlagManager
import com.soltezo.app.api.featureFlag.FeatureFlagType
import com.soltezo.app.api.repository.UserRepository
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.EDDMonitoring
import com.soltezo.app.core.model.Event
import com.soltezo.app.core.utils.LoadingIndicator
import com.soltezo.app.database.model.Order
import com.soltezo.app.tracker.model.enums.ShippingFilter
import com.soltezo.app.tracker.repositories.OrderRepository
import com.soltezo.app.ui.armorPiercer.ArmorPiercerFragmentDirections
import com.soltezo.app.ui.discover.engage.EngageMonitoring
import com.soltezo.app.ui.orderHistory.model.EngageCallbacks
import com.soltezo.app.ui.orderSearch.OrderSearchMonitoring
import com.soltezo.app.ui.protect.PostPurchaseProtectEligibilityUseCase
import com.soltezo.app.ui.protect.subscriptionProtect.GetSubscriptionPaintedDoorFlagInfoUseCase
import com.soltezo.app.ui.protect.subscriptionProtect.ShowPaintedDoorUpsellUseCase
import com.soltezo.app.ui.protect.subscriptionProtect.SubPaintedDoorMonitoring
import com.soltezo.app.util.PostPurchaseProtectMonitoring
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

@HiltViewModel
class OrderHistoryViewModel @Inject constructor(
    getPagedOrders: GetPagedOrderHistoryUseCase,
    val orderRepository: OrderRepository,
    val userRepository: UserRepository,
    val sessionManager: SessionManager,
    val loadingIndicator: LoadingIndicator,
    val dispatchers: CoroutineDispatchProvider,
    val eventManager: EventManager,
    val featureFlagManager: FeatureFlagManager,
    val orderHistoryUIFactory: DefaultOrderHistoryUIFactory,
    val engageMonitoring: EngageMonitoring,
    val eddMonitoring: EDDMonitoring,
    monitoring: OrderHistoryMonitoringImpl,
    val pppMonitoring: PostPurchaseProtectMonitoring,
    val orderSearchMonitoring: OrderSearchMonitoring,
    val showPaintedDoorUpsell: ShowPaintedDoorUpsellUseCase,
    val protectEligibilityUseCase: PostPurchaseProtectEligibilityUseCase,
    val getSubscriptionPaintedDoorFlagInfo: GetSubscriptionPaintedDoorFlagInfoUseCase,
    val subPaintedDoorMonitoring: SubPaintedDoorMonitoring,
) :
    ViewModel(), DefaultLifecycleObserver {

    /**
     * Exposed as the interface, but onResume casts it back to OrderHistoryMonitoringImpl, so the
     * injected object must stay that class or the cast throws.
     */
    val monitoring: OrderHistoryMonitoring = monitoring

    var currentFilter: List<ShippingFilter>? = null

    var userFlowJob: Job? = null

    val shouldUseComposeOrderItem by lazy {
        // Read once on first access, so a flag change later in this ViewModel's life has no
        // effect.
        featureFlagManager.get(FeatureFlagType.ComposeOrderHistoryCell).isEnabled
    }

    /**
     * Clearing the fired flag and both viewed sets lets the screen view, banner impressions and
     * protected-icon impressions be reported again on each return to the screen.
     */
    override fun onResume(owner: LifecycleOwner) {
        (monitoring as OrderHistoryMonitoringImpl).hasScreenViewedEventBeenFired = false
        pppMonitoring.eligibilityBannersViewed.clear()
        pppMonitoring.protectedIconsViewed.clear()
        super.onResume(owner)
    }

    /**
     * distinctUntilChanged keeps collectors from getting the same count twice in a row.
     */
    val numberOfOrders = orderRepository
        .getNumberOfOrders()
        .distinctUntilChanged()


    /**
     * Set just before a refresh signal is emitted, so the collector can read whether it was
     * user-started; it keeps that value until the next emission.
     */
    var isManualRefresh = false
    /**
     * There is no replay, and one buffer slot drops the oldest value, so tryEmit never fails.
     * Several quick refreshes reach a slow collector as one pending signal, and a signal sent
     * while nothing collects is lost.
     */
    val _refreshPagingAdapter = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1, // We only need to keep track of the latest value
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val refreshPagingAdapter = _refreshPagingAdapter.asSharedFlow()

    /**
     * Instant.MIN marks that no refresh has happened yet.
     */
    private var lastRefresh = Instant.MIN
    fun refreshOrders(force: Boolean = false, isManualRefresh: Boolean = false) {
        // Example: two minutes after the last refresh, a plain call fails this check and does
        // nothing; at four minutes it passes. The first call always passes, because MIN plus three
        // minutes is in the past.
        if (force || isManualRefresh || lastRefresh.plus(3L, ChronoUnit.MINUTES)
                .isBefore(Instant.now())
        ) {
            // The very first call only records the time; the pager loads on its own
            if (lastRefresh != Instant.MIN) {
                this.isManualRefresh = isManualRefresh
                // Emits only on calls after the first.
                _refreshPagingAdapter.tryEmit(Unit)
            }
            // Forced and manual calls also reset the three-minute window here.
            lastRefresh = Instant.now()
        }
    }


    var totalNumbersInOrderHistory = 0


    /**
     * Order ids whose Engage call-to-action view was already reported, so each is tracked once per
     * ViewModel. A null id is stored as the empty string, so all null-id views count as one.
     */
    private val engageViewedIds = mutableSetOf<String>()
    /**
     * Callbacks passed to the order cells. The product view and tap callbacks do nothing when
     * orderInfo is null.
     */
    val engageCallbacks = EngageCallbacks(
        productViewedAnalyticCallback = { productId, orderInfo, accessPoint ->
            if (orderInfo != null) engageMonitoring.trackEngageProductRecommendationViewed(
                productId,
                orderInfo.merchant.id,
                orderInfo.merchant.name,
                orderInfo.order.id,
                accessPoint
            )
        },
        engageViewedAnalyticsCallback = { merchant, parent, orderId ->
            if (!engageViewedIds.contains(orderId.orEmpty())) {
                // The id is recorded before tracking, so a repeat callback for the same order is
                // skipped even while tracking runs.
                engageViewedIds.add(orderId.orEmpty())

                engageMonitoring.trackEngageCTAViewed(parent, merchant)
            }
        },
        productTappedAnalyticCallback = { productId, orderInfo, accessPoint ->
            if (orderInfo != null) engageMonitoring.trackEngageProductTapped(
                productId,
                orderInfo.merchant.id,
                orderInfo.merchant.name,
                orderInfo.order.id,
                accessPoint
            )
        },
        expandChevronTapped = { orderInfo, accessPoint, isOpen ->
            orderInfo?.let { OrderHistoryEngageHandler(this).invoke(it, accessPoint, isOpen) }
        },
        recommendedProductClicked = OrderHistoryEngageUrlCallback(2, this, OrderHistoryViewModel::class.java, "recommendedProductClicked", "", 0),
        recommendedProductBookmarkClicked = OrderHistoryEngageBookmarkCallback(1, this, OrderHistoryViewModel::class.java, "recommendedProductBookmarkClicked", "", 0),
        trackEngageProductCarouselViewed = engageMonitoring::trackEngageProductCarouselViewed,
    )

    fun handleCellViewed(orderInfo: OrderInfo, isVisible: Boolean) {
        // Only visible cells report a protect-eligibility banner view; isVisible = false is
        // ignored.
        if (isVisible) {
            pppMonitoring.pppEligibilityBannerViewed(
                orderInfo.order.id, orderInfo.merchant.id, orderInfo.merchant.name, ProtectOrderScreenName.ORDER_HISTORY
            )
        }
    }

    fun handleOnResume() {
        // Each call starts two coroutines. Only the user-flow job is kept, and it replaces the
        // earlier reference without cancelling the earlier job.
        userFlowJob = viewModelScope.launch { handleOnResumeUserFlow() }
        viewModelScope.launch { handleOnResumeSubscriptionBadge() }
    }

    fun checkIfPaintedDoorNeeded() {
        // The launched coroutine's scope is passed to the helper, so its work ends when
        // viewModelScope is cancelled.
        viewModelScope.launch { OrderHistoryViewModelCheckPaintedDoorNeeded(this@OrderHistoryViewModel).invoke(this) }
    }

    fun navigateToFilters() {
        eventManager.track(TrackEvent.Tapped(TappedAction.ORDER_HISTORY_FILTERED, null))
        // Uses setValue, so this must run on the main thread, as LiveData requires.
        _orderHistorySettingsCommand.value = Event(Unit)
    }

    fun navigateToSearch() {
        orderSearchMonitoring.eventManager.track(TrackEvent.TrackOrderSearchSearchIconButtonTapped(OrderSearchSource.ORDER_HISTORY))
        // postValue works from any thread, but the value reaches observers later, on the main
        // thread.
        _navigation.postValue(Event(ActionOnlyNavDirections(R.id.to_orderSearchNavGraph)))
    }

    fun onAddNewOrderClicked() {
        eventManager.track(TrackEvent.Tapped(TappedAction.EMAIL_IMPORT, null))
        eventManager.track(TrackEvent.Tapped(TappedAction.ORDER_HISTORY_PLUS_BUTTON, null))
        // Two tap events are tracked before navigating; like navigateToFilters, this sets the
        // value directly and needs the main thread.
        _navigation.value = Event(ActionOnlyNavDirections(R.id.action_to_importOrderNavGraph))
    }

    val orderHistorySettingsType = MutableLiveData<Event<OrderHistorySettingsType>>()

    /** Set while the armor piercer result is shown; cleared after it. */
    val showArmorPiercerStatus = MutableLiveData(false)
    /**
     * postValue lets background callers toggle the status; only the latest posted value is
     * delivered.
     */
    fun setShowArmorPiercerStatus(show: Boolean) = showArmorPiercerStatus.postValue(show)

    /**
     * Built once when the ViewModel is created. cachedIn shares loaded pages with every collector
     * and keeps them until viewModelScope ends.
     */
    val ordersFlow = OrderHistoryCellsFlow(getPagedOrders(null), this).cachedIn(viewModelScope)

    @Suppress("UNCHECKED_CAST")
    val amazonStatus: StateFlow<TopItem.AmazonStatusCell> by lazy {
        // Built on first read. The cast is unchecked, so a flow of another item type would fail
        // only when a value is read.
        OrderHistoryStateFactory(0, this).invoke() as StateFlow<TopItem.AmazonStatusCell>
    }

    val _orderHistorySettingsCommand = MutableLiveData<Event<Unit>>()
    val orderHistorySettingsCommand: LiveData<Event<Unit>> = _orderHistorySettingsCommand

    val _showOrderFilterBar = MutableLiveData<List<Int>>()
    val showOrderFilterBar: LiveData<List<Int>> = _showOrderFilterBar

    val _showOrderList = MutableLiveData<Boolean>()
    val showOrderList: LiveData<Boolean> = _showOrderList

    /**
     * Starts false, so the empty view stays hidden until a collaborator sets it; the map passes
     * values through unchanged.
     */
    val _showEmptyView = MutableLiveData(false)
    val showEmptyView: LiveData<Boolean> =
        _showEmptyView.map { loadState ->
            loadState
        }

    val _showNoOrdersFromFiltersMessage = MutableLiveData<Boolean>()
    val showNoOrdersFromFiltersMessage: LiveData<Boolean> = _showNoOrdersFromFiltersMessage

    val _navigation: MutableLiveData<Event<NavDirections>> = MutableLiveData()
    val navigation: LiveData<Event<NavDirections>> = _navigation

    /**
     * Stays null until a collaborator sets it.
     */
    var numberOfConnectedEmails: Int? = null

    // One time navigation event to Amazon
    val _navigateToAmazon = MutableSharedFlow<String>(
        replay = 0,
        extraBufferCapacity = 1, // We only need to keep track of the latest value
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Emits with no replay, so a collector that subscribes after an emission misses it.
     */
    val navigateToAmazon = _navigateToAmazon.asSharedFlow()

    /**
     * Backing flow for protections sub paint door upsell badge
     */
    val _subscriptionBadgeState = MutableStateFlow<SubscriptionBadgeUiState?>(null)
    /**
     * Null means no badge state has been produced yet.
     */
    val subscriptionBadgeState = _subscriptionBadgeState.asStateFlow()

    /**
     * Tracks the generic sign-in tap first, then where it came from, then navigates.
     */
    fun handleAmazonSignInClick(order: Order?) {
        eventManager.track(
            TrackEvent.Tapped(
                TappedAction.AMAZON_SIGN_IN,
                mapOf(AdditionalEventParameters.OPENED_FROM.value to CustomOpenedFromValues.ORDER_HISTORY.value)
            )
        )
        // Without an order the tap came from the hero card, otherwise from a single order
        val location = if (order?.id.isNullOrEmpty()) {
            // A null order, a null id and an empty id all count as the hero card.
            AmazonSignInCTATappedLocationValues.ORDER_HISTORY_AMAZON_HERO_CARD
        } else {
            AmazonSignInCTATappedLocationValues.ORDER_HISTORY_UNIQUE_ORDER
        }
        eventManager.track(TrackEvent.AmazonSignInCTA(location))
        // With no order, an empty orderId is passed to the navigation action.
        _navigation.value = Event(
            ArmorPiercerFragmentDirections.toArmorPiercerNavGraph(
                orderId = order?.id ?: "",
                openedFrom = CustomOpenedFromValues.ORDER_HISTORY
            )
        )
    }

}
