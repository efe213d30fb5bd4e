/*
 * Submits order cells to the fragment's paging adapter, then stops the swipe-refresh spinner when
 * the view binding still exists.
 */
package com.soltezo.app.ui.orderHistory

import androidx.paging.PagingData
import com.soltezo.app.ui.orderHistory.model.OrderHistoryCell

internal suspend fun collectOrdersAndStopRefresh(
    fragment: OrderHistoryFragment,
    orders: PagingData<OrderHistoryCell>,
) {
    val adapter = fragment.orderAdapterPaging3
    adapter.submitData(orders)
    fragment._binding?.swipeRefreshLayout?.isRefreshing = false
}
