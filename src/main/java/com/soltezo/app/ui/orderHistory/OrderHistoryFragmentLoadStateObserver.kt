/*
 * Collects the paired load-state flow into a collector bound to the fragment, suspending until the
 * flow ends or its coroutine is cancelled.
 */
package com.soltezo.app.ui.orderHistory

import com.soltezo.app.tracker.repositories.paging.OrderLoadState
import kotlinx.coroutines.flow.Flow

class OrderHistoryFragmentLoadStateObserver(
    private val flow: Flow<Pair<OrderLoadState, Int>>,
    private val fragment: OrderHistoryFragment
) {

    suspend operator fun invoke(){
        flow.collect(OrderHistoryFragmentLoadStateCollector(fragment))
    }

}
