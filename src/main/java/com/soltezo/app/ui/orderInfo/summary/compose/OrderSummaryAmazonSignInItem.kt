/*
 * Renders the Amazon sign-in card as an order summary lazy-list item, using the callbacks and UI
 * state it is built with.
 */
package com.soltezo.app.ui.orderInfo.summary.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.soltezo.app.ui.orderHistory.AmazonSignInCard
import com.soltezo.app.ui.orderInfo.summary.model.OrderSummaryCallbacks
import com.soltezo.app.ui.orderInfo.summary.model.OrderSummaryUiState

/**
 * Order Tracking: Amazon order sign in card.
 */
internal class OrderSummaryAmazonSignInItem(
    private val callbacks: OrderSummaryCallbacks,
    private val uiState: OrderSummaryUiState,
) {
    @Composable operator fun invoke(scope: LazyItemScope) {
        // Arguments are positional: the empty Amazon order count comes from uiState, the third
        // argument is a no-op lambda, and the sign-in action is a lambda object made from the same
        // callbacks and state.
        AmazonSignInCard(
            false,
            uiState.numberOfEmptyAmazonOrders,
            {},
            OrderSummaryAmazonSignInLambda(callbacks, uiState),
            false,
        )
    }
}
