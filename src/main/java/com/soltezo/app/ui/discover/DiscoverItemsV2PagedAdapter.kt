/*
 * Adapts paged discover items to a RecyclerView by handing view-type lookup, holder creation and
 * binding to one DiscoverViewHolderHandlerV2. The handler reads items through this adapter's
 * getItem, so it sees the current paged snapshot. Item changes are diffed by
 * DiscoverItemDiffCallbackV2.
 */
package com.soltezo.app.ui.discover

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.repositories.model.DiscoverItemV2
import com.soltezo.app.ui.discover.viewholders.DiscoverItemViewHolder

class DiscoverItemsV2PagedAdapter(
    pageSettings: DiscoverPageSettings,
    eventManager: EventManager,
) : PagingDataAdapter<DiscoverItemV2, RecyclerView.ViewHolder>(
    diffCallback = DiscoverItemDiffCallbackV2()
) {

    val viewHolderHandler = DiscoverViewHolderHandlerV2(
        eventManager = eventManager,
        pageSettings = pageSettings,
        viewLifecycleScope = null,
        getItem = this::getItem,
    )

    override fun getItemViewType(position: Int): Int {
        return viewHolderHandler.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds only if the handler's onCreateViewHolder returns a DiscoverItemViewHolder
        // for every view type.
        viewHolderHandler.onBindViewHolder(holder as DiscoverItemViewHolder, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return viewHolderHandler.onCreateViewHolder(parent, viewType)
    }
}
