/*
 * Delegates marking an order delivered to handleMarkAsDeliveredUseCase, passing callbacks for
 * success, error display and undo, each bound to the same orderInfo.
 */
package com.soltezo.app.ui.map.ordertracker.ui

import androidx.lifecycle.viewModelScope
import com.soltezo.app.database.model.OrderInfo
import kotlinx.coroutines.launch

fun OrderTrackingBottomSheetViewModel.handleMarkAsDelivered(orderInfo: OrderInfo) {
    viewModelScope.launch {
        handleMarkAsDeliveredUseCase(
            orderInfo,
            { onMarkedAsDelivered(orderInfo) },
            { it.showErrorMessage(true) },
            { onMarkAsDeliveredUndone(orderInfo) }
        )
    }
}
