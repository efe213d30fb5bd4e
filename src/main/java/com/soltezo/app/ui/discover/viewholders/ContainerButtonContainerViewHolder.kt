/*
 * Binds a container item as a pair of buttons taken from its first two supported items. It also
 * passes the page settings to the layout and applies the bindings at once.
 */
package com.soltezo.app.ui.discover.viewholders

import com.soltezo.app.databinding.DiscoverContainerButtonContainerBinding
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2
import com.soltezo.app.discover.repositories.model.DiscoverItemV2
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2

class ContainerButtonContainerViewHolder(
    private val binding: DiscoverContainerButtonContainerBinding,
) : DiscoverItemViewHolder(binding.root) {

    override fun bind(item: DiscoverItemV2, pageSettings: DiscoverPageSettings) {
        // Cast throws ClassCastException if the item is not a container.
        item as DiscoverContainerItemV2
        // A missing list, a missing entry or a non-media entry leaves that button null instead of
        // failing.
        binding.button1 = item.supportedItems?.getOrNull(0) as? DiscoverMediaItemV2
        binding.button2 = item.supportedItems?.getOrNull(1) as? DiscoverMediaItemV2
        binding.pageSettings = pageSettings
        binding.executePendingBindings()
    }
}
