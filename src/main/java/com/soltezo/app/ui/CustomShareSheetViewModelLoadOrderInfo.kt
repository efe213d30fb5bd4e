/*
 * Fetches the order from the server and posts it to _order on success. A failure goes to
 * _connectivityError if it is a connectivity error and otherwise shows a message without a dialog.
 */
package com.soltezo.app.ui

import com.soltezo.app.api.data.DataResult
import com.soltezo.app.core.model.Event

suspend fun CustomShareSheetViewModel.loadOrderInfo(orderId: String) {
    // Request this package info from the server
    val result = orderRepository.fetchOrderFromServer(orderId)
    if (result is DataResult.Success) {
        _order.postValue(Event(result.value.order))
    } else if (result is DataResult.Failure) {
        if (result.isConnectivityError) {
            _connectivityError.postValue(Event(result))
        } else {
            result.showErrorMessage(showDialog = false)
        }
    }
}
