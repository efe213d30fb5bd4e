/*
 * Binds a tiled topic container: only its media children are handed to the layout, and a
 * screen-view event is tracked for each child that carries one. The page settings are bound before
 * the bindings are flushed.
 */
package com.soltezo.app.ui.discover.viewholders

import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.databinding.DiscoverContainerTiledTopicBinding
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2
import com.soltezo.app.discover.repositories.model.DiscoverItemV2
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2

class ContainerTiledTopicViewHolder(
    val binding: DiscoverContainerTiledTopicBinding,
    val eventManager: EventManager
) : DiscoverItemViewHolder(binding.root) {

    override fun bind(
        item: DiscoverItemV2,
        pageSettings: DiscoverPageSettings
    ) {
        val container = item as DiscoverContainerItemV2

        binding.container = container
        @Suppress("UNCHECKED_CAST")
        binding.medias = container.supportedItems
            ?.mapNotNull { it as? DiscoverMediaItemV2 } as (MutableList<DiscoverMediaItemV2>?)

        // Track initial impressions...
        binding.medias?.forEach { media->
            media.analytics?.screenView?.let {
                // Fires on every bind, so rebinding a recycled row tracks the same impressions
                // again.
                eventManager.track(it.toEvent())
            }
        }

        binding.pageSettings = pageSettings
        // Flushing now makes the recycled row show the new values before it is drawn.
        binding.executePendingBindings()
    }
}
