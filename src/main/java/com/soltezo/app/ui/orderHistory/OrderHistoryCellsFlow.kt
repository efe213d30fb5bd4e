package com.soltezo.app.ui.orderHistory

import androidx.paging.PagingData
import com.soltezo.app.ui.orderHistory.model.OrderHistoryCell
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps the upstream paged orders states to paging data of order history cells. */
class OrderHistoryCellsFlow(private val upstream: Flow<Any>, private val model: OrderHistoryViewModel) : Flow<PagingData<OrderHistoryCell>> {

override suspend fun collect(collector: FlowCollector<PagingData<OrderHistoryCell>>) {

    // Each collect call wraps its own collector. Every upstream value must be a PagedOrdersState,
    // or that collector's cast throws.
    upstream.collect(OrderHistoryCellsCollector<Any>(collector, model))
}
}
