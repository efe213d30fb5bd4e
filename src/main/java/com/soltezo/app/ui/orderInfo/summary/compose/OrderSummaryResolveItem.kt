/*
 * Renders the order's resolve header as one lazy-list item with shipment and claim counts.
 */
package com.soltezo.app.ui.orderInfo.summary.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.ui.orderInfo.summary.model.OrderSummaryCallbacks

internal class OrderSummaryResolveItem(
    private val info: OrderInfo,
    private val callbacks: OrderSummaryCallbacks,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Null claims count as zero.
        OrderResolveHeader(
            count = info.shipments.size,
            claimCount = info.order.claims?.size ?: 0,
            onClick = remember(callbacks, info) {
                // Built inside remember keyed on callbacks and info, so one object is reused
                // across recompositions until either changes, which keeps onClick stable.
                OrderSummaryResolveCenterLambda(
                    info = info,
                    callbacks = callbacks,
                )
            },
        )
    }
}
