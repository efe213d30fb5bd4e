/*
 * ViewModel for one merchant's previous-orders screen. It pages that merchant's orders into cells
 * and attaches tap callbacks that publish navigation destinations, builds an Amazon account status
 * cell, decides when the empty state is shown, and forwards product-recommendation (engage) events
 * to analytics and navigation. The paged list is keyed by the merchant id in the navigation
 * arguments. The merchant record, order count and Amazon cell only start once the screen sets
 * merchantId. Most destinations go out through the navigation LiveData, while Amazon product URLs
 * use a separate SharedFlow that the view collects.
 */
package com.soltezo.app.ui.discover.merchant

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.soltezo.app.CollectionsBottomSheetNavGraphDirections
import com.soltezo.app.OrderActionsNavGraphDirections
import com.soltezo.app.OrderSummaryNavGraphDirections
import com.soltezo.app.analytics.events.CustomOpenedFromValues
import com.soltezo.app.analytics.events.OrderDetailsViewMethod
import com.soltezo.app.analytics.events.ScreenViewed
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
import com.soltezo.app.database.model.DiscoverMerchant
import com.soltezo.app.database.model.Order
import com.soltezo.app.discover.repositories.DiscoverRepository
import com.soltezo.app.tracker.model.enums.DeliveryMethod
import com.soltezo.app.tracker.repositories.OrderRepository
import com.soltezo.app.ui.armorPiercer.ArmorPiercerFragmentDirections
import com.soltezo.app.ui.discover.engage.EngageMonitoring
import com.soltezo.app.ui.orderHistory.DefaultOrderHistoryUIFactory
import com.soltezo.app.ui.orderHistory.GetPagedOrderHistoryUseCase
import com.soltezo.app.ui.orderHistory.model.EngageCallbacks
import com.soltezo.app.ui.orderHistory.model.OrderHistoryCell
import com.soltezo.app.ui.orderHistory.model.TopItem
import com.soltezo.app.ui.protect.PostPurchaseProtectEligibilityUseCase
import com.soltezo.app.ui.WebFragmentDirections
import com.soltezo.app.util.PostPurchaseProtectMonitoring
import com.soltezo.app.util.isDeliveryMethodShipToHomeOrUnknown
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Also a DefaultLifecycleObserver, so its onPause and onResume hooks run only after the screen
 * adds it to a lifecycle.
 */
@HiltViewModel
class MerchantOrderHistoryViewModel @Inject constructor(
    handle: SavedStateHandle,
    getPagedOrders: GetPagedOrderHistoryUseCase,
    discoverRepository: DiscoverRepository,
    private val orderRepository: OrderRepository,
    sessionManager: SessionManager,
    val loadingIndicator: LoadingIndicator,
    private val dispatchers: CoroutineDispatchProvider,
    private val userRepository: UserRepository,
    private val eventManager: EventManager,
    private val featureFlagManager: FeatureFlagManager,
    private val engageMonitoring: EngageMonitoring,
    val eddMonitoring: EDDMonitoring,
    val pppMonitoring: PostPurchaseProtectMonitoring,
    private val orderHistoryUIFactory: DefaultOrderHistoryUIFactory,
    private val isProtectEligibilityUseCase: PostPurchaseProtectEligibilityUseCase,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Read once at construction from the saved state; only ordersFlow uses args.merchantId, while
     * the merchant-based LiveData streams depend on merchantId.
     */
    private val args: MerchantOrderHistoryFragmentArgs =
        MerchantOrderHistoryFragmentArgs.fromSavedStateHandle(handle)

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Hides the loading indicator when the screen pauses, so it is not left showing behind
        // other screens.
        loadingIndicator.hide()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Empties the sets of already-viewed post-purchase-protect banners and icons on every
        // resume, so views seen again after returning are recorded afresh.
        pppMonitoring.eligibilityBannersViewed.clear()
        pppMonitoring.protectedIconsViewed.clear()
    }

    // Navigation
    val _navigation: MutableLiveData<Event<NavDirections>> = MutableLiveData()
    /**
     * Read-only view of _navigation; every destination is wrapped in Event before it is published.
     */
    val navigation: LiveData<Event<NavDirections>> = _navigation

    /**
     * With replay 0, a URL emitted while nothing collects is lost; the one-slot buffer with
     * DROP_OLDEST makes tryEmit always succeed, keeping only the newest URL for a slow collector.
     */
    private val _navigateToAmazon = MutableSharedFlow<String>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val navigateToAmazon: SharedFlow<String> = _navigateToAmazon.asSharedFlow()

    // Refresh adapter
    val _refreshPagingAdapter = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Same buffering as navigateToAmazon: no replay, and at most one pending refresh signal for a
     * slow collector.
     */
    val refreshPagingAdapter: SharedFlow<Unit> = _refreshPagingAdapter.asSharedFlow()

    /**
     * The flag is read on first access only, so a later flag change does not affect this ViewModel
     * instance.
     */
    val shouldUseComposeOrderItem by lazy {
        featureFlagManager.get(FeatureFlagType.ComposeOrderHistoryCell).isEnabled
    }

    /**
     * Until the screen sets a value here, the switchMap-based streams below never run and
     * amazonStatus never emits.
     */
    val merchantId: MutableLiveData<String> = MutableLiveData()
    /**
     * switchMap drops the previous merchant's database observation when the id changes;
     * filterNotNull skips missing rows, so the last merchant found stays current.
     */
    private val merchant: LiveData<DiscoverMerchant> = merchantId.switchMap {
        discoverRepository.db.discoverMerchantDao().merchantFlow(it).filterNotNull().asLiveData(dispatchers.io)
    }

    /**
     * Order ids whose engage call-to-action view was already tracked, giving one tracking call per
     * id for the life of this ViewModel.
     */
    private val engageViewedIds = mutableSetOf<String>()

    /**
     * A count above zero hides the empty view; zero shows it and also tracks the empty-state
     * screen view, which happens again on each zero emission while observed.
     */
    val emptyOrdersViewVisibility: LiveData<Int> = merchantId.switchMap { merchantId ->
        orderRepository.getNumberOfOrders(merchantId).asLiveData(dispatchers.io).map {
            if (it > 0) {
                View.GONE
            } else {
                eventManager.track(TrackEvent.ViewScreen(ScreenViewed.MERCHANT_PREVIOUS_ORDERS_EMPTY_STATE))
                View.VISIBLE
            }
        }
    }

    // Previous orders with sign in Amazon acct cell
    var isManualRefresh = false

    /**
     * Each page item becomes a cell that takes its signed-in flag from the page info and its
     * carousel state from the stored order; cachedIn keeps the mapped pages in viewModelScope, so
     * collectors and configuration changes reuse them instead of reloading.
     */
    val ordersFlow: Flow<PagingData<OrderHistoryCell>> = getPagedOrders(args.merchantId)
        .map { pagingInfo ->
            pagingInfo.pagingData.map { order ->
                OrderHistoryCell.from(
                    orderInfo = order,
                    isSignedIn = pagingInfo.hasAmazonSession,
                    orderHistoryUIFactory,
                    isEngageCarouselOpen = order.order.isEngageOpen,
                    isProtectEligibilityUseCase
                ).apply {
                    // Assigns value directly, so this and the other value-assigning callbacks must
                    // run on the main thread.
                    this.orderClickCallback = { orderId ->
                        _navigation.value = Event(
                            OrderSummaryNavGraphDirections.toOrderSummaryNavGraph(
                                orderId = orderId,
                                viewFrom = OrderDetailsViewMethod.ORDER_HISTORY,
                                isInternalNavigationEnabled = true
                            )
                        )
                    }
                    // Cells on this screen get no merchant tap action.
                    this.merchantClickCallback = null
                    // Sign-in from an order cell carries that order's id to the sign-in
                    // destination.
                    this.signInCallback = { order ->
                        handleAmazonSignInClick(order)
                    }
                    // After tracking the tap, the route counts as insured only if the order is
                    // protected and has at least one non-digital shipment; a protected order whose
                    // shipments are all digital gives false.
                    moreInfoCallback = { order ->
                        eventManager.track(
                            TrackEvent.Tapped(
                                action = TappedAction.ORDER_CARD_OPTIONS
                            )
                        )
                        val isOrderTrackable = order.isProtected() &&
                                order.shipments.any { it.deliveryMethod != DeliveryMethod.DIGITAL }

                        _navigation.value = Event(
                            OrderActionsNavGraphDirections.toOrderActionsNavGraph(
                                orderId = order.order.id,
                                merchantName = order.merchant.name,
                                merchantId = order.merchant.id,
                                openedFrom = ScreenViewed.MERCHANT_PREVIOUS_ORDERS,
                                nickname = order.order.nickname,
                                isMarkAsDeliveredVisible = order.isMarkAsDeliveredAvailable(),
                                isSharedOrder = order.order.isShared == true,
                                isRouteInsured = isOrderTrackable,
                                isDelivered = order.hasDeliveredShipment(),
                                isHomeDelivery = order.isDeliveryMethodShipToHomeOrUnknown()
                            )
                        )
                    }
                }
            }
        }.cachedIn(viewModelScope)

    /**
     * combine emits only after all three sources have emitted once, so nothing appears until a
     * user exists, the count is known and merchant has a value.
     */
    val amazonStatus = combine(
        sessionManager.userFlow.filterNotNull(),
        orderRepository.numberOfEmptyAmazonOrders(),
        merchant.asFlow()
    ) { user, numberOfEmptyAmazonOrders, merchant ->
        val isAmazonMerchant = merchant.storeName?.lowercase() == "amazon" ||
                merchant.storeName?.lowercase() == "amazon usa"
        // The match lowercases the whole name, so "Amazon" and "AMAZON USA" qualify, "Amazon.com"
        // does not, and a null store name never does.
        val shouldShowAmazonAccountCellForAppLaunch =
            isAmazonMerchant && !user.hasClosedAmazonSignInOrderHistoryCard
        // hasClosedAmazonCard is the negation of the show flag, so non-Amazon merchants always get
        // a cell marked as closed.
        val signInAmazonCell = TopItem.AmazonStatusCell(
            numberOfOrders = numberOfEmptyAmazonOrders,
            isSignedInToAmazon = user.isUserAmazonSignedIn,
            hasClosedAmazonCard = !shouldShowAmazonAccountCellForAppLaunch,
            isCloseViewVisible = true,
            closeAmazonCardCallback = {
                viewModelScope.launch(dispatchers.io) {
                    // Runs on IO in viewModelScope, so the write is cancelled if the ViewModel is
                    // cleared first.
                    userRepository.closeAmazonSignInOrderHistoryCard()
                }
            }
        ).apply {
            // Sign-in from the status cell passes no order, so the destination receives the
            // fallback order id from handleAmazonSignInClick.
            armorPiercerCallback = {
                handleAmazonSignInClick(null)
            }
        }
        // Upstream work runs on IO; distinctUntilChanged then skips re-delivery when a new cell
        // equals the previous one.
        signInAmazonCell
    }.flowOn(dispatchers.io).asLiveData(dispatchers.io).distinctUntilChanged()

    /**
     * Shared by the order cells and the Amazon status cell; sets value directly, so it needs the
     * main thread.
     */
    private fun handleAmazonSignInClick(order: Order?) {
        _navigation.value = Event(
            ArmorPiercerFragmentDirections.toArmorPiercerNavGraph(
                orderId = order?.id ?: "",
                openedFrom = CustomOpenedFromValues.MERCHANT_PREVIOUS_ORDERS
            )
        )
    }

    // Engage
    val engageCallbacks = EngageCallbacks(
        productViewedAnalyticCallback = { productId, orderInfo, engageAccessPoint ->
            if (orderInfo != null) engageMonitoring.trackEngageProductRecommendationViewed(
                productId,
                orderInfo.merchant.id,
                orderInfo.merchant.name,
                orderInfo.order.id,
                engageAccessPoint
            )
        },

        engageViewedAnalyticsCallback = { merchant, parent, orderId ->
            if (orderId !in engageViewedIds) {
                // The id is recorded before tracking, so later views of the same order skip the
                // tracking call.
                engageViewedIds.add(orderId.orEmpty())
                engageMonitoring.trackEngageCTAViewed(parent, merchant)
            }
        },

        productTappedAnalyticCallback = { productId, orderInfo, engageAccessPoint ->
            if (orderInfo != null) engageMonitoring.trackEngageProductTapped(
                productId,
                orderInfo.merchant.id,
                orderInfo.merchant.name,
                orderInfo.order.id,
                engageAccessPoint
            )
        },

        expandChevronTapped = { orderInfo, engageAccessPoint, isEngageOpen ->
            if (orderInfo != null) {
            // Only fires when order info is present; the tap is tracked before the new state is
            // saved.
            engageMonitoring.trackEngageCTATapped(
                orderInfo.merchant.id,
                orderInfo.merchant.name,
                orderInfo.order.id,
                engageAccessPoint
            )

            viewModelScope.launch(dispatchers.io) {
                // Persists the carousel state on IO; ordersFlow reads it back as
                // order.order.isEngageOpen when it builds cells.
                orderRepository.setIsEngageOpenOnOrder(isEngageOpen, orderInfo.order.id)
            }
            }
        },

        recommendedProductClicked = { url, isAmazonSignedIn ->
            if (url.isNotBlank()) {
                // Blank URLs are ignored; a signed-in user gets the URL on the Amazon flow, anyone
                // else gets an in-app web page.
                if (isAmazonSignedIn) {
                    _navigateToAmazon.tryEmit(url)
                } else {
                    val directions = WebFragmentDirections
                        .toWebNavGraph(url = url, title = "")
                    // postValue works from any thread, but if several values are posted before the
                    // main thread handles them, only the last is delivered; the bookmark callback
                    // below publishes the collections sheet the same way after tracking the tap.
                    _navigation.postValue(Event(directions))
                }
            }
        },

        recommendedProductBookmarkClicked = { productId ->
            eventManager.track(
                TrackEvent.Tapped(
                    action = TappedAction.ENGAGE_PRODUCT_CAROUSEL_RECOMMENDATION_BOOKMARK
                )
            )
            _navigation.postValue(
                Event(
                    CollectionsBottomSheetNavGraphDirections.toCollectionListBottomSheetDialogFragment(
                        productID = productId
                    )
                )
            )
        },

        trackEngageProductCarouselViewed = {
            view,
            userId,
            screen,
            orderId,
            shipmentId,
            deliveryMethodKey,
            purchasedDate ->

            engageMonitoring.trackEngageProductCarouselViewed(
                view,
                userId,
                screen,
                orderId,
                shipmentId,
                deliveryMethodKey,
                purchasedDate
            )
        }
    )
}
