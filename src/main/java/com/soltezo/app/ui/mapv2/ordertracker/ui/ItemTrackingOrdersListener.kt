/*
 * Posts the first order with a non-null project type to _greenOrderForTracking as an Event, then
 * calls onSourceUpdate whether or not such an order was found.
 */
package com.soltezo.app.ui.mapv2.ordertracker.ui

import com.soltezo.app.core.model.Event
import com.soltezo.app.database.model.OrderInfo

class ItemTrackingOrdersListener(
    private val model: OrderTrackingBottomSheetViewModel
): (List<OrderInfo>) -> Unit {
    override fun invoke(it: List<OrderInfo>) {
        val selectedOrder = it.find { order ->
            order.order.projectType != null
        }
        selectedOrder?.let { order ->
            model._greenOrderForTracking.postValue(
                Event(order)
            )
        }

        model.onSourceUpdate()
    }
}
