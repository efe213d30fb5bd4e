/*
 * Collects the status flow into the fragment's top list, and invoke suspends until the flow ends
 * or its coroutine is cancelled.
 */
package com.soltezo.app.ui.orderHistory

import com.soltezo.app.ui.orderHistory.model.TopItem
import kotlinx.coroutines.flow.Flow

class OrderHistoryFragmentAmazonStatusObserver(
    private val flow: Flow<TopItem.AmazonStatusCell>,
    private val fragment: OrderHistoryFragment
) {

    suspend operator fun invoke(){
        flow.collect(OrderHistoryFragmentAmazonStatusCollector(fragment))
    }
}
