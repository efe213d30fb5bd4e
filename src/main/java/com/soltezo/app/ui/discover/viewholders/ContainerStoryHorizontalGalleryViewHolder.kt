/*
 * Binds a story container as a horizontal gallery that snaps page by page. A bind with no children
 * only sets the container and page settings. Otherwise the first child is marked to autoplay and
 * sets the child height passed to a new stable-id adapter, which is swapped in and filled. The
 * holder's single snap helper is then reattached to the list.
 */
package com.soltezo.app.ui.discover.viewholders

import androidx.recyclerview.widget.PagerSnapHelper
import com.soltezo.app.R
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.databinding.DiscoverContainerStoryHorizontalGalleryBinding
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2
import com.soltezo.app.discover.repositories.model.DiscoverItemV2
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2
import com.soltezo.app.ui.discover.DiscoverItemsAdapterV2
import com.soltezo.app.util.enablePool

class ContainerStoryHorizontalGalleryViewHolder(
    val binding: DiscoverContainerStoryHorizontalGalleryBinding,
    val eventManager: EventManager
) : DiscoverItemViewHolder(binding.root) {

    val snapHelper = PagerSnapHelper()


    override fun bind(
        item: DiscoverItemV2,
        pageSettings: DiscoverPageSettings
    ) {

        val container = item as DiscoverContainerItemV2

        binding.container = container
        binding.pageSettings = pageSettings

        // Only load the carousel if it has items.
        val items = container.supportedItems

        // The early return skips the adapter swap, so the list keeps whatever adapter an earlier
        // bind gave it.
        if (items.isNullOrEmpty()) {
            binding.executePendingBindings()
            return
        }

        val mediaItem = (items.first() as DiscoverMediaItemV2)
        // This changes the item itself, so the flag stays set on the model after the bind.
        mediaItem.video?.autoPlay = true


        val availableWidth =
            itemView.resources.getDimensionPixelSize(R.dimen.discover_media_story_default_width)

        val defaultHeightPx = itemView.resources.getDimensionPixelSize(R.dimen.discover_media_story_default_height)
        // The height comes from the first story's primary image scaled to the default story width,
        // or else the default story height.
        val height = mediaItem.imageMap?.primary?.heightAdjustedByContainerWidth(availableWidth) ?: defaultHeightPx
        val carouselItemPageSettings = pageSettings.copy(childHeight = height)

        val adapterV2 = DiscoverItemsAdapterV2(carouselItemPageSettings, eventManager, null)
        // Must come before swapAdapter, since an adapter refuses to change its stable-ids setting
        // once it has observers.
        adapterV2.setHasStableIds(true)
        binding.rvStories.apply {
            enablePool(pageSettings.recyclerViewPool)
            swapAdapter(adapterV2, false)
        }

        // The children are submitted unfiltered, unlike the media-only lists in the other
        // containers.
        adapterV2.submitList(items)

        // Detaching before attaching makes the helper drop its listeners and attach afresh to this
        // list on every bind.
        snapHelper.attachToRecyclerView(null)
        snapHelper.attachToRecyclerView(binding.rvStories)

        binding.executePendingBindings()
    }
}
