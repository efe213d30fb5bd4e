/*
 * Adapts Paging's combined load states into the app's own order load state. Each upstream value is
 * converted with asOrderLoadState and forwarded to the downstream collector one for one, in the
 * same order.
 */
package com.soltezo.app.ui.orderHistory

import androidx.paging.CombinedLoadStates
import com.soltezo.app.tracker.repositories.paging.OrderLoadState
import com.soltezo.app.tracker.repositories.paging.asOrderLoadState
import kotlinx.coroutines.flow.FlowCollector

class OrderHistoryFragmentOrderLoadStateCollector(
    private val downstream: FlowCollector<OrderLoadState>
):  FlowCollector<CombinedLoadStates>{

    override suspend fun emit(value: CombinedLoadStates) {
        val orderLoadState: OrderLoadState = value.asOrderLoadState()
        downstream.emit(orderLoadState)
    }

}
