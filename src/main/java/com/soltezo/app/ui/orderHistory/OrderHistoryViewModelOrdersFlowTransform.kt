package com.soltezo.app.ui.orderHistory

import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.ui.orderHistory.model.OrderHistoryCell

/** Maps each paged order to its history cell, built with the state of the page it came in. */
class OrderHistoryViewModelOrdersFlowTransform(
    private val state: GetPagedOrderHistoryUseCase.PagedOrdersState,
    private val model: OrderHistoryViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (OrderInfo) -> OrderHistoryCell {
    override suspend fun invoke(orderInfo: OrderInfo): OrderHistoryCell = model.buildOrderCell(orderInfo, state)
}
