/*
 * Forwards each viewed product id to the viewed analytics callback, together with the cell's order
 * and the holder's access point.
 */
package com.soltezo.app.ui.orderHistory.viewHolders

import com.soltezo.app.ui.orderHistory.model.OrderHistoryCell

class ProductViewedAction(val holder: OrderItemXMLViewHolder, val cell: OrderHistoryCell) : (String) -> Unit {
    override fun invoke(productId: String) {
        holder.engageCallbacks.productViewedAnalyticCallback.invoke(productId, cell.orderInfo, holder.accessPoint)
    }
}
