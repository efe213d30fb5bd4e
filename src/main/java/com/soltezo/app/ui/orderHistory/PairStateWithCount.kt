/*
 * Combines an order load state and an item count into one Pair.
 */
package com.soltezo.app.ui.orderHistory

import com.soltezo.app.tracker.repositories.paging.OrderLoadState

internal suspend fun pairStateWithCount(
    state: OrderLoadState,
    count: Int,
): Pair<OrderLoadState, Int> = state to count
