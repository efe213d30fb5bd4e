/*
 * Keeps the order-search screen's state: on creation it loads a first page of 100 orders, then
 * answers search requests by querying the repository's local order search and splitting the
 * matches into current map orders and past-order cards. Searches and page loads share the
 * fetchInProgress flag: while a page load is running, a requested search is parked in
 * delayedSearchNeeded and run when the load ends. Results, loading flags and the oldest order date
 * all go into one StateFlow, while keyboard-hiding and navigation are one-shot SharedFlow events.
 * Analytics are sent through monitoring, whose counters and flags live outside this class.
 */
package com.soltezo.app.ui.orderSearch

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.navigation.NavDirections
import com.soltezo.app.analytics.events.OrderDetailsViewMethod
import java.util.concurrent.TimeUnit
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.core.ImmutableList
import com.soltezo.app.extensions.HumanReadableDateFormats
import com.soltezo.app.extensions.humanReadable
import com.soltezo.app.extensions.isValidURL
import com.soltezo.app.tracker.repositories.OrderRepository
import com.soltezo.app.ui.compose.components.ordertypepill.OrderTypeStates
import com.soltezo.app.ui.map.ordertracker.domain.CreateOrderTrackerCellModelUseCase
import com.soltezo.app.ui.map.ordertracker.ui.TrackerCellModel
import com.soltezo.app.ui.orderHistory.DefaultOrderHistoryUIFactory
import com.soltezo.app.ui.orderHistory.model.OrderItemThumbnail
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class OrderSearchViewModel @Inject constructor(
    private val dispatchers: CoroutineDispatchProvider,
    private val orderRepository: OrderRepository,
    private val orderHistoryUIFactory: DefaultOrderHistoryUIFactory,
    private val monitoring: OrderSearchMonitoring,
    private val createOrderTrackerCellModel: CreateOrderTrackerCellModelUseCase,
) : ViewModel(), DefaultLifecycleObserver {

    private val _uiState = MutableStateFlow(OrderSearchUiState())
    val uiState: StateFlow<OrderSearchUiState> = _uiState.asStateFlow()

    /**
     * Paging cursor for the next fetchPagedOrders call; null on the first fetch, then replaced by
     * the cursor each successful page returns.
     */
    var orderCursor: String? = null

    /**
     * Latest search coroutine, kept so that a newer search can cancel it and wait for it to end.
     */
    private var searchJob: Job? = null

    init {
        viewModelScope.launch(dispatchers.io) {
            // Loads the first page of 100 orders off the main thread. A search requested before
            // this finishes is parked in delayedSearchNeeded and run once the page load ends.
            this@OrderSearchViewModel.fetch100(
                onSuccess = {
                    _uiState.update {
                        it.copy(fetchInProgress = false)
                    }
                    uiState.value.delayedSearchNeeded?.let { searchTerm ->
                        search(searchTerm = searchTerm)
                    }
                },
                onFailure = {
                    _uiState.update {
                        it.copy(fetchInProgress = false)
                    }
                    uiState.value.delayedSearchNeeded?.let { searchTerm ->
                        viewModelScope.launch(dispatchers.io) { search(searchTerm = searchTerm) }
                    }
                }
            )
        }
    }

    /**
     * Asks the repository for the next 100 orders after orderCursor. On success it saves the
     * returned cursor, shows the "more" button only while that cursor is non-blank, and then calls
     * onSuccess; on failure it passes the failure on and leaves the cursor and button unchanged.
     */
    private suspend fun fetch100(
        onSuccess: suspend () -> Unit,
        onFailure: (DataResult.Failure) -> Unit
    ) {
        when (val orderFetch = orderRepository.fetchPagedOrders(
            count = 100,
            cursor = orderCursor,
            input = emptyList(),
            searchTerm = null
        )) {
            is DataResult.Success -> {
                orderCursor = orderFetch.value.first
                _uiState.update {
                    it.copy(
                        showMoreButtonVisible = !orderCursor.isNullOrBlank()
                    )
                }
                onSuccess()
            }
            is DataResult.Failure -> {
                onFailure(orderFetch)
            }
        }
    }

    /**
     * Builds every search result from the repository's local search, newest orderDate first, and
     * publishes it in one state update. Map orders become tracker cells with no-op callbacks; the
     * rest become past-order cards.
     */
    private suspend fun search(searchTerm: String) {
        val mapModels: MutableList<TrackerCellModel.OrderTrackerModel> = mutableListOf()
        val pastOrderModels: MutableList<OrderSearchPastOrderModel> = mutableListOf()

        orderRepository.localOrderSearch(searchTerm).orEmpty()
            .sortedByDescending { it.order.orderDate }
            .map { order ->
                if (order.order.isMapOrder) {
                    mapModels.add(
                        createOrderTrackerCellModel(
                            order,
                            Date(),
                            emptyList(),
                            null,
                            false,
                            TrackerCellModel.OrderTrackerModel.Callbacks({}, {}, {}, {}, {}),
                            true
                        )
                    )
                } else {
                    val orderTypeStates = mutableListOf<OrderTypeStates>()
                    // Protected and Green pills are only shown on orders the user owns; a shared
                    // order gets no type pill.
                    if (order.order.sharedBy == null) {
                        if (order.isProtected()) {
                            orderTypeStates.add(OrderTypeStates.Protected)
                        }
                        if (order.order.projectType != null) {
                            orderTypeStates.add(OrderTypeStates.Green)
                        }
                    }

                    pastOrderModels.add(
                        OrderSearchPastOrderModel(
                            orderId = order.order.id,
                            orderDate = order.order.orderDate,
                            logoUrl = order.merchant.safeLogoUrl,
                            title = order.nicknameOrMerchantName,
                            orderType = orderTypeStates,
                            sharedBy = order.order.sharedBy,
                            shipmentStatuses = ImmutableList(orderHistoryUIFactory.createListOfShipmentsFromOrder(order)),
                            noItems = order.order.items.isEmpty(),
                            noImagesItemsTitleList = ImmutableList(
                                order.order.items
                                    .filterNot { item -> item.imageUrl.isValidURL() }
                                    .map { item ->
                                        val quantity = item.quantity ?: 1
                                        var itemString = item.name
                                        if (quantity > 1) {
                                            itemString += " (x$quantity)"
                                        }

                                        itemString
                                    }
                            ),
                            itemsThumbnailList = ImmutableList(
                                order.order.items
                                    .filter { it.imageUrl.isValidURL() }
                                    .groupBy { it.name }
                                    .map {
                                        OrderItemThumbnail(
                                            // uri and count
                                            imageUrl = it.value.first().imageUrl!!,
                                            quantity = it.value.size
                                        )
                                    }
                            )
                        )
                    )
                }
            }
        _uiState.update {
            it.copy(
                showLoading = false,
                currentOrders = mapModels,
                pastOrders = pastOrderModels,
                lastSearchedTerm = searchTerm,
                oldestDate = orderRepository.getOldestOrderDate()?.humanReadable(
                    HumanReadableDateFormats.SHORT_MONTH_DAY_YEAR
                ) ?: Date().humanReadable(
                    HumanReadableDateFormats.SHORT_MONTH_DAY_YEAR
                ),
                delayedSearchNeeded = null
            )
        }
    }

    /**
     * Fetches the next page and then searches again so the new orders show up in the results.
     * state is the snapshot taken when "more" was tapped, so its lastSearchedTerm is used only
     * when no non-blank search was parked during the load.
     */
    suspend fun loadMoreWith(state: OrderSearchUiState) {
        fetch100(
            onSuccess = {
                _uiState.update {
                    it.copy(fetchInProgress = false)
                }

                // A pending non-blank search wins over repeating the last one
                val term =
                    uiState.value.delayedSearchNeeded?.takeIf { it.isNotBlank() }
                        ?: state.lastSearchedTerm

                search(searchTerm = term)
            },
            onFailure = { result ->
                result.showErrorMessage(true)
                _uiState.update {
                    it.copy(showLoading = false, fetchInProgress = false)
                }
            }
        )
    }

    suspend fun startSearchWith(searchTerm: String) {
        search(searchTerm = searchTerm)
    }

    /**
     * Entry point for searches from the screen. A submitted search is also tracked and hides the
     * keyboard.
     */
    fun startSearch(searchTerm: String, isSubmitted: Boolean) {
        if (isSubmitted) {
            monitoring.eventManager.track(TrackEvent.TrackOrderSearchSearchButtonTapped(searchTerm))
            _hideKeyboard.tryEmit(searchTerm)
        }
        _uiState.update { it.copy(showLoading = true) }
        // A search asked for before the first page arrives is parked and run once the load ends.
        var parked = false
        // The check and the parking happen inside one atomic update, so a load cannot finish
        // between reading fetchInProgress and writing delayedSearchNeeded. parked is set again on
        // each run of the lambda, so a retried update leaves the final result.
        _uiState.update {
            parked = it.fetchInProgress
            if (parked) it.copy(delayedSearchNeeded = searchTerm) else it
        }
        if (!parked) {
            val previous = searchJob
            previous?.cancel()
            searchJob = viewModelScope.launch(dispatchers.io) {
                // Waiting for the cancelled search to finish means two searches never run at once
                // and the older one cannot publish its results after the newer one.
                previous?.join()
                startSearchWith(searchTerm)
            }
        }
    }

    /**
     * Handles the "more" button. It increments the tap counter before tracking, so the first tap
     * is reported with the new count.
     */
    fun loadMore() {
        val state = uiState.value
        monitoring.showMoreButtonTapCounter++
        monitoring.eventManager.track(
            TrackEvent.TrackOrderSearchShowMoreButtonTapped(state.lastSearchedTerm, monitoring.showMoreButtonTapCounter),
        )
        // Set before the load starts, so any search typed during it is parked rather than run
        // against a partial page.
        _uiState.update { it.copy(fetchInProgress = true) }
        viewModelScope.launch(dispatchers.io) { loadMoreWith(state) }
    }

    fun handleOrderClicked(orderId: String, orderDate: Date, index: Int, isCurrentOrder: Boolean) {
        monitoring.eventManager.track(
            TrackEvent.TrackOrderSearchSearchResultCardTapped(
                uiState.value.lastSearchedTerm,
                orderId,
                orderDate.humanReadable(HumanReadableDateFormats.SHORT_MONTH_DAY_YEAR),
                TimeUnit.MILLISECONDS.toDays(Date().time - orderDate.time).toInt(),
                index,
                monitoring.showMoreButtonTapCounter,
            ),
        )
        _navigation.tryEmit(OrderSearchFragmentDirections.toOrderSummaryNavGraph(orderId, OrderDetailsViewMethod.ORDER_SEARCH))
    }

    /**
     * With no replay and a one-slot buffer, tryEmit never suspends. DROP_LATEST discards a new
     * event while an earlier one is still waiting to be collected.
     */
    private val _hideKeyboard = MutableSharedFlow<String>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )
    val hideKeyboard = _hideKeyboard.asSharedFlow()

    /**
     * DROP_OLDEST keeps only the most recent direction when the collector falls behind, so a newer
     * tap replaces an unconsumed older one.
     */
    private val _navigation = MutableSharedFlow<NavDirections>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val navigation = _navigation.asSharedFlow()

    /**
     * Sends the abandon event at most once between resumes, always with isNavToOrder false and the
     * last searched term.
     */
    override fun onPause(owner: LifecycleOwner) {
        val searchTerm = uiState.value.lastSearchedTerm
        if (!monitoring.hasFiredNavAway) {
            monitoring.hasFiredNavAway = true

            monitoring.eventManager.track(
                TrackEvent.TrackOrderSearchFinalSearchTermSessionAbandon(
                    searchTerm = searchTerm,
                    isNavToOrder = false
                )
            )
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Re-arms the abandon event so the next pause can fire it again.
        monitoring.hasFiredNavAway = false
    }
}
