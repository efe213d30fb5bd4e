/*
 * Starts a coroutine in the fragment's view lifecycle scope for each emitted paging data, so emit
 * returns without waiting for collectOrderPagingData to finish.
 */
package com.soltezo.app.ui.orderHistory

import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class OrderHistoryFragmentPagingDataCollector(
    private val fragment: OrderHistoryFragment
): FlowCollector<PagingData<Any>>{

    override suspend fun emit(pagingData: PagingData<Any>) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.collectOrderPagingData(fragment, pagingData)
        }
    }
}
