/*
 * Shows the resolve header with counts of the order's shipments and claims. Its click goes to an
 * OrderSummaryResolveHeaderClick built for the same order.
 */
package com.soltezo.app.ui.orderInfo.summary.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.ui.orderInfo.summary.model.OrderSummaryCallbacks

// Resolve header with the shipment and claim counts
internal class OrderSummaryResolveHeaderItem(
    private val info: OrderInfo,
    private val callbacks: OrderSummaryCallbacks,
) {
    @Composable operator fun invoke(scope: LazyItemScope) {
        val shipmentCount = info.shipments.size
        // Null claims count as zero, so an order with 2 shipments and null claims shows 2 and 0.
        val claimsCount = info.order.claims?.size ?: 0
        OrderResolveHeader(
            shipmentCount,
            claimsCount,
            OrderSummaryResolveHeaderClick(info, callbacks),
        )
    }
}
