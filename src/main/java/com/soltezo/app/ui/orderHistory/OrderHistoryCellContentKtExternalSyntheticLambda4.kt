package com.soltezo.app.ui.orderHistory

import com.soltezo.app.ui.orderHistory.model.OrderHistoryCell

class OrderHistoryCellContentKtExternalSyntheticLambda4(
    @JvmField val `f$0`: OrderHistoryCell
) : () -> Unit {

    override fun invoke() {
        val cell = `f$0`
        // Does nothing when the cell has no order click callback; otherwise passes only the order
        // id.
        val orderClickCallback = cell.orderClickCallback
        if (orderClickCallback != null) {
            orderClickCallback.invoke(cell.orderId)
        }
    }
}
