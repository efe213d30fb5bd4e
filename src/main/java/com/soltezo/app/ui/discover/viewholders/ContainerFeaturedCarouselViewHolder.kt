/*
 * Shows a container as a horizontal carousel whose children all share a height taken from the
 * first item's primary image. Bind works out that height, passes it to a new
 * DiscoverItemsAdapterV2 through a copy of the page settings, and swaps that adapter into the
 * shared-pool gallery. After the pending bindings are applied, it scrolls the gallery to the
 * item's firstVisibleItemPosition.
 */
package com.soltezo.app.ui.discover.viewholders

import com.soltezo.app.R
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.databinding.DiscoverContainerFeaturedCarouselBinding
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2
import com.soltezo.app.discover.repositories.model.DiscoverItemV2
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2
import com.soltezo.app.discover.util.rememberHorizontalScrollPosition
import com.soltezo.app.ui.discover.DiscoverItemsAdapterV2
import com.soltezo.app.ui.discover.EmptyItemDecoration
import com.soltezo.app.util.enablePool

class ContainerFeaturedCarouselViewHolder(
    private val binding: DiscoverContainerFeaturedCarouselBinding,
    private val eventManager: EventManager,
) : DiscoverItemViewHolder(binding.root) {

    override fun bind(item: DiscoverItemV2, pageSettings: DiscoverPageSettings) {
        item as DiscoverContainerItemV2
        binding.container = item

        // Width, in pixels, that the first image is scaled to when its height is worked out.
        val desiredFrameSize = itemView.resources.getDimensionPixelSize(R.dimen.discover_media_small_captioned_portrait_size)

        // Null when the list is null or empty or has no primary image; a first item that is not a
        // media item makes the cast throw. toInt drops any fraction.
        val itemHeightWithCaption = item.supportedItems
            ?.firstOrNull()
            ?.let { it as DiscoverMediaItemV2 }
            ?.imageMap
            ?.primary
            ?.heightAdjustedByContainerWidth(desiredFrameSize)
            ?.toInt()
        // Only the copy carries the child height, so the shared pageSettings object is left
        // unchanged.
        val adapter = DiscoverItemsAdapterV2(
            pageSettings = pageSettings.copy(childHeight = itemHeightWithCaption),
            eventManager = eventManager,
        )

        item.supportedItems?.let { supportedItems ->
            adapter.submitList(supportedItems)
        }

        binding.rvHorizontalGallery.enablePool(pageSettings.recyclerViewPool)
        binding.rvHorizontalGallery.swapAdapter(adapter, false)
        // Uses the gallery's layout manager together with the bound item, which also carries
        // firstVisibleItemPosition.
        binding.rvHorizontalGallery.rememberHorizontalScrollPosition(binding.rvHorizontalGallery.layoutManager, item)

        // Added only on the first bind, because a rebound holder already has this horizontal
        // spacing.
        if (binding.rvHorizontalGallery.itemDecorationCount == 0) {
            binding.rvHorizontalGallery.addItemDecoration(
                EmptyItemDecoration(
                    margin = itemView.resources.getDimensionPixelSize(R.dimen.spacing_discover_container_featured_carousel_items),
                    orientation = EmptyItemDecoration.Orientation.HORIZONTAL,
                ),
            )
        }

        binding.executePendingBindings()
        // Runs after the bindings are applied and the new adapter is in place, so the stored
        // position is restored against the freshly submitted list.
        binding.rvHorizontalGallery.scrollToPosition(item.firstVisibleItemPosition)
    }
}
