/*
 * Renders a merchant promo card as one lazy-list item, using the order id as the promo id and the
 * image URL given at construction.
 */
package com.soltezo.app.ui.orderInfo.summary.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.soltezo.app.ui.orderInfo.summary.model.OrderSummaryCallbacks
import com.soltezo.app.ui.orderInfo.summary.model.OrderSummaryUiState

internal class OrderSummaryMerchantPromoItem(
    private val uiState: OrderSummaryUiState,
    private val merchantPromoContentImage: String,
    private val callbacks: OrderSummaryCallbacks,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Requires orderInfo to be set; a null value throws here.
        val orderInfo = uiState.orderInfo!!
        val orderId = orderInfo.order.id

        // View and click events are lambda objects built from the same callbacks and state.
        MerchantPromoContent(
            promoId = orderId,
            imageUrl = merchantPromoContentImage,
            onViewed = MerchantPromoViewedLambda(callbacks, uiState),
            onClick = MerchantPromoClickedLambda(callbacks, uiState),
        )
    }
}
