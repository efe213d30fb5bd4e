/*
 * Reports that the recommendation carousel was seen, sending the parent view, merchant,
 * recommendation count, order id and shipment details to the holder's engage callbacks.
 */
package com.soltezo.app.ui.orderHistory.viewHolders

import com.soltezo.app.analytics.events.EngageParentView
import com.soltezo.app.ui.orderHistory.model.OrderHistoryCell

class TrackCarouselViewedAction(val engageParentView: EngageParentView, val cell: OrderHistoryCell, val holder: OrderItemXMLViewHolder) : () -> Unit {
    override fun invoke() {
        // Both shipment lists are mapped from the same list, so the id at index i pairs with the
        // status at index i. An order with no shipments sends two empty lists.
        holder.engageCallbacks.trackEngageProductCarouselViewed(
            engageParentView,
            cell.orderInfo.merchant.id,
            cell.orderInfo.recommendations.size,
            cell.orderInfo.merchant.name,
            cell.orderId,
            cell.orderInfo.shipments.map { it.id },
            cell.orderInfo.shipments.map { it.calculatedStatus.value },
        )
    }
}
