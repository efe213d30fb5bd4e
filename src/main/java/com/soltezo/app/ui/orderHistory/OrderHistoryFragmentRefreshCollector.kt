/*
 * Refreshes the fragment's paging adapter each time the observed flow emits a Unit signal.
 */
package com.soltezo.app.ui.orderHistory

import kotlinx.coroutines.flow.FlowCollector

class OrderHistoryFragmentRefreshCollector(
    private val fragment: OrderHistoryFragment
): FlowCollector<Unit>{

    override suspend fun emit(value: Unit) {
        fragment.orderAdapterPaging3.refresh()
    }

}
