package com.soltezo.app.ui.orderHistory.viewHolders

import androidx.compose.runtime.Composable
import com.soltezo.app.ui.compose.theme.RouteTheme
import com.soltezo.app.ui.orderHistory.model.OrderHistoryCell

/** Wraps the order history cell content in the app theme. */
@Composable
fun ThemedOrderItemCell(
    cell: OrderHistoryCell,
    holder: OrderItemComposeViewHolder
) {
    // The cell is drawn inside RouteTheme, so it picks up that theme's values.
    RouteTheme {
        OrderItemCell(cell, holder)
    }
}
