/*
 * Handles a click by passing the cell's order info to the holder's purchase protection callback.
 */
package com.soltezo.app.ui.orderHistory.viewHolders

import com.soltezo.app.ui.orderHistory.model.OrderHistoryCell

class PurchaseProtectClickAction(val holder: OrderItemXMLViewHolder, val cell: OrderHistoryCell) : () -> Unit {
    override fun invoke() { holder.onPurchaseProtectClicked(cell.orderInfo) }
}
