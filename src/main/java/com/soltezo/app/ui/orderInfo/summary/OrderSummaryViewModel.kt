/*
 * Backs an order summary screen, holding its state in a single StateFlow of OrderSummaryUiState;
 * the current order, merchant and several actions all read from that snapshot. On creation it
 * starts three IO coroutines (observeOrder, fetchOrder, observeOrderQueue), and onOrderUpdated
 * hands incoming order data to OrderSummaryStateUpdater. UI input arrives through composeCallbacks
 * and the public handler methods, most of which build a helper object with this ViewModel and
 * invoke it. Results go back to the view as Event-wrapped LiveData or as shared flows, so the view
 * must collect them while active and must register the ViewModel as a lifecycle observer for
 * onResume to run.
 */
package com.soltezo.app.ui.orderInfo.summary

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.graphics.Bitmap
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.soltezo.app.OrderActionsNavGraphDirections
import com.soltezo.app.R
import com.soltezo.app.analytics.events.EngageAccessPoint
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.tracker.model.enums.DeliveryMethod
import com.soltezo.app.ui.WebFragmentDirections
import com.soltezo.app.ui.model.OrderDetails
import com.soltezo.app.util.isDeliveryMethodShipToHomeOrUnknown
import com.soltezo.app.ui.MainActivityLambda0
import com.soltezo.app.analytics.events.OrderDetailsViewMethod
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.model.User
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.EDDMonitoring
import com.soltezo.app.core.model.Event
import com.soltezo.app.database.model.Merchant
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.database.model.Shipment
import com.soltezo.app.extensions.getOptionalString
import com.soltezo.app.resources.utils.TextResourceOrString
import com.soltezo.app.settings.repositories.datastore.user.UserDataStore
import com.soltezo.app.tracker.model.WarningAlert
import com.soltezo.app.tracker.repositories.OrderRepository
import com.soltezo.app.ui.discover.engage.EngageMonitoring
import com.soltezo.app.ui.extensions.data.ButtonProperties
import com.soltezo.app.ui.loveDialog.LoveDialogManager
import com.soltezo.app.ui.orderInfo.GetTrackingWebsiteUseCase
import com.soltezo.app.ui.orderInfo.summary.compose.OrderSummaryComposeFragmentArgs
import com.soltezo.app.ui.orderInfo.summary.model.OrderSummaryCallbacks
import com.soltezo.app.ui.orderInfo.summary.model.OrderSummaryUiState
import com.soltezo.app.ui.orderInfo.summary.model.RoutePopupData
import com.soltezo.app.ui.protect.PostPurchaseProtectEligibilityUseCase
import com.soltezo.app.ui.protect.subscriptionProtect.GetSubscriptionPaintedDoorFlagInfoUseCase
import com.soltezo.app.ui.protect.subscriptionProtect.ShowPaintedDoorUpsellUseCase
import com.soltezo.app.ui.protect.subscriptionProtect.SubPaintedDoorMonitoring
import com.soltezo.app.util.PostPurchaseProtectMonitoring
import com.soltezo.app.work.ArmorPiercerObserver
import java.util.Locale
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * Hilt supplies every constructor dependency. Because the class is also a
 * DefaultLifecycleObserver, only an explicit lifecycle registration makes onResume fire.
 */
@HiltViewModel
class OrderSummaryViewModel @Inject constructor(
    val handle: SavedStateHandle,
    val userDataStore: UserDataStore,
    val orderRepository: OrderRepository,
    val dispatchers: CoroutineDispatchProvider,
    val eventManager: EventManager,
    val sessionManager: SessionManager,
    val orderSummaryUIFactory: DefaultOrderSummaryUIFactory,
    val monitoring: OrderSummaryMonitoringImpl,
    val engageMonitoring: EngageMonitoring,
    val eddMonitoring: EDDMonitoring,
    val pppMonitoring: PostPurchaseProtectMonitoring,
    val loveDialogManager: LoveDialogManager,
    val armorPiercerObserver: ArmorPiercerObserver,
    val getCourierSupportUrl: GetCourierSupportUrlUseCase,
    private val getTrackingWebsite: GetTrackingWebsiteUseCase,
    val postPurchaseProtectEligibilityUseCase: PostPurchaseProtectEligibilityUseCase,
    val showPaintedDoorUpsell: ShowPaintedDoorUpsellUseCase,
    val getSubscriptionPaintedDoorFlagInfo: GetSubscriptionPaintedDoorFlagInfoUseCase,
    val subPaintedDoorMonitoring: SubPaintedDoorMonitoring,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Does nothing on pause; all lifecycle work happens in onResume.
     */
    @Suppress("EmptyFunctionBlock")
    override fun onPause(owner: LifecycleOwner) {

    }

    /**
     * Each resume clears the viewed-event flag and both sets of PPP view records, so viewed
     * analytics can be reported again each time the screen comes back. The painted door check runs
     * only for deeplink opens and at most once per ViewModel instance. The guard is set before
     * launching, so a second resume never starts another check.
     */
    override fun onResume(owner: LifecycleOwner) {
        monitoring.hasOrderSummaryViewedEventBeenFired = false
        pppMonitoring.eligibilityBannersViewed.clear()
        pppMonitoring.protectedIconsViewed.clear()
        if (args.viewFrom == OrderDetailsViewMethod.DEEPLINK && !hasCheckedForPaintedDoorNavigation) {
            hasCheckedForPaintedDoorNavigation = true
            viewModelScope.launch(dispatchers.io) { checkPaintedDoorNavNeeded() }
        }
        super.onResume(owner)
    }

    // region Data
    val args by lazy {
        // Resolved lazily on first access, which comes from the _uiState initializer below.
        OrderSummaryComposeFragmentArgs.fromSavedStateHandle(handle)
    }

    /**
     * Only the internal-navigation flag comes from the arguments; every other field starts as a
     * placeholder until the state updater replaces the value.
     */
    val _uiState =
        MutableStateFlow(
            OrderSummaryUiState(
                args.isInternalNavigationEnabled, null, false, emptyList(), null, false, 0, null, false, false, null,
            ),
        )

    val uiState: StateFlow<OrderSummaryUiState> = _uiState.asStateFlow()

    /**
     * Written with postValue, so IO coroutines can publish navigation without switching to the
     * main thread.
     */
    val _navigation = MutableLiveData<Event<NavDirections>>()
    val navigation: LiveData<Event<NavDirections>> = _navigation

    /**
     * Map of Shipment to PoD bitmap.
     */
    val proofOfDeliveryBitmapMap = mutableMapOf<
        String,
        Bitmap,
        >()
    // endregion

    val orderInfo: OrderInfo? get() = _uiState.value.orderInfo

    /**
     * Unlike the flags cleared in onResume, this one is never reset here.
     */
    var merchantPromoContentViewedEventFired = false

    /**
     * Set only in onResume, which keeps the deeplink painted door check to one launch per
     * instance.
     */
    private var hasCheckedForPaintedDoorNavigation = false

    /**
     * Null until an order has been loaded into the UI state.
     */
    val currentMerchant: Merchant? get() = orderInfo?.merchant

    // region Composable Callbacks
    val composeCallbacks = OrderSummaryCallbacks(
        handleGoToMerchant = OrderSummaryMerchantStoreCallback(0, this, OrderSummaryViewModel::class.java, "navigateToCurrentMerchantScreen", "navigateToCurrentMerchantScreen()V", 0),
        handleResolveCenterClick = OrderSummaryResolveCenterCallback(this),
        handleProductClick = OrderSummaryProductClickCallback(1, this, OrderSummaryViewModel::class.java, "recommendedProductClicked", "", 0),
        handleSaveProductClick = OrderSummarySaveProductCallback(this),
        handleProductViewed = OrderSummaryProductViewedCallback(1, this, OrderSummaryViewModel::class.java, "productDisplayed", "", 0),
        handleAmazonSignInStarted = OrderSummaryAmazonSignInCallback(1, this, OrderSummaryViewModel::class.java, "handleAmazonSignInStarted", "", 0),
        merchantPromoContentClickedCallback = OrderSummaryMerchantPromoClickCallback(3, this, OrderSummaryViewModel::class.java, "handleMerchantPromoContentTapped", "", 0),
        merchantPromoContentViewedCallback = OrderSummaryMerchantPromoViewedCallback(3, this, OrderSummaryViewModel::class.java, "merchantPromoContentViewedEvent", "", 0),
        handleTrackingNumberClick = OrderSummaryTrackingNumberClickCallback(1, this, OrderSummaryViewModel::class.java, "handleTrackingLinkClick", "", 0),
        handleTrackingNumberLongClick = { shipment -> shipment.trackingNumber?.let { handleCopy(CopyType.TrackingNumber(it)) } },
        handleWarningLabelClick = OrderSummaryWarningLabelClickCallback(2, this, OrderSummaryViewModel::class.java, "handleWarningLabelClick", "", 0),
        handleImageClick = OrderSummaryProductImageCallback(2, this, OrderSummaryViewModel::class.java, "summaryImageClicked", "", 0),
        copyOrderNumCallback = OrderSummaryCopyOrderNumberCallback(this),
        copyDevValueCallback = OrderSummaryCopyDevValueCallback(this),
        onUpdatesExpandedCollapsed = ShippingStatusUpdateTracker(this),
        handleEngageCarouselViewed = OrderSummaryDispatcher(this),
        contactClickedCallback = OrderSummaryContactSupportCallback(2, this, OrderSummaryViewModel::class.java, "handleContactClicked", "", 0),
        buyPostPurchaseProtectionTapped = PppBannerClickHandler(this),
        decodeDeliveryImage = { MainActivityLambda0(1, this).invoke(it) as Bitmap? },
    )
    // endregion

    // *************************** Monitoring methods ***************************

    /**
     * Event Order Summary Viewed
     * Description: Viewed in Summary view
     */
    @Suppress("MaxLineLength")
    val _eventForOrderSummaryViewed = MutableStateFlow<Triple<TrackEvent?, OrderInfo?, Boolean>>(Triple(null, null, false))
    /**
     * Starts as (null, null, false) before any viewed event has been prepared.
     */
    val eventForOrderSummaryViewed: StateFlow<Triple<TrackEvent?, OrderInfo?, Boolean>> =
        _eventForOrderSummaryViewed.asStateFlow()

    // Transient flows (not shared, have to listen when active)
    val _navigateToWebView = MutableSharedFlow<String>(0, 1, BufferOverflow.DROP_OLDEST)
    /**
     * These flows have one buffer slot and DROP_OLDEST, so tryEmit never fails or suspends and a
     * slow collector only sees the latest value. With zero replay, anything emitted while no one
     * collects is lost.
     */
    val navigateToWebView: SharedFlow<String> = _navigateToWebView.asSharedFlow()

    val _navigateToAmazon = MutableSharedFlow<String>(0, 1, BufferOverflow.DROP_OLDEST)
    val navigateToAmazon: SharedFlow<String> = _navigateToAmazon.asSharedFlow()

    /**
     * Emitted only from handleCopy; the view reads it through copyValue.
     */
    private val _copyValue = MutableSharedFlow<CopyType>(0, 1, BufferOverflow.DROP_OLDEST)
    val copyValue: SharedFlow<CopyType> = _copyValue.asSharedFlow()

    /**
     * Carries deep link strings to the view, again wrapped in Event.
     */
    val _navigateToDeepLink = MutableLiveData<Event<String>>()
    val navigateToDeepLink: LiveData<Event<String>> = _navigateToDeepLink

    /**
     * Emits an Int for the view to turn into a toast.
     */
    val _toastString = MutableSharedFlow<Int>(0, 1, BufferOverflow.DROP_OLDEST)
    val toastString: SharedFlow<Int> = _toastString.asSharedFlow()

    // Only the Compose summary is built from this model's state; the list form stays empty.
    val isComposeSummaryEnabled = true
    /**
     * Exposed read-only over a flow that nothing here updates, so it always holds an empty list.
     */
    val selectedOrder: StateFlow<List<OrderDetails>> = MutableStateFlow(emptyList())

    val _popBack = MutableLiveData<Event<Unit>>()
    val popBack: LiveData<Event<Unit>> = _popBack

    val _connectivityError = MutableLiveData<Event<DataResult<*>>>()

    // region Order List Edit List Impl
    sealed class CopyType {
        // Each copy kind pairs the string to copy with a label naming what was copied.
        abstract val label: TextResourceOrString
        abstract val textToCopy: String

        // Takes its label from a string resource, and handleCopy tracks it as TrackingCopied.
        data class TrackingNumber(override val textToCopy: String) : CopyType() {
            override val label: TextResourceOrString = TextResourceOrString(R.string.tracking_number)
        }

        // Takes its label from a string resource, and handleCopy tracks it as OrderNumberCopied.
        data class OrderNumber(override val textToCopy: String) : CopyType() {
            override val label: TextResourceOrString = TextResourceOrString(R.string.order_number)
        }

        // Uses the raw itemCopied text as its label, and handleCopy records no analytics for it.
        data class DevValue(val itemCopied: String, override val textToCopy: String) : CopyType() {
            override val label: TextResourceOrString = TextResourceOrString(string = itemCopied)
        }
    }

    /**
     * Carries route popup data when a summary item is clicked.
     */
    val _orderSummaryItemClicked = MutableLiveData<Event<RoutePopupData>>()
    val orderSummaryItemClicked: LiveData<Event<RoutePopupData>> = _orderSummaryItemClicked

    /**
     * Signals the claim-window-passed popup, with the same drop-oldest buffering as the other
     * one-shot flows.
     */
    val _pppClaimWindowPassedPopup = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val pppClaimWindowPassedPopup: SharedFlow<Unit> = _pppClaimWindowPassedPopup.asSharedFlow()
    // endregion

    init {
        // The init block follows all property initializers, so every flow and field exists before
        // these coroutines start. The three jobs run concurrently with no set order, and all are
        // cancelled when viewModelScope is cleared.
        viewModelScope.launch(dispatchers.io) { observeOrder() }
        viewModelScope.launch(dispatchers.io) { fetchOrder() }
        viewModelScope.launch(dispatchers.io) { observeOrderQueue() }
    }

    /**
     * Each call launches a fresh IO job through the helper, so repeated calls fire the events
     * again.
     */
    fun fireViewedEvents() {
        viewModelScope.launch(dispatchers.io) { OrderSummaryViewModelFireViewedEvents(this@OrderSummaryViewModel).invoke() }
    }

    /**
     * Runs the subscription banner action right away on the calling thread.
     */
    fun handleSubscriptionBadgeClicked() = SubscriptionBannerAction(this).invoke()

    // region Tracking Link list, for Warning Labels

    fun createCloseButton(warningAlert: WarningAlert): ButtonProperties {
        // The close button's callback is bound to this particular alert.
        return ButtonProperties(
            textResource = R.string.close,
            callback = WarningCloseAction(this, warningAlert),
        )
    }
    // endregion

    // region Monitoring Methods

    private fun getLambdaReachableStatus(shipment: Shipment?): Boolean {
        // True exactly when getTrackingUrl returns a non-empty string. For example, a null
        // shipment gives a null URL, which returns false.
        var lambdaReachableStatus = false

        val trackingWebsite = getTrackingUrl(shipment)
        if (!trackingWebsite.isNullOrEmpty()) {
            lambdaReachableStatus = true
        }
        return lambdaReachableStatus
    }

    // endregion
    // region UI Methods

    /**
     * Given a shipment, will return a string used to navigate to an external set of tracking info
     */
    fun getTrackingUrl(shipment: Shipment?, returnHelp: Boolean = false): String? {
        // With returnHelp set, a courier id that is exactly "amazon" (case-sensitive) yields no
        // URL at all.
        if (returnHelp && shipment?.courier?.id == "amazon") {
            return null
        }

        // A null shipment yields null. A shipment without a tracking number falls back to its own
        // trackingUrl. Otherwise a courier base URL is looked up and the tracking number is
        // appended.
        return shipment?.run {
            trackingNumber?.let { number ->
                val courierId = courier?.id
                val flag = getTrackingWebsite.flag
                // With the flag disabled, the lookup key is the courier id lowercased with
                // Locale.ROOT. For example, courier "UPS" with number "1Z9" looks up "ups", and a
                // fallback base B gives B + "1Z9".
                val trackingSite = if (flag.isDisabled) {
                    courierId?.lowercase(Locale.ROOT)?.let { getTrackingWebsite.localFallbacks[it] }?.plus(number)
                } else {
                    // Courier tracking base URLs keyed by courier id
                    val couriers: JSONObject? = flag.properties?.let {
                        // A missing or malformed "couriers" object becomes null, so the code falls
                        // through to the shipment's trackingUrl.
                        try {
                            it.getJSONObject("couriers")
                        } catch (e: JSONException) {
                            null
                        }
                    }
                    var site: String? = null
                    if (couriers != null) {
                        // Unlike the fallback path, this loop matches the courier id against the
                        // keys exactly, without lowercasing. A key whose value getOptionalString
                        // returns as null is skipped.
                        for (key in couriers.keys()) {
                            if (courierId == key) {
                                val baseUrl = couriers.getOptionalString(key)
                                if (baseUrl != null) {
                                    site = baseUrl + number
                                    break
                                }
                            }
                        }
                    }
                    site
                }
                // If no base URL matched, the shipment's own trackingUrl is used, which may itself
                // be null.
                trackingSite ?: trackingUrl
            } ?: trackingUrl
        }
    }
    // endregion

    /**
     * Handling and tracking copy events on tracking number or order number
     */
    fun handleCopy(type: CopyType) {
        // The value is emitted before tracking, so DevValue copies still reach the view. The
        // return inside the when then leaves the function before any event is tracked.
        _copyValue.tryEmit(type)
        eventManager.track(
            when (type) {
                is CopyType.TrackingNumber -> TrackEvent.TrackingCopied
                is CopyType.OrderNumber -> TrackEvent.OrderNumberCopied
                is CopyType.DevValue -> return
            },
        )
    }

    /**
     * Delegates to the merchant store callback held in composeCallbacks.
     */
    fun navigateToCurrentMerchantScreen() = composeCallbacks.handleGoToMerchant()

    /**
     * Routes through the product-viewed callback in composeCallbacks.
     */
    fun productDisplayed(productId: String) = composeCallbacks.handleProductViewed(productId)

    /**
     * Builds a new save callback for each call instead of reusing the one in composeCallbacks.
     */
    fun handleSaveProductClick(productId: String) = OrderSummarySaveProductCallback(this).invoke(productId)

    /**
     * Forwards all three identifiers, in order, to the promo viewed callback.
     */
    fun merchantPromoContentViewedEvent(contentType: String, merchantId: String, promoContentId: String) =
        composeCallbacks.merchantPromoContentViewedCallback(contentType, merchantId, promoContentId)

    fun summaryNavigateToMerchantPromoContent(merchantName: String, url: String) {
        // An empty URL is ignored, so no web navigation is posted.
        if (url.isNotEmpty()) _navigation.postValue(Event(WebFragmentDirections.toWebNavGraph(url, merchantName)))
    }

    /**
     * Tags the map with the order id from the navigation arguments and the ORDER_SUMMARY access
     * point; the first argument is always null.
     */
    fun makeAnalyticMap(merchantName: String, merchantId: String) =
        EngageMonitoring.makeAnalyticMap(null, merchantName, merchantId, args.orderId, EngageAccessPoint.ORDER_SUMMARY)

    /**
     * A null route order number becomes an empty string. The protect record comes from the
     * currently loaded order, or is null if none is loaded yet.
     */
    fun handleResolveCenterClick(routeOrderNumber: String?, orderId: String, merchantId: String, merchantName: String, email: String?) =
        OrderSummaryResolveCenterCallback(this)
            .invoke(routeOrderNumber.orEmpty(), orderId, merchantId, merchantName, email, orderInfo?.postPurchaseProtectRecord)

    fun navigateToOrderMenu(orderId: String) {
        // Does nothing until an order is loaded.
        orderInfo?.let { summary ->
            _navigation.postValue(
                Event(
                    OrderActionsNavGraphDirections.toOrderActionsNavGraph(
                        orderId = orderId,
                        merchantName = summary.merchant.name,
                        merchantId = summary.merchant.id,
                        openedFrom = ScreenViewed.ORDER_DETAILS,
                        nickname = summary.order.nickname,
                        isMarkAsDeliveredVisible = summary.isMarkAsDeliveredAvailable(),
                        isSharedOrder = if (orderId == summary.order.id) summary.order.isShared == true else summary.isShared(),
                        isRouteInsured = summary.isProtected() && (summary.shipments.isEmpty() || summary.shipments.any { it.deliveryMethod != DeliveryMethod.DIGITAL }),
                        isDelivered = summary.hasDeliveredShipment(),
                        isHomeDelivery = summary.isDeliveryMethodShipToHomeOrUnknown(),
                    ),
                ),
            )
        }
    }

    /**
     * Suspends while OrderSummaryStateUpdater applies the new order, user, empty Amazon order
     * count and dev menu flag to the state.
     */
    suspend fun onOrderUpdated(orderInfo: OrderInfo, user: User?, numberOfEmptyAmazonOrders: Int, showDevMenu: Boolean) =
        OrderSummaryStateUpdater(this)(orderInfo, user, numberOfEmptyAmazonOrders, showDevMenu)

    /**
     * A null shipment id becomes an empty string here, whereas onAddTrackingClicked passes its id
     * through unchanged.
     */
    fun onMarkAsDeliveredClicked(shipmentId: String?, alert: WarningAlert) =
        WarningMarkAsDeliveredAction(this, shipmentId.orEmpty(), alert).invoke()

    fun onAddTrackingClicked(shipmentId: String?, isProtected: Boolean, alert: WarningAlert) =
        WarningAddTrackingAction(this, shipmentId, isProtected, alert).invoke()

    fun onMerchantRequiresLoginClicked(alert: WarningAlert, shipment: Shipment?) =
        WarningMerchantLoginAction(this, alert, shipment).invoke()

    fun onGoToMerchantWebsiteClicked(alert: WarningAlert) = WarningAlertAction(this, alert).invoke()

    fun onRemoveOrderClicked() = WarningRemoveOrderAction(this).invoke()

    fun onNotCancelledClicked() = WarningNotCancelledAction(this).invoke()

    /**
     * Wraps the tapped action in a Tapped event before tracking it.
     */
    fun tappedEvent(tapped: TappedAction) {
        eventManager.track(TrackEvent.Tapped(tapped))
    }
}
