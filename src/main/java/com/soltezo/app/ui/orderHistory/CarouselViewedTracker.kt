/*
 * Reports that an order's product carousel was viewed, passing the engage callbacks the parent
 * view chosen by isMerchant, the merchant id and name, the order id, and each shipment's id and
 * status value.
 */
package com.soltezo.app.ui.orderHistory

import androidx.compose.runtime.State
import com.soltezo.app.analytics.events.EngageParentView
import com.soltezo.app.ui.orderHistory.model.EngageCallbacks
import com.soltezo.app.ui.orderHistory.model.OrderHistoryCell

@Suppress("UNCHECKED_CAST")
internal class CarouselViewedTracker(
    private val callbacks: EngageCallbacks,
    private val isMerchant: Boolean,
    private val cell: OrderHistoryCell,
    private val state: State<List<*>>
) : () -> Unit {
    override fun invoke() {
        // The count is read from state at each call, so it is the list size at that moment; both
        // shipment lists keep the shipments' order.
        callbacks.trackEngageProductCarouselViewed(
            if (isMerchant) {
                EngageParentView.MERCHANT_ORDER_HISTORY
            } else {
                EngageParentView.ORDER_HISTORY
            },
            cell.orderInfo.merchant.id,
            state.value.size,
            cell.orderInfo.merchant.name,
            cell.orderId,
            cell.orderInfo.shipments.map { it.id },
            cell.orderInfo.shipments.map { it.calculatedStatus.value }
        )
    }
}
