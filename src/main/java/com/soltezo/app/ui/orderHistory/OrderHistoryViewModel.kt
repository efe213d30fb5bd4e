package com.soltezo.app.ui.orderHistory

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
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
import kotlinx.coroutines.flow.map

class OrderHistoryViewModel(
    getPagedOrders: GetPagedOrderHistoryUseCase,
    private val orderRepository: OrderRepository,
    private val userRepository: UserRepository,
    private val sessionManager: SessionManager,
    private val loadingIndicator: LoadingIndicator,
    private val dispatchers: CoroutineDispatchProvider,
    private val eventManager: EventManager,
    private val featureFlagManager: FeatureFlagManager,
    private val orderHistoryUIFactory: DefaultOrderHistoryUIFactory,
    private val engageMonitoring: EngageMonitoring,
    private val eddMonitoring: EDDMonitoring,
    monitoring: OrderHistoryMonitoringImpl,
    private val pppMonitoring: PostPurchaseProtectMonitoring,
    private val orderSearchMonitoring: OrderSearchMonitoring,
    private val showPaintedDoorUpsell: ShowPaintedDoorUpsellUseCase,
    private val protectEligibilityUseCase: PostPurchaseProtectEligibilityUseCase,
    private val getSubscriptionPaintedDoorFlagInfo: GetSubscriptionPaintedDoorFlagInfoUseCase,
    private val subPaintedDoorMonitoring: SubPaintedDoorMonitoring,
) :
    ViewModel(), DefaultLifecycleObserver {

    /**
     * Held as the interface. The constructor argument is the Impl type, which the cast in onResume
     * relies on.
     */
    private val monitoring: OrderHistoryMonitoring = monitoring

    private var currentFilter: List<ShippingFilter>? = null

    private var userFlowJob: Job? = null

    /**
     * The flag is read once on first access. Later flag changes do not affect this instance.
     */
    private val shouldUseComposeOrderItem by lazy {
        featureFlagManager.get(FeatureFlagType.ComposeOrderHistoryCell).isEnabled()
    }

    override fun onResume(owner: LifecycleOwner) {
        (monitoring as OrderHistoryMonitoringImpl).hasScreenViewedEventBeenFired = false
        pppMonitoring.eligibilityBannersViewed.clear()
        pppMonitoring.protectedIconsViewed.clear()
        super.onResume(owner)
    }

    /**
     * Repeated equal counts are not re-emitted.
     */
    val numberOfOrders = orderRepository
        .getNumberOfOrders()
        .distinctUntilChanged()


    private var isManualRefresh = false
    val _refreshPagingAdapter = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1, // We only need to keep track of the latest value
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val refreshPagingAdapter = _refreshPagingAdapter.asSharedFlow()

    /**
     * Instant.MIN marks "never refreshed". Adding three minutes to it still lies in the past, so
     * the first call always passes the time check.
     */
    private var lastRefresh = Instant.MIN
    /**
     * Refreshes at most once every three minutes unless forced or manual. A call two minutes after
     * the last accepted one does nothing; a call four minutes after emits a refresh and restarts
     * the window.
     */
    fun refreshOrders(force: Boolean = false, isManualRefresh: Boolean = false) {
        if (force || isManualRefresh || lastRefresh.plus(3L, ChronoUnit.MINUTES)
                .isBefore(Instant.now())
        ) {
            // The very first call only records the time; the pager loads on its own
            if (lastRefresh != Instant.MIN) {
                // Stored before the emit so the flag matches the refresh being signalled.
                this.isManualRefresh = isManualRefresh
                // tryEmit never suspends. With one buffer slot and DROP_OLDEST, a burst of
                // refreshes collapses to a single pending signal. With replay 0, a signal sent
                // while nothing collects is lost.
                _refreshPagingAdapter.tryEmit(Unit)
            }
            // Updated on every accepted call, the first one included, so the throttle window
            // counts from here.
            lastRefresh = Instant.now()
        }
    }


    var totalNumbersInOrderHistory = 0


    private val engageViewedIds = mutableSetOf<String>()
    private val engageCallbacks = EngageCallbacks(
        onRecommendationViewCallback = { productId, orderInfo, accessPoint ->
            engageMonitoring.trackEngageProductRecommendationViewed(
                productId,
                orderInfo.merchant.id,
                orderInfo.merchant.name,
                orderInfo.order.id,
                accessPoint
            )
        },
        onRecommendedProductCtaViewed = { merchant, parent, orderId ->
            if (!engageViewedIds.contains(orderId)) {
                engageViewedIds.add(orderId)

                engageMonitoring.trackEngageCTAViewed(parent, merchant)
            }
        },
        onRecommendedProductCtaClicked = { productId, orderInfo, accessPoint ->
            engageMonitoring.trackEngageProductTapped(
                productId,
                orderInfo.merchant.id,
                orderInfo.merchant.name,
                orderInfo.order.id,
                accessPoint
            )
        },
        onRecommendedProductClicked = { isAisle, order ->
            engageMonitoring.trackEngageProductTapped(
                isAisle,
                order.merchant.id,
                order.merchant.name,
                order.merchant.name
            )
        },
        recommendedProductClicked = ::recommendedProductClicked,
        recommendedProductBookmarkClicked = ::recommendedProductBookmarkClicked,
        onCarouselViewed = engageMonitoring::trackEngageProductCarouselViewed,
    )


    /**
     * cachedIn keeps loaded pages in viewModelScope, so they survive configuration changes and
     * collectors share one paging stream.
     */
    val ordersFlow = getPagedOrders(null).reduceCtaDisplays().cachedIn(viewModelScope)

    /**
     * Lazy, so the Amazon status flow is only set up once amazonStatus is first read. It then runs
     * in viewModelScope.
     */
    val amazonStatus by lazy {
        orderRepository
            .getAmazonStatusFlow()
            .map {
                orderHistoryUIFactory.getSelfPurchasedAmazonCardStatus(
                    it
                )
            }
            .asLiveData(viewModelScope.coroutineContext)
    }

    private val _orderHistorySettingsCommand = MutableLiveData<Event<Unit>>()
    val orderHistorySettingsCommand: LiveData<Event<Unit>> = _orderHistorySettingsCommand

    val _showOrderFilterBar = MutableLiveData<List<Int>>()
    val showOrderFilterBar: LiveData<List<Int>> = _showOrderFilterBar

    private val _showOrderList = MutableLiveData<Boolean>()
    val showOrderList: LiveData<Boolean> = _showOrderList

    private val _showEmptyView = MutableLiveData(false)
    val showEmptyView: LiveData<Boolean> =
        _showEmptyView.map { loadState ->
            loadState
        }

    private val _showNoOrdersFromFiltersMessage = MutableLiveData<Boolean>()
    val showNoOrdersFromFiltersMessage: LiveData<Boolean> = _showNoOrdersFromFiltersMessage

    private val _navigation: MutableLiveData<Event<NavDirections>> = MutableLiveData()
    val navigation: LiveData<Event<NavDirections>> = _navigation

    private var numberOfConnectedEmails: Int? = null

    // One time navigation event to Amazon
    private val _navigateToAmazon = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1, // We only need to keep track of the latest value
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val navigateToAmazon = _navigateToAmazon.asSharedFlow()

    /**
     * Backing flow for protections sub paint door upsell badge
     */
    private val _subscriptionBadgeState = MutableStateFlow<Unit?>(null)
    val subscriptionBadgeState = _subscriptionBadgeState.asStateFlow()

    private fun handleAmazonSignInClick(order: Order?) {
        eventManager.track(
            TrackEvent.Tapped(
                TappedAction.AMAZON_SIGN_IN,
                mapOf(AdditionalEventParameters.OPENED_FROM.value to CustomOpenedFromValues.ORDER_HISTORY.value)
            )
        )
        // Without an order the tap came from the hero card, otherwise from a single order
        val location = if (order?.id.isNullOrEmpty()) {
            AmazonSignInCTATappedLocationValues.ORDER_HISTORY_AMAZON_HERO_CARD
        } else {
            AmazonSignInCTATappedLocationValues.ORDER_HISTORY_UNIQUE_ORDER
        }
        eventManager.track(TrackEvent.AmazonSignInCTA(location))
        _navigation.value = Event(
            ArmorPiercerFragmentDirections.toArmorPiercerNavGraph(
                orderId = order?.id ?: "",
                openedFrom = CustomOpenedFromValues.ORDER_HISTORY
            )
        )
    }

}
