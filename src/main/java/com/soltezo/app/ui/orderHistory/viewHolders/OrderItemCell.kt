package com.soltezo.app.ui.orderHistory.viewHolders

import androidx.compose.runtime.Composable
import com.soltezo.app.ui.orderHistory.OrderHistoryCellContent
import com.soltezo.app.ui.orderHistory.model.OrderHistoryCell

/** Renders a single order history cell using the holder's callbacks. */
@Composable
fun OrderItemCell(
    cell: OrderHistoryCell,
    holder: OrderItemComposeViewHolder
) {
    // Arguments are positional, so their order must match OrderHistoryCellContent's parameters,
    // with the merchant flag last.
    OrderHistoryCellContent(
        cell,
        holder.engageCallbacks,
        holder.onCellViewedCallback,
        holder.isMerchantOrderHistory
    )
}
