/*
 * Collects subscription badge states, null ones included, through a SubscriptionBadgeCollector
 * that sets the fragment's order list padding.
 */
package com.soltezo.app.ui.orderHistory

import com.soltezo.app.ui.protect.subscriptionProtect.SubscriptionBadgeUiState
import kotlinx.coroutines.flow.Flow

internal suspend fun collectSubscriptionBadge(
    flow: Flow<SubscriptionBadgeUiState?>,
    fragment: OrderHistoryFragment,
) = flow.collect(SubscriptionBadgeCollector(fragment))
