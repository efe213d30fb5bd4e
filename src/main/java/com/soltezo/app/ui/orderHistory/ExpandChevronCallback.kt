/*
 * Forwards a tap on the expand chevron to the engage callbacks with the order info and an access
 * point chosen by isMerchant.
 */
package com.soltezo.app.ui.orderHistory

import com.soltezo.app.analytics.events.EngageAccessPoint
import com.soltezo.app.ui.orderHistory.model.EngageCallbacks
import com.soltezo.app.ui.orderHistory.model.OrderHistoryCell

@Suppress("UNCHECKED_CAST")
internal class ExpandChevronCallback(
    private val callbacks: EngageCallbacks,
    private val cell: OrderHistoryCell,
    private val isMerchant: Boolean
) : () -> Unit {
    override fun invoke() {
        // Sends the toggled state: an open carousel gives false and a closed one gives true.
        callbacks.expandChevronTapped(
            cell.orderInfo,
            if (isMerchant) EngageAccessPoint.MERCHANT_ORDER_HISTORY else EngageAccessPoint.ORDER_HISTORY,
            !cell.isEngageCarouselOpen
        )
    }
}
