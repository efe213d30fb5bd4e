/*
 * Wraps a sign-in start as a no-argument function that passes the order id to the summary
 * callbacks.
 */
package com.soltezo.app.ui.orderInfo.summary.compose

import com.soltezo.app.ui.orderInfo.summary.model.OrderSummaryCallbacks
import com.soltezo.app.ui.orderInfo.summary.model.OrderSummaryUiState

internal class OrderSummaryAmazonSignInLambda(
    private val callbacks: OrderSummaryCallbacks,
    private val state: OrderSummaryUiState,
) : Function0<Unit> {
    override fun invoke() {
        // Missing order info yields an empty id.
        callbacks.handleAmazonSignInStarted(state.orderInfo?.order?.id ?: "")
    }
}
