/*
 * Forwards a click to the cell's order callback with its order id, doing nothing when no callback
 * is set.
 */
package com.soltezo.app.ui.orderHistory

import com.soltezo.app.ui.orderHistory.model.OrderHistoryCell

class OrderCellClickAction(
    @JvmField val cell: OrderHistoryCell
) : () -> Unit {

    override fun invoke() {
        val orderClickCallback = cell.orderClickCallback
        if (orderClickCallback != null) {
            orderClickCallback.invoke(cell.orderId)
        }
    }
}
