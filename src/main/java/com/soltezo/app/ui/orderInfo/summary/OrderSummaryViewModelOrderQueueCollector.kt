/*
 * For each emitted list of order ids, sets isOrderInArmorPiercerQueue in the UI state to whether
 * the list contains the screen's order id.
 */
package com.soltezo.app.ui.orderInfo.summary

import com.soltezo.app.ui.orderInfo.summary.model.OrderSummaryUiState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class OrderSummaryViewModelOrderQueueCollector(
    val model: OrderSummaryViewModel,
) : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        // update retries the copy if the state changes concurrently, so fields set elsewhere are
        // kept.
        model._uiState.update { state: OrderSummaryUiState ->
            state.copy(
                isOrderInArmorPiercerQueue = value.contains(
                    element = model.args.orderId
                )
            )
        }
    }
}
