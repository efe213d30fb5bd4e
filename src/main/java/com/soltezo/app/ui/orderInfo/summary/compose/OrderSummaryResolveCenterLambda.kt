/*
 * Turns a resolve-center tap into one call that carries the order, merchant and protection record
 * fields.
 */
package com.soltezo.app.ui.orderInfo.summary.compose

import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.ui.orderInfo.summary.model.OrderSummaryCallbacks

internal class OrderSummaryResolveCenterLambda(
    private val info: OrderInfo,
    private val callbacks: OrderSummaryCallbacks,
) : Function0<Unit> {
    override fun invoke() {
        // A missing route order number or email account id is passed as an empty string.
        callbacks.handleResolveCenterClick(
            info.order.routeOrderNumber ?: "",
            info.order.id,
            info.merchant.id,
            info.merchant.name,
            info.order.emailAccountId.orEmpty(),
            info.postPurchaseProtectRecord,
        )
    }
}
