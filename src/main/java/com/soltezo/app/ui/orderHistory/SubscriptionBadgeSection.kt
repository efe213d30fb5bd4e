/*
 * Composable that renders the view model's subscription badge state through SubscriptionBadgeMain,
 * passing 16 dp as its second argument.
 */
package com.soltezo.app.ui.orderHistory

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.soltezo.app.ui.protect.subscriptionProtect.SubscriptionBadgeMain

@Composable
internal fun SubscriptionBadgeSection(viewModel: OrderHistoryViewModel) {
    SubscriptionBadgeMain(
        viewModel.subscriptionBadgeState,
        16.dp,
    )
}
