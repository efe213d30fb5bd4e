/*
 * Invoking it sets the model's _navigation to a ToOrderSummaryNavGraph direction for the captured
 * order's id, tagged with OrderDetailsViewMethod.PROTECT_PURCHASE_PAGE.
 */
package com.soltezo.app.ui.protect

import com.soltezo.app.ProtectNavGraphDirections.ToOrderSummaryNavGraph
import com.soltezo.app.analytics.events.OrderDetailsViewMethod
import com.soltezo.app.database.model.OrderInfo

private class OpenOrderSummaryAction(
    private val model: ProtectBottomSheetViewModel,
    private val info: OrderInfo,
) : () -> Unit {
    override fun invoke() {
        val orderId = info.order.id
        model._navigation.value =
            ToOrderSummaryNavGraph(orderId, OrderDetailsViewMethod.PROTECT_PURCHASE_PAGE)
    }
}
