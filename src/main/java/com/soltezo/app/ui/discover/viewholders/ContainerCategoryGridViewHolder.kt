/*
 * Shows a container item's supported items in a nested list that uses the page's shared view pool
 * and a two-row spacing decoration. Each bind builds a fresh DiscoverItemsAdapterV2 from the page
 * settings and the event manager, fills it, then swaps it into the nested RecyclerView.
 */
package com.soltezo.app.ui.discover.viewholders

import com.soltezo.app.R
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.databinding.DiscoverContainerCategoryGridBinding
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2
import com.soltezo.app.discover.repositories.model.DiscoverItemV2
import com.soltezo.app.ui.discover.DiscoverItemsAdapterV2
import com.soltezo.app.ui.discover.EmptyItemDecoration
import com.soltezo.app.util.enablePool

class ContainerCategoryGridViewHolder(
    private val binding: DiscoverContainerCategoryGridBinding,
    private val eventManager: EventManager,
) : DiscoverItemViewHolder(binding.root) {

    override fun bind(item: DiscoverItemV2, pageSettings: DiscoverPageSettings) {
        item as DiscoverContainerItemV2
        binding.container = item
        binding.pageSettings = pageSettings
        // Built anew on every bind, so no state carries over from the previously bound container.
        val adapter = DiscoverItemsAdapterV2(
            pageSettings = pageSettings,
            eventManager = eventManager,
        )

        // A null list leaves the adapter empty.
        item.supportedItems?.let { supportedItems ->
            adapter.submitList(supportedItems)
        }

        // Shares one view pool across nested lists, so child views can move between containers.
        binding.rvProducts.enablePool(pageSettings.recyclerViewPool)
        // Passing false asks RecyclerView not to remove and recycle the current child views before
        // the new adapter takes over.
        binding.rvProducts.swapAdapter(adapter, false)

        // Holders are rebound many times, so the decoration is added only once; adding it on each
        // bind would stack the margins.
        if (binding.rvProducts.itemDecorationCount == 0) {
            binding.rvProducts.addItemDecoration(
                EmptyItemDecoration(
                    margin = itemView.resources.getDimensionPixelSize(R.dimen.spacing_discover_feed_page_items),
                    rows = 2,
                ),
            )
        }

        binding.executePendingBindings()
    }
}
