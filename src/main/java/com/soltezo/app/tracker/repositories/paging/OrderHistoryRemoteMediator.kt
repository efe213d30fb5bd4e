/*
 * Supplies order history pages to paging by fetching from OrderRepository with a cursor, the
 * shipping filter and an optional merchant id. Paging calls load once per load type. REFRESH
 * fetches from the start, APPEND reuses the cursor kept from the previous successful fetch, and
 * PREPEND never fetches. load itself only stores the returned cursor and reports either whether
 * more pages exist or a failure wrapped in OrderLoadException.
 */
package com.soltezo.app.tracker.repositories.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.tracker.model.enums.ShippingFilter
import com.soltezo.app.tracker.repositories.OrderRepository

@ExperimentalPagingApi
class OrderHistoryRemoteMediator(
    val orderRepository: OrderRepository,
    val filter: List<ShippingFilter>,
    val merchantId: String?,
) : RemoteMediator<Int, OrderInfo>() {

    /**
     * Cursor from the last successful fetch, sent with the next APPEND fetch. It starts
     * null and lives only as long as this instance.
     */
    var nextCursor: String? = null

    /**
     * A refresh always runs when paging starts, so the first fetch uses a null cursor.
     */
    override suspend fun initialize(): InitializeAction = InitializeAction.LAUNCH_INITIAL_REFRESH

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, OrderInfo>
    ): MediatorResult {
        when (loadType) {
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            LoadType.REFRESH -> {}

            LoadType.APPEND -> {
                // When no loaded page holds any items, append reports the end instead of fetching,
                // for example after a refresh that returned zero orders.
                val lastItem = state.pages.lastOrNull { it.data.isNotEmpty() }?.data?.lastOrNull()
                if (lastItem == null) {
                    return MediatorResult.Success(endOfPaginationReached = true)
                }
            }
        }

        // REFRESH resets to null so the list restarts from the first page, even if a cursor is
        // left over from earlier appends.
        val cursor = if (loadType == LoadType.REFRESH) null else nextCursor
        val pageSize = state.config.pageSize
        return when (val result = orderRepository.fetchPagedOrders(pageSize, cursor, filter, merchantId)) {
            is DataResult.Success -> {
                // Only the first element of the pair is read here. A null cursor means there is no
                // further page, which stops later appends.
                val nextCursor = result.value.first
                this.nextCursor = nextCursor
                MediatorResult.Success(endOfPaginationReached = nextCursor == null)
            }

            is DataResult.Failure -> MediatorResult.Error(OrderLoadException(result))
        }
    }
}
