/*
 * Collects the paging data flow into a collector bound to the fragment, and invoke suspends until
 * the flow ends.
 */
package com.soltezo.app.ui.orderHistory

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

class OrderHistoryFragmentPagingDataObserver(
    private val flow: Flow<PagingData<Any>>,
    private val fragment: OrderHistoryFragment
) {
    suspend operator fun invoke() {
        flow.collect(OrderHistoryFragmentPagingDataCollector(fragment))
    }
}
