/*
 * When invoked, sets _nav to an Event carrying a direction to the order summary graph for the
 * given order, tagged with the map pin view method.
 */
package com.soltezo.app.ui.mapv2.ordertracker.ui

import com.soltezo.app.OrderSummaryNavGraphDirections
import com.soltezo.app.analytics.events.OrderDetailsViewMethod
import com.soltezo.app.core.model.Event
import com.soltezo.app.database.model.Order

class OrderSummaryNavCallback(
    private val model: OrderTrackingBottomSheetViewModel,
    private val order: Order
): () -> Unit {
    override fun invoke() {
        model._nav.value =
            Event(
                OrderSummaryNavGraphDirections.toOrderSummaryNavGraph(
                    order.id,
                    OrderDetailsViewMethod.MAP_PIN
                )
            )
    }
}
