/*
 * Publishes a navigation direction to the captured order's summary, always tagged MAP_PIN, through
 * viewModel._nav; unlike OrderInfoSummaryNavCallback it takes no argument.
 */
package com.soltezo.app.ui.map.ordertracker.ui

import com.soltezo.app.analytics.events.OrderDetailsViewMethod
import com.soltezo.app.database.model.Order
import com.soltezo.app.ui.orderInfo.summary.compose.OrderSummaryComposeFragmentDirections

class OrderSummaryNavCallback(
    val viewModel: OrderTrackingBottomSheetViewModel,
    val order: Order
) : () -> Unit {

    override fun invoke() {
        viewModel._nav.value = OrderSummaryComposeFragmentDirections.toOrderSummaryNavGraph(
            order.id, OrderDetailsViewMethod.MAP_PIN
        )
    }
}
