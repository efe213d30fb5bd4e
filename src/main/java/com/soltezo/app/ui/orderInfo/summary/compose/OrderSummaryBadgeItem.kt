/*
 * Renders the subscription badge as one lazy-list item, using the badge state from the summary UI
 * state with fixed 16 dp side padding.
 */
package com.soltezo.app.ui.orderInfo.summary.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.soltezo.app.ui.orderInfo.summary.model.OrderSummaryUiState
import com.soltezo.app.ui.protect.subscriptionProtect.SubscriptionBadgeScreen

internal class OrderSummaryBadgeItem(
    private val uiState: OrderSummaryUiState,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // No badge state means the item emits nothing.
        val badgeUiState = uiState.badgeUiState ?: return

        SubscriptionBadgeScreen(
            uiState = badgeUiState,
            horizontalPadding = 16.dp,
        )
    }
}
