/*
 * Refreshes the order from the server. On failure it shows the error, and if no cached copy exists
 * either, it posts a pop-back event to leave the screen.
 */
package com.soltezo.app.ui.orderInfo.summary

import com.soltezo.app.api.data.DataResult
import com.soltezo.app.core.model.Event
import com.soltezo.app.ui.orderInfo.summary.model.OrderSummaryUiState
import kotlin.Unit
import kotlinx.coroutines.flow.update

suspend fun OrderSummaryViewModel.fetchOrder() {
    val response = orderRepository.fetchOrderFromServer(args.orderId)

    if (response is DataResult.Failure) {
        response.value.show(true)

        orderRepository.getCachedOrder(
            id = args.orderId,
        ) ?: run {
            _popBack.postValue(Event(Unit))
        }
    }

    // Runs on both success and failure, so the fetch is marked complete even while the screen is
    // popping back.
    _uiState.update { state: OrderSummaryUiState ->
        state.copy(isOrderFetchComplete = true)
    }
}
