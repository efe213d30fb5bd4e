/*
 * Shows one order status cell as a lazy-list item, passing the stored cell data straight through.
 */
package com.soltezo.app.ui.orderInfo.summary.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Order status cell
internal class OrderSummaryOrderStatusItem(
    private val cell: OrderSummaryOrderStatusCell,
) {
    /**
     * The item scope is not used.
     */
    @Composable operator fun invoke(scope: LazyItemScope) {
        OrderStatusCell(
            cell = cell,
        )
    }
}
