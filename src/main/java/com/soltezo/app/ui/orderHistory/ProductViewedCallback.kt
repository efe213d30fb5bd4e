/*
 * Reports a product view: it passes the given product id, the cell's order info and an access
 * point chosen by isMerchant to the engage analytics callback.
 */
package com.soltezo.app.ui.orderHistory

import com.soltezo.app.analytics.events.EngageAccessPoint
import com.soltezo.app.ui.orderHistory.model.EngageCallbacks
import com.soltezo.app.ui.orderHistory.model.OrderHistoryCell

@Suppress("UNCHECKED_CAST")
internal class ProductViewedCallback(
    private val callbacks: EngageCallbacks,
    private val cell: OrderHistoryCell,
    private val isMerchant: Boolean
) : (String) -> Unit {
    override fun invoke(productId: String) {
        callbacks.productViewedAnalyticCallback(
            productId,
            cell.orderInfo,
            if (isMerchant) EngageAccessPoint.MERCHANT_ORDER_HISTORY else EngageAccessPoint.ORDER_HISTORY
        )
    }
}
