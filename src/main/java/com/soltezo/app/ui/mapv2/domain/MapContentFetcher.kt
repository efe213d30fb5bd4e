package com.soltezo.app.ui.mapv2.domain

import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.tracker.repositories.OrderRepository
import com.soltezo.app.tracker.repositories.ProjectRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import javax.inject.Inject

/**
 * Fetches the map orders and tracks whether the map content can already be shown from the cache
 * or is available from a fresh fetch
 */
class MapContentFetcher @Inject constructor(
    private val orderRepository: OrderRepository,
    private val dispatchers: CoroutineDispatchProvider,
    private val sessionManager: SessionManager,
    private val projectRepository: ProjectRepository,
    applicationScope: CoroutineScope)
{
    /**
     * The state of the content
     */
    internal enum class State {
        /**
         * The content is not available
         */
        NOT_AVAILABLE,

        /**
         * The requested content is already present in the cache
         */
        CACHE_AVAILABLE,

        /**
         * The map orders have been fetched
         */
        AVAILABLE;
    }

    /**
     * Current state of the content
     */
    internal val _state = MutableStateFlow(State.NOT_AVAILABLE)
    internal val state: StateFlow<State> = _state.asStateFlow()

    init {
        // reset the content state if we log out
        applicationScope.launch(dispatchers.io) {
            // distinctUntilChanged lets only a change of user id through, so a logout resets the
            // state once.
            sessionManager.userFlow
                .map { it?.id }
                .distinctUntilChanged()
                .collect { id ->
                    if (id == null) {
                        _state.update { State.NOT_AVAILABLE }
                    }
                }
        }
    }

    /**
     * Checks the cache for the requested order, shipment or project, then fetches the map orders
     */
    suspend fun fetchAll(
        orderId: String,
        shipmentId: String,
        deeplinkProjectId: String
    ): DataResult<List<OrderInfo>> {
        // The cached orders are read once and reused by every branch. A cache miss leaves the
        // previous state unchanged.
        val all = withContext(dispatchers.io) { orderRepository.getMapOrders() }
        when {
            (orderId.isEmpty() && shipmentId.isEmpty() && deeplinkProjectId.isEmpty()) && (all.isNotEmpty()) -> {
                _state.update { State.CACHE_AVAILABLE }
            }
            // This is checked before the order branches, so a project id wins even when an order
            // id is also given.
            deeplinkProjectId.isNotEmpty() -> {
                withContext(dispatchers.io) {
                    val project = projectRepository.db.projectInfoDao().getProject(deeplinkProjectId)
                    if (project != null) {
                        _state.update { State.CACHE_AVAILABLE }
                    }
                }
            }
            orderId.isNotEmpty() && shipmentId.isEmpty() -> {
                val check = all.firstOrNull { it.order.id == orderId }
                if (check != null) {
                    // its in the cache so use the cache
                    _state.update { State.CACHE_AVAILABLE }
                }
            }
            orderId.isNotEmpty() && shipmentId.isNotEmpty() -> {
                val orderItem = all.firstOrNull() { it.order.id == orderId }
                // This is true when the order itself is not cached, so the shipment must belong to
                // that order.
                val isMissing = orderItem?.shipments?.none { it.id == shipmentId } ?: true
                if (!isMissing) {
                    _state.update { State.CACHE_AVAILABLE }
                }
            }
            shipmentId.isNotEmpty() -> {
                // With no order id, the shipment may belong to any cached order.
                val items = all.flatMap { it.shipments }
                val isMissing = items.none { it.id == shipmentId }
                if (!isMissing) {
                    _state.update { State.CACHE_AVAILABLE }
                }
            }
            orderId.isNotEmpty() || shipmentId.isNotEmpty() || deeplinkProjectId.isNotEmpty() -> {
                _state.update { State.NOT_AVAILABLE }
            }
        }
        // This always runs, even after a cache hit. AVAILABLE is set whatever DataResult the fetch
        // returns.
        return withContext(dispatchers.io) {
            val value = orderRepository.fetchMapOrders()
            _state.update { State.AVAILABLE }
            value
        }
    }
}
