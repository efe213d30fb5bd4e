/*
 * Collects the refresh signal flow so that each emission refreshes the fragment's paging adapter.
 */
package com.soltezo.app.ui.orderHistory

import kotlinx.coroutines.flow.Flow

class OrderHistoryFragmentRefreshObserver(
    private val flow: Flow<Unit>,
    private val fragment: OrderHistoryFragment
) {

    suspend operator fun invoke(){
        flow.collect(OrderHistoryFragmentRefreshCollector(fragment))
    }

}
