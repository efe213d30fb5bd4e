/*
 * Shows a container's supported items in a nested list with default spacing. Unlike the grid and
 * carousel holders, it sets the adapter directly and uses no shared view pool.
 */
package com.soltezo.app.ui.discover.viewholders

import com.soltezo.app.R
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.databinding.DiscoverContainerDefaultBinding
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2
import com.soltezo.app.discover.repositories.model.DiscoverItemV2
import com.soltezo.app.ui.discover.DiscoverItemsAdapterV2
import com.soltezo.app.ui.discover.EmptyItemDecoration

class ContainerDefaultViewHolder(
    val binding: DiscoverContainerDefaultBinding,
    val eventManager: EventManager,
) : DiscoverItemViewHolder(binding.root) {

    override fun bind(item: DiscoverItemV2, pageSettings: DiscoverPageSettings) {
        item as DiscoverContainerItemV2
        binding.pageSettings = pageSettings
        val adapter = DiscoverItemsAdapterV2(
            pageSettings = pageSettings,
            eventManager = eventManager,
        )

        item.supportedItems?.let { supportedItems ->
            adapter.submitList(supportedItems)
        }

        // A direct assignment replaces the adapter outright, instead of swapping it while keeping
        // the current child views.
        binding.rvItems.adapter = adapter

        // Guarded so repeated binds do not add the spacing decoration again.
        if (binding.rvItems.itemDecorationCount == 0) {
            binding.rvItems.addItemDecoration(
                EmptyItemDecoration(
                    margin = itemView.resources.getDimensionPixelSize(R.dimen.discover_spacing_default_container_items),
                ),
            )
        }

        binding.executePendingBindings()
    }
}
