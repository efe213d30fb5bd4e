/*
 * Wraps a combined load states flow as a flow of order load states, where each collect call
 * collects the upstream anew through a converting collector.
 */
package com.soltezo.app.ui.orderHistory

import androidx.paging.CombinedLoadStates
import com.soltezo.app.tracker.repositories.paging.OrderLoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OrderHistoryFragmentOrderLoadStateFlow(
    private val upstream: Flow<CombinedLoadStates>
) : Flow<OrderLoadState> {

    override suspend fun collect(collector: FlowCollector<OrderLoadState>) {
        upstream.collect(OrderHistoryFragmentOrderLoadStateCollector(collector))
    }

}
