/*
 * Handles a chevron tap by sending the order, the access point and the negated open flag, which is
 * the state the tap asks for.
 */
package com.soltezo.app.ui.orderHistory.viewHolders

import com.soltezo.app.ui.orderHistory.model.OrderHistoryCell

class ExpandChevronAction(val holder: OrderItemXMLViewHolder, val cell: OrderHistoryCell) : () -> Unit {
    override fun invoke() { holder.engageCallbacks.expandChevronTapped.invoke(cell.orderInfo, holder.accessPoint, !cell.isEngageCarouselOpen) }
}
