/*
 * Opens the order summary for the OrderInfo's order, tagged with the MAP_PIN view method; the
 * string given to invoke is ignored, so every call opens the same order.
 */
package com.soltezo.app.ui.map.ordertracker.ui

import com.soltezo.app.analytics.events.OrderDetailsViewMethod
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.ui.orderInfo.summary.compose.OrderSummaryComposeFragmentDirections

class OrderInfoSummaryNavCallback(
    val viewModel: OrderTrackingBottomSheetViewModel,
    val orderInfo: OrderInfo
) : (String) -> Unit {

    override fun invoke(value: String) {
        viewModel._nav.value = OrderSummaryComposeFragmentDirections.toOrderSummaryNavGraph(
            orderInfo.order.id, OrderDetailsViewMethod.MAP_PIN
        )
    }
}
