package com.soltezo.app.ui.map.ordertracker.ui

import com.soltezo.app.database.model.OrderInfo

class MarkAsDeliveredCallback(
    val viewModel: OrderTrackingBottomSheetViewModel,
    val orderInfo: OrderInfo
) : () -> Unit {

    // Tracks the button tap and marks the order as delivered on the IO dispatcher
    override fun invoke() {
        // All the work is delegated; this callback only supplies the captured orderInfo.
        viewModel.handleMarkAsDelivered(orderInfo)
    }
}
