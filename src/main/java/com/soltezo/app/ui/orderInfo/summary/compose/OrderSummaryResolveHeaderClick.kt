/*
 * Forwards a resolve-header click to the resolve-center callback, passing the order's identifiers.
 * The class is itself a () -> Unit by delegating to a lambda, so it can be passed anywhere a click
 * handler is expected.
 */
package com.soltezo.app.ui.orderInfo.summary.compose

import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.ui.orderInfo.summary.model.OrderSummaryCallbacks

internal class OrderSummaryResolveHeaderClick(
    private val info: OrderInfo,
    private val callbacks: OrderSummaryCallbacks,
) : () -> Unit by {
        /**
         * The callback is read when the click fires, not when this object is built.
         */
        val value = callbacks.handleResolveCenterClick
        val ord = info.order
        val merchant = info.merchant
        val merchantName = info.merchant.name
        val emailAccountId = info.order.emailAccountId
        val postPurchaseProtectRecord = info.postPurchaseProtectRecord
        /**
         * A null route order number or email account id is sent as an empty string. The protection
         * record is passed as it is.
         */
        value.invoke(
            ord.routeOrderNumber.orEmpty(),
            ord.id,
            merchant.id,
            merchantName,
            emailAccountId.orEmpty(),
            postPurchaseProtectRecord,
        )
    }
