/*
 * Adapts order-list emissions to the view model: each list goes through refresh, and the result
 * then goes to updateForNewCells.
 */
package com.soltezo.app.ui.map.ordertracker.ui

import com.soltezo.app.database.model.OrderInfo

import kotlinx.coroutines.flow.FlowCollector

class OrderTrackingBottomSheetViewModelStartObserveOrdersJobCollector(
    private val model: OrderTrackingBottomSheetViewModel
) :
    FlowCollector<List<OrderInfo>> {
    override suspend fun emit(value: List<OrderInfo>) {
        val refreshedData = model.refresh(value)
        model.updateForNewCells(refreshedData)
    }
}
