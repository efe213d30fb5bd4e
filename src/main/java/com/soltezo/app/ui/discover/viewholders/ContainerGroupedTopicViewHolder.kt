/*
 * Binds a grouped topic container: its media children go to the layout, and each child's
 * screen-view analytics event is tracked. The first child sets the height of the main media. A
 * verified flag, derived from badges on the first media's tertiary image, is bound last, and then
 * pending bindings are flushed.
 */
package com.soltezo.app.ui.discover.viewholders

import com.soltezo.app.R
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.databinding.DiscoverContainerGroupedTopicBinding
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2
import com.soltezo.app.discover.repositories.model.DiscoverItemV2
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2
import com.soltezo.app.ui.discover.Badges

class ContainerGroupedTopicViewHolder(
    val binding: DiscoverContainerGroupedTopicBinding,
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
                // Runs on every bind, so a recycled row that is bound again tracks its impressions
                // again.
                eventManager.track(it.toEvent())
            }
        }
        binding.pageSettings = pageSettings

        container.supportedItems?.firstOrNull()?.let { first ->
            val mainMedia = first as DiscoverMediaItemV2

            val screenWidth = itemView.resources.displayMetrics.widthPixels
            val defaultMediaHeight = itemView.resources.getDimensionPixelSize(R.dimen.discover_grouped_topic_default_main_media_height)
            // The first child's primary image is scaled to the full screen width; without that
            // image the default dimension is used.
            val mainMediaHeight = mainMedia.imageMap?.primary?.heightAdjustedByContainerWidth(screenWidth) ?: defaultMediaHeight
            binding.mainMediaHeight = mainMediaHeight
        }

        // Read back from the binding's mMedias after the media list has been set above.
        val verifiedUser = binding.mMedias?.firstOrNull()?.imageMap?.tertiary?.badges

        binding.isVerified = Badges.isVerified(verifiedUser)

        // Flushing now makes the recycled row show the new values before it is next drawn.
        binding.executePendingBindings()

    }
}
