/*
 * Returns the cell's hasMissingOrderDetails flag, read at each call rather than captured at
 * construction.
 */
package com.soltezo.app.ui.orderHistory

import com.soltezo.app.ui.orderHistory.model.OrderHistoryCell

@Suppress("UNCHECKED_CAST")
internal class MissingDetailsProvider(private val cell: OrderHistoryCell) : () -> Boolean {
    override fun invoke(): Boolean {
        return cell.hasMissingOrderDetails
    }
}
