/*
 * Turns each emitted Amazon status cell into a new list for the fragment's top items adapter.
 */
package com.soltezo.app.ui.orderHistory

import android.view.View
import com.soltezo.app.ui.orderHistory.model.TopItem
import kotlinx.coroutines.flow.FlowCollector

class OrderHistoryFragmentAmazonStatusCollector(
    private val fragment: OrderHistoryFragment
): FlowCollector<TopItem.AmazonStatusCell>{

    override suspend fun emit(item: TopItem.AmazonStatusCell){
        // The filler item always comes first, so a non-visible cell gives a filler-only list.
        val newList = mutableListOf<TopItem>(TopItem.FillerItem)
        if (item.visibility == View.VISIBLE) {
            newList.add(item)
        }
        fragment.topItemsAdapter.submitList(newList)
    }

}
