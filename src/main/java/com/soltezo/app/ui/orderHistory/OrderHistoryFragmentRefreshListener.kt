/*
 * On a swipe-to-refresh gesture, asks the view model to refresh orders with force set, passing
 * false for the manual refresh flag.
 */
package com.soltezo.app.ui.orderHistory

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class OrderHistoryFragmentRefreshListener(
    private val fragment: OrderHistoryFragment
): SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.orderHistoryViewModel.refreshOrders(isManualRefresh = false, force = true)
    }

}
