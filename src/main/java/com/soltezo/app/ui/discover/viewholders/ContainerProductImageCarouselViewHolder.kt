package com.soltezo.app.ui.discover.viewholders

import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.databinding.DiscoverContainerProductImageCarouselBinding
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2
import com.soltezo.app.discover.repositories.model.DiscoverItemV2

class ContainerProductImageCarouselViewHolder(
    val binding: DiscoverContainerProductImageCarouselBinding,
    val eventManager: EventManager,
) : DiscoverItemViewHolder(binding.root) {

    override fun bind(item: DiscoverItemV2, pageSettings: DiscoverPageSettings) {
        binding.container = item as DiscoverContainerItemV2
        pageSettings.childHeight?.let { binding.imageHeight = it }
        binding.executePendingBindings()
    }
}
