package com.soltezo.app.ui.orderHistory

import androidx.paging.PagingData
import androidx.paging.map
import com.soltezo.app.R
import com.soltezo.app.tracker.model.enums.ShippingFilter
import com.soltezo.app.ui.orderHistory.model.OrderHistoryCell
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stores the current filter of each paged orders state, shows its labels in the filter bar
 * and emits the state's paging data mapped to order history cells.
 */
class OrderHistoryCellsCollector<T>(
    private val collector: FlowCollector<PagingData<OrderHistoryCell>>,
    private val model: OrderHistoryViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast is checked at runtime: any upstream value that is not a PagedOrdersState throws
        // ClassCastException here.
        val orders = value as GetPagedOrderHistoryUseCase.PagedOrdersState
        val it: List<ShippingFilter> = orders.filter
        // Stored before the labels and paging data are published, so both come from the same
        // filter.
        model.currentFilter = it

        // One label per filter, in the filter list's order. An empty filter list gives an empty
        // label list.
        model._showOrderFilterBar.setValue(it.map { filter ->
            when (filter) {
                ShippingFilter.UNSHIPPED -> R.string.awaiting_shipment
                ShippingFilter.IN_TRANSIT -> R.string.in_transit
                ShippingFilter.DELIVERED -> R.string.delivered
            }
        })

        val transform: PagingData<OrderHistoryCell> =
            orders.pagingData.map(OrderHistoryViewModelOrdersFlowTransform(orders, model, null))
        collector.emit(transform)
    }
}
