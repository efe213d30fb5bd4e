/*
 * Renders the order's merchant header as one lazy-list item; tapping it goes to the merchant
 * through the summary callbacks.
 */
package com.soltezo.app.ui.orderInfo.summary.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.soltezo.app.ui.orderInfo.summary.model.OrderSummaryCallbacks
import com.soltezo.app.ui.orderInfo.summary.model.OrderSummaryUiState

internal class OrderSummaryHeaderItem(
    private val callbacks: OrderSummaryCallbacks,
    private val uiState: OrderSummaryUiState
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Missing merchant data gives an empty logo and title, and the header is clickable only
        // when isInternalNavigationAvailable is true.
        OrderMerchantHeader(
            logoUrl = uiState.orderInfo?.merchant?.safeLogoUrl ?: "",
            title = uiState.orderInfo?.merchant?.name ?: "",
            subtitle = uiState.orderInfo?.order?.nickname,
            onClick = callbacks.handleGoToMerchant,
            clickable = uiState.isInternalNavigationAvailable,
        )
    }
}
