/*
 * Holds the state shared by an order's detail, menu and report-incorrect-info screens, keyed by
 * the order id that callers push in through setOrderId. Each new id starts a server fetch and
 * switches to the repository's local watch of that order, which feeds orderInfo; the
 * mark-as-delivered text and icon are derived from it. User actions (feedback submission, carrier
 * override, deletion, rating, menu clicks) run in viewModelScope and report back through LiveData,
 * single events, the kebab StateFlow or SharedFlows. submitFeedback and
 * handleCarrierOverrideUpdate read what the report screens left in the feedback fields and the
 * selected carrier, so those must be filled before either is called.
 */
package com.soltezo.app.ui.orderInfo

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.soltezo.app.OrderReportInfoNavGraphDirections
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ReportIncorrectInfoType
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.featureFlag.FeatureFlagManager
import com.soltezo.app.api.model.User
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.GetStringEstimatedDeliveryDateUseCase
import com.soltezo.app.core.model.Event
import com.soltezo.app.core.utils.LoadingIndicator
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.database.model.Shipment
import com.soltezo.app.model.CarrierToOverride
import com.soltezo.app.model.FeedbackItem
import com.soltezo.app.model.FeedbackItemType
import com.soltezo.app.model.FeedbackOrderItem
import com.soltezo.app.model.FeedbackShipmentItem
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.tracker.repositories.OrderRatedRepository
import com.soltezo.app.tracker.repositories.OrderRepository
import com.soltezo.app.tracker.repositories.model.UpdateCarrierRequest
import com.soltezo.app.ui.orderInfo.feedback.FeedbackEnum
import com.soltezo.app.extensions.getOptionalString
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class OrderInfoSharedViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    val eventManager: EventManager,
    private val dispatchers: CoroutineDispatchProvider,
    val loadingIndicator: LoadingIndicator,
    private val orderRatedRepository: OrderRatedRepository,
    val sessionManager: SessionManager,
    val featureFlagManager: FeatureFlagManager,
    private val shouldShowRateDelivery: ShouldShowRateDeliveryUseCase,
    private val shouldShowReportInCorrectInfo: ShouldShowReportInCorrectInfoUseCase,
    val getStringEstimatedDeliveryDateUseCase: GetStringEstimatedDeliveryDateUseCase,
    private val handleMarkAsDeliveredUseCase: HandleMarkAsDeliveredUseCase,
    val monitoring: OrderInfoSharedViewMonitoringImpl
) : ViewModel() {
    /**
     * Input that drives the whole model: every new value restarts the order fetch and watch set up
     * in init.
     */
    val orderId = MutableLiveData<String>()
    /**
     * Only written from outside; nothing here reads it.
     */
    var nickname: String? = null
    /**
     * Selects which branch of submitFeedback builds the report and which confirmation message
     * follows it; null is reported as UNKNOWN.
     */
    val feedbackType = MutableLiveData<FeedbackEnum>()
    /**
     * Options whose isSelected flags submitFeedback turns into report booleans; an option type
     * missing from the list counts as not selected.
     */
    val feedbackOptions = MutableLiveData<List<FeedbackItem>>()
    val feedbackItems = MutableLiveData<List<FeedbackOrderItem>>()
    val feedbackOptionsText = MutableLiveData<List<String>>()
    val feedbackSelectedShipment = MutableLiveData<Shipment?>()
    /**
     * Free text sent as the custom merchant name, but only when the MERCHANT_NAME_WRONG option is
     * selected.
     */
    val feedbackInputText = MutableLiveData<String?>()
    var merchantId: String = ""
    /**
     * Passed to the thumbs-down dialog; it keeps its empty default unless a caller assigns it.
     */
    var merchantName: String = ""
    /**
     * Written only from the watched order source in init; read as a snapshot by submitFeedback,
     * the carrier override and mark-as-delivered.
     */
    val orderInfo: MediatorLiveData<OrderInfo> = MediatorLiveData()

    private val _orderSucessfullyDeleted = MutableLiveData<Event<Unit>>()
    val orderSucessfullyDeleted: LiveData<Event<Unit>> get() = _orderSucessfullyDeleted

    val _orderItems: MutableLiveData<List<FeedbackOrderItem>> = MutableLiveData()
    val orderItems: LiveData<List<FeedbackOrderItem>> get() = _orderItems

    val _orderFeedbackShipmentItems: MutableLiveData<List<FeedbackShipmentItem>> =
        MutableLiveData()
    val orderFeedbackShipmentItems: LiveData<List<FeedbackShipmentItem>> get() = _orderFeedbackShipmentItems

    private val _feedbackSuccessful: MutableLiveData<Event<Int>> = MutableLiveData()
    val feedbackSuccessful: LiveData<Event<Int>> get() = _feedbackSuccessful

    val _navigation: MutableLiveData<Event<NavDirections>> = MutableLiveData()
    val navigation: LiveData<Event<NavDirections>> get() = _navigation

    val _carriersToOverride: MutableLiveData<List<CarrierToOverride>> = MutableLiveData()
    val carriersToOverride: LiveData<List<CarrierToOverride>> get() = _carriersToOverride

    private val _carrierUpdated: MutableLiveData<Boolean> = MutableLiveData()
    val carrierUpdated: LiveData<Boolean> get() = _carrierUpdated

    private val _resolveMerchantLogo: MutableLiveData<String> = MutableLiveData()
    val resolveMerchantLogo: LiveData<String> get() = _resolveMerchantLogo

    /**
     * Menu visibility flags, written through update by the rating, report-target and thanks-screen
     * methods so that concurrent changes to different fields are not lost.
     */
    val _kebabUiState: MutableStateFlow<KebabUiState> = MutableStateFlow(
        KebabUiState()
    )
    val kebabUiState: StateFlow<KebabUiState> = _kebabUiState.asStateFlow()

    /**
     * With no replay and one extra buffer slot that drops the oldest value, tryEmit never suspends
     * or fails, and at most one undelivered popup waits for a collector.
     */
    val _infoPopup = MutableSharedFlow<Any>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val infoPopup: SharedFlow<Any> = _infoPopup.asSharedFlow()

    val currentUser: MutableLiveData<User> = MutableLiveData()
    /**
     * A string resource id kept for views that need a default text.
     */
    val placeholderStringRes = R.string.empty_string

    /**
     * Shipments already in DELIVERED status are left out, so the label reflects only manual marks
     * on active ones. Example: three shipments, one DELIVERED, leaves two active; zero marked
     * gives mark_as_delivered, two gives unmark_as_delivered, one gives the mixed label. With no
     * active shipments both the count and size are 0, and the first branch wins.
     */
    val markUnMarkAsDeliveredText: LiveData<Int> = orderInfo.map { info ->
        val active = info.shipments
            .filter { it.baseStatus != ShippingStatus.DELIVERED }
        val markedAsDeliveredItemCount = active.count { it.markedAsDelivered }
        when (markedAsDeliveredItemCount) {
            0 -> R.string.mark_as_delivered
            active.size -> R.string.unmark_as_delivered
            else -> R.string.mark_delivered_not_delivered
        }
    }

    /**
     * Only the fully-marked label gets the not-delivered icon; the plain and mixed labels share
     * the delivered icon.
     */
    val markUnMarkAsDeliveredIcon: LiveData<Int> = markUnMarkAsDeliveredText.map {
        when (it) {
            R.string.unmark_as_delivered -> R.drawable.ic_cds_not_delivered
            else -> R.drawable.ic_cds_delivered
        }
    }

    /**
     * Wiring runs once at construction; orderInfo stays empty until setOrderId supplies an id.
     */
    init {
        // Live order info
        val orderInfoData = orderId.switchMap {
            // The server fetch is started in viewModelScope rather than in the switchMap source,
            // so switching to another id does not cancel a fetch already running; its result is
            // expected to reach the screen through the local watch.
            viewModelScope.launch(dispatchers.io) {
                orderRepository.fetchOrderFromServer(it)
            }
            // switchMap drops the previous order's watch, so only the latest id's emissions reach
            // orderInfo.
            orderRepository.watchOrder(
                orderId = it
            ).asLiveData(dispatchers.io)
        }

        // The lambda parameter shadows the orderInfo property, hence this.orderInfo when posting;
        // null emissions are ignored and the last order stays shown.
        orderInfo.addSource(orderInfoData) { orderInfo ->
            orderInfo?.let {
                _resolveMerchantLogo.postValue(orderInfo.merchant.safeLogoUrl)
                // Called on the emitted object before it is posted, so observers receive it only
                // after this step.
                orderInfo.mergeAndMapCheckpointsWitMerchantMessages()
                this.orderInfo.postValue(orderInfo)
            }
        }

        // Get current user data
        sessionManager.currentUser?.let { user ->
            currentUser.postValue(user)
        }
    }

    fun showThanksForYourFeedback() {
        // Runs on the main dispatcher; handleThumbsUpTapped calls this after its delay.
        viewModelScope.launch(dispatchers.main) {
            _kebabUiState.update {
                it.copy(
                    isThanksForYourReviewScreenShowing = true
                )
            }
        }
    }

    /**
     * The loading indicator is shown before the coroutine starts and hidden only after the
     * confirmation is posted, so it covers the whole report.
     */
    fun submitFeedback() {
        loadingIndicator.show()
        viewModelScope.launch(dispatchers.io) {
            // Identifiers are snapshotted once from the loaded order; the id falls back to the id
            // LiveData and then to empty, the others to empty values, so the report is still sent
            // before the order has loaded.
            val orderId = orderInfo.value?.order?.id
                ?: orderId.value.orEmpty()
            val merchantId = orderInfo.value?.merchant?.id
                ?: ""
            val merchantName = orderInfo.value?.merchant?.name
                ?: ""
            val shipmentIds = orderInfo.value?.shipments?.map { it.id }
                ?: emptyList()
            val shipmentStatuses = orderInfo.value?.shipments?.map { it.calculatedStatus.value }
                ?: emptyList()
            // Takes the first shipment that has a courier: for shipments with couriers null, "x"
            // and "y" this gives "x".
            val carrierId = orderInfo.value?.shipments?.firstNotNullOfOrNull { it.courier?.id } ?: ""
            when (feedbackType.value) {
                FeedbackEnum.MERCHANT_NAME_IS_WRONG -> {
                    // Manual handling for merchant name wrong
                    var customMerchantName: String? = null
                    var compromisedDomain: Boolean? = false
                    // When no options are set, customMerchantName stays null and compromisedDomain
                    // stays false.
                    feedbackOptions.value?.let { options ->
                        options.firstOrNull {
                            it.type == FeedbackItemType.MERCHANT_NAME_WRONG && it.isSelected
                        }?.let {
                            customMerchantName = feedbackInputText.value
                        }
                        // The compromised-domain flag comes from the MERCHANT_IMAGE_WRONG option.
                        compromisedDomain = options.firstOrNull {
                            it.type == FeedbackItemType.MERCHANT_IMAGE_WRONG
                        }?.isSelected ?: false
                    }
                    monitoring.trackReportIncorrectInfoSubmitted(
                        type = ReportIncorrectInfoType.MERCHANT,
                        orderId = orderId,
                        merchantId = merchantId,
                        merchantName = merchantName,
                        shipmentIds = shipmentIds,
                        shipmentStatuses = shipmentStatuses,
                        carrierId = carrierId,
                        customReportedMerchantName = customMerchantName,
                        compromisedDomain = compromisedDomain,
                    )
                }

                FeedbackEnum.TRACKING_IS_WRONG -> {
                    // Manual handling for different types of tracking issues
                    var wrongCarrier: Boolean? = false
                    var overrideCarrierName: String? = null
                    var statusIsWrong: Boolean? = false
                    var arrivalTimeIsWrong: Boolean? = false
                    var arrivalLocationIsWrong = false
                    var dateCheckpointsIsWrong = false

                    feedbackOptions.value?.let { options ->
                        // Check more options, default to false
                        wrongCarrier =
                            options.firstOrNull { it.type == FeedbackItemType.CARRIER_WRONG }?.isSelected
                                ?: false

                        // The override name is looked up only when the carrier is reported wrong;
                        // it is the id of the first carrier marked selected in the override list,
                        // or null if none is.
                        if (wrongCarrier == true) {
                            overrideCarrierName = _carriersToOverride.value?.firstOrNull {
                                it.isSelected
                            }?.id
                        }

                        statusIsWrong =
                            options.firstOrNull { it.type == FeedbackItemType.STATUS_WRONG }?.isSelected
                                ?: false
                        arrivalTimeIsWrong =
                            options.firstOrNull { it.type == FeedbackItemType.TIME_WRONG }?.isSelected
                                ?: false

                        arrivalLocationIsWrong =
                            options.firstOrNull { it.type == FeedbackItemType.LOCATION_WRONG }?.isSelected
                                ?: false

                        // trackingDatesAreWrong is taken from the TRACKING_NUMBER_WRONG option.
                        dateCheckpointsIsWrong =
                            options.firstOrNull { it.type == FeedbackItemType.TRACKING_NUMBER_WRONG }?.isSelected
                                ?: false
                    }

                    monitoring.trackReportIncorrectInfoSubmitted(
                        type = ReportIncorrectInfoType.TRACKING,
                        orderId = orderId,
                        merchantId = merchantId,
                        merchantName = merchantName,
                        shipmentIds = shipmentIds,
                        shipmentStatuses = shipmentStatuses,
                        carrierId = carrierId,
                        wrongCarrier = wrongCarrier,
                        overrideCarrierName = overrideCarrierName,
                        trackingStatusIsWrong = statusIsWrong,
                        trackingTimeIsWrong = arrivalTimeIsWrong,
                        trackingLocationIsWrong = arrivalLocationIsWrong,
                        trackingDatesAreWrong = dateCheckpointsIsWrong
                    )
                }

                FeedbackEnum.ITEMS_IMAGES_ARE_WRONG -> {
                    // Manual handling for different types of item issues
                    var itemImageWrong: Boolean? = false
                    var itemDescriptionWrong: Boolean? = false
                    var quantityIsWrong: Boolean? = false
                    var allItemsAreMissing: Boolean? = false
                    var itemNotShownInApp: Boolean? = false

                    feedbackOptions.value?.let { options ->
                        itemImageWrong =
                            options.firstOrNull { it.type == FeedbackItemType.ITEM_IMAGE_WRONG }?.isSelected
                                ?: false

                        itemDescriptionWrong =
                            options.firstOrNull { it.type == FeedbackItemType.ITEM_DESCRIPTION_WRONG }?.isSelected
                                ?: false

                        // quantityIsWrong follows the EXTRA_ITEM option and allItemsAreMissing the
                        // DUPLICATE_ITEM option.
                        quantityIsWrong =
                            options.firstOrNull { it.type == FeedbackItemType.EXTRA_ITEM }?.isSelected
                                ?: false

                        allItemsAreMissing =
                            options.firstOrNull { it.type == FeedbackItemType.DUPLICATE_ITEM }?.isSelected
                                ?: false

                        itemNotShownInApp =
                            options.firstOrNull { it.type == FeedbackItemType.ITEM_NOT_SHOWN_IN_APP }?.isSelected
                                ?: false
                    }

                    monitoring.trackReportIncorrectInfoSubmitted(
                        type = ReportIncorrectInfoType.ITEMS_OR_IMAGES,
                        orderId = orderId,
                        merchantId = merchantId,
                        merchantName = merchantName,
                        shipmentIds = shipmentIds,
                        shipmentStatuses = shipmentStatuses,
                        carrierId = carrierId,
                        productImageIsWrong = itemImageWrong,
                        productDescriptionIsWrong = itemDescriptionWrong,
                        quantityIsWrong = quantityIsWrong,
                        allItemsAreMissing = allItemsAreMissing,
                        itemNotShownInApp = itemNotShownInApp
                    )
                }

                FeedbackEnum.NOTHING_IS_BEING_MAILED -> {
                    // Sends the first entered text line, or null when the list is unset or empty.
                    monitoring.trackReportIncorrectInfoSubmitted(
                        type = ReportIncorrectInfoType.NOTHING_SHIPPED,
                        orderId = orderId,
                        merchantId = merchantId,
                        merchantName = merchantName,
                        shipmentIds = shipmentIds,
                        shipmentStatuses = shipmentStatuses,
                        carrierId = carrierId,
                        nothingShippedNumber = feedbackOptionsText.value?.firstOrNull()
                    )
                }

                else -> {
                    // Handles every other type with only the shared fields: cancelled, duplicated
                    // and nothing-shipped map to their report types, and null or any unmatched
                    // value maps to UNKNOWN.
                    monitoring.trackReportIncorrectInfoSubmitted(
                        type = feedbackType.value.let { feedbackType ->
                            when (feedbackType) {
                                null -> ReportIncorrectInfoType.UNKNOWN
                                FeedbackEnum.MERCHANT_NAME_IS_WRONG -> ReportIncorrectInfoType.MERCHANT
                                FeedbackEnum.TRACKING_IS_WRONG -> ReportIncorrectInfoType.TRACKING
                                FeedbackEnum.ITEMS_IMAGES_ARE_WRONG -> ReportIncorrectInfoType.ITEMS_OR_IMAGES
                                FeedbackEnum.CANCELLED_ORDER -> ReportIncorrectInfoType.CANCELLED_ORDER
                                FeedbackEnum.DUPLICATED_ORDER -> ReportIncorrectInfoType.DUPLICATE_ORDER
                                FeedbackEnum.NOTHING_IS_BEING_SHIPPED -> ReportIncorrectInfoType.NOTHING_SHIPPED
                                FeedbackEnum.NOTHING_IS_BEING_MAILED -> ReportIncorrectInfoType.NOTHING_SHIPPED
                                else -> ReportIncorrectInfoType.UNKNOWN
                            }
                        },
                        orderId = orderId,
                        merchantId = merchantId,
                        merchantName = merchantName,
                        shipmentIds = shipmentIds,
                        shipmentStatuses = shipmentStatuses,
                        carrierId = carrierId
                    )
                }
            }

            // Sent after the report whatever its type: a duplicated order gets the
            // duplicate-removal prompt, every other type the generic removal prompt.
            val completedMessage = when (feedbackType.value) {
                FeedbackEnum.DUPLICATED_ORDER -> R.string.would_you_like_to_remove_this_duplicate_order
                else -> R.string.would_you_like_to_remove_this_order
            }
            // postValue is needed because this coroutine runs on the io dispatcher.
            _feedbackSuccessful.postValue(Event(completedMessage))
            loadingIndicator.hide()
        }
    }

    /**
     * On success observers get orderSucessfullyDeleted; on failure the result shows its own error
     * and no event is posted.
     */
    fun deleteOrder(orderId: String) {
        viewModelScope.launch {
            when (val result = orderRepository.deleteOrder(orderId)) {
                is DataResult.Success -> {
                    val orderInfo = orderInfo.value
                    _orderSucessfullyDeleted.postValue(Event(Unit))
                }

                is DataResult.Failure -> {
                    result.showErrorMessage(true)
                }
            }
        }
    }

    fun determineReportIncorrectInfoOrRateThisDelivery(
        isDelivered: Boolean,
        isHomeDelivery: Boolean,
        orderId: String
    ) {
        // The rating visibility is computed first because the report visibility depends on it;
        // both land in one state update, so observers see them together.
        viewModelScope.launch {
            val showRateDelivery = shouldShowRateDelivery.invoke(
                isDelivered, isHomeDelivery, orderId
            )
            _kebabUiState.update {
                it.copy(
                    isRateDeliveryShowing = showRateDelivery,
                    // The report option depends on whether the rating option is shown
                    isReportIncorrectInfoShowing = shouldShowReportInCorrectInfo.invoke(
                        showRateDelivery, orderId
                    )
                )
            }
        }
    }

    /**
     * Loads the full carrier list by passing an empty query; searchCarrier does the same with the
     * user's text.
     */
    fun getCarriers() {
        viewModelScope.launch {
            loadingIndicator.show()
            when (val result = orderRepository.getCarriers("")) {
                is DataResult.Success -> {
                    // Null names or slugs become empty strings, and a null response becomes an
                    // empty list.
                    _carriersToOverride.postValue(result.value?.carriers?.map {
                        CarrierToOverride(it.name.orEmpty(), it.slug.orEmpty())
                    }.orEmpty())
                }

                is DataResult.Failure -> {
                    result.showErrorMessage(true)
                    // An empty list is posted on failure so the picker does not keep showing an
                    // earlier result.
                    _carriersToOverride.postValue(emptyList())
                }
            }
            loadingIndicator.hide()
        }
    }

    /**
     * Each call posts its own result, so with overlapping searches the one that finishes last
     * decides what is shown.
     */
    fun searchCarrier(query: String) {
        viewModelScope.launch {
            loadingIndicator.show()
            when (val result = orderRepository.getCarriers(query)) {
                is DataResult.Success -> {
                    _carriersToOverride.postValue(result.value?.carriers?.map {
                        CarrierToOverride(it.name.orEmpty(), it.slug.orEmpty())
                    }.orEmpty())
                }

                is DataResult.Failure -> {
                    result.showErrorMessage(true)
                    _carriersToOverride.postValue(emptyList())
                }
            }
            loadingIndicator.hide()
        }
    }

    /**
     * Each shipment value prefers the shipment picked on the report screen, then the order's first
     * shipment, then an empty string.
     */
    fun handleCarrierOverrideUpdate() {
        viewModelScope.launch {
            loadingIndicator.show()
            // The repository's orderId argument receives the shipment id, not the order id.
            when (val result = orderRepository.updateCarrier(
                orderId = feedbackSelectedShipment.value?.id
                    ?: orderInfo.value?.shipments?.firstOrNull()?.id
                    ?: "",
                request = UpdateCarrierRequest(
                    "",
                    feedbackSelectedShipment.value?.courier?.id ?: orderInfo.value?.shipments?.firstOrNull()?.courier?.id
                        ?: "",
                    _carriersToOverride.value?.firstOrNull { it.isSelected }?.id ?: "",
                    "",
                    feedbackSelectedShipment.value?.id
                        ?: orderInfo.value?.shipments?.firstOrNull()?.id ?: "",
                    feedbackSelectedShipment.value?.trackingNumber
                        ?: orderInfo.value?.shipments?.firstOrNull()?.trackingNumber ?: ""
                )
            )) {
                is DataResult.Success -> {
                    // Observers get true or false, so the screen can react to either outcome; the
                    // loading indicator is hidden after both.
                    _carrierUpdated.postValue(true)
                }

                is DataResult.Failure -> {
                    result.showErrorMessage(true)
                    _carrierUpdated.postValue(false)
                }
            }
            loadingIndicator.hide()
        }
    }

    /**
     * The rating is recorded before the one-second pause, and the dialog then gets the
     * merchantName field as it is at that moment.
     */
    fun handleThumbsDownTapped(orderId: String) {
        viewModelScope.launch {
            // Handle thumbs down tapped
            orderRatedRepository.handleOrderRatingSubmitted(orderId)
            delay(1000)
            // Assigned directly because viewModelScope runs on the main thread by default.
            _navigation.value = Event(
                OrderMenuFragmentDirections.toThumbsDownDialog(merchantName, orderId)
            )
        }
    }

    /**
     * Same sequence as thumbs down, except that it ends by showing the thanks screen through a
     * second coroutine.
     */
    fun handleThumbsUpTapped(orderId: String) {
        viewModelScope.launch {
            // Handle thumbs up tapped
            orderRatedRepository.handleOrderRatingSubmitted(orderId)
            delay(1000)
            showThanksForYourFeedback()
        }
    }

    fun orderMenuMarkedAsDeliveredClicked() {
        // Does nothing until an order has been loaded.
        orderInfo.value?.let { orderInfo ->
            viewModelScope.launch {
                // Success and the multiple-shipments case both close the menu; a failure shows its
                // error and leaves the menu open.
                handleMarkAsDeliveredUseCase.invoke(
                    orderInfo = orderInfo,
                    // The use case tracks the mark/unmark itself; both outcomes close the menu.
                    onSuccess = { _navOrderMenuClose.postValue(Event(Unit)) },
                    onFailure = {
                        it.showErrorMessage(true)
                    },
                    onMultipleShipments = { _navOrderMenuClose.postValue(Event(Unit)) }
                )
            }
        }
    }

    /**
     * Initialized during construction, before any of the methods above that post to it can be
     * called.
     */
    private val _navOrderMenuClose = MutableLiveData<Event<Unit>>()
    val navOrderMenuClose: LiveData<Event<Unit>> get() = _navOrderMenuClose

    fun onClickCloseDrawer() = _navOrderMenuClose.postValue(Event(Unit))

    fun onClickOnCard(orderId: String, showOnMap: Boolean) {
        // Only navigates when the card is shown on a map; otherwise the click is ignored.
        if (showOnMap) _navigation.value = Event(OrderMenuFragmentDirections.toMapNavGraph(orderId = orderId))
    }

    fun onClickReportIncorrectInfo() {
        // Uses the id from setOrderId, or an empty string when none has been set.
        _navigation.value = Event(OrderReportInfoNavGraphDirections.toOrderReportInfoNavGraph(orderId.value.orEmpty()))
    }

    fun showFeedbackSheet() = onClickReportIncorrectInfo()

    /**
     * Only records the target in the kebab state; acting on it is left to the observer.
     */
    fun setReportIncorrectInfoTarget(target: ReportIncorrectInfoTarget) =
        _kebabUiState.update { it.copy(reportIncorrectInfoNavigation = target) }

    /**
     * Applies resetReplayCache to the popup flow.
     */
    fun closeInfoPopup() = _infoPopup.resetReplayCache()

    fun setOrderId(id: String) {
        orderId.value = id
    }

    /**
     * Same buffering as the popup flow: no replay and one extra slot that drops the oldest, so
     * emissions with no collector are lost.
     */
    val _navigateToWebView = MutableSharedFlow<String>(0, 1, BufferOverflow.DROP_OLDEST)
    val navigateToWebView: SharedFlow<String> = _navigateToWebView.asSharedFlow()

    val _copyTrackingNumber = MutableSharedFlow<String>(0, 1, BufferOverflow.DROP_OLDEST)
    val copyTrackingNumber: SharedFlow<String> = _copyTrackingNumber.asSharedFlow()

    /** Courier tracking page for the number: the flag's courier table, or the local fallbacks while it is off. */
    fun getTrackingWebsite(trackingNumber: String, courierId: String?): String? {
        // A null courier means no page.
        val id = courierId ?: return null
        // The use case is built on each call, so the flag state is read fresh every time.
        val useCase = GetTrackingWebsiteUseCase(featureFlagManager)
        val base = if (useCase.flag.isDisabled) {
            // The fallback table is keyed by the lowercased courier id, using Locale.ROOT so the
            // result does not change with the device language.
            useCase.localFallbacks[id.lowercase(Locale.ROOT)]
        } else {
            // With the flag on, the courier id is looked up exactly as given in the flag's
            // couriers object; no entry gives null.
            useCase.flag.properties?.optJSONObject("couriers")?.getOptionalString(id)
        }
        // The number is appended to the base unchanged: base "B" and number "123" give "B123"; a
        // missing base returns null.
        return base?.plus(trackingNumber)
    }
}
