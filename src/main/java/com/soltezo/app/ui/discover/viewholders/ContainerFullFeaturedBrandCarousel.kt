/*
 * Binds a featured brand container row: the container goes to the data-binding layout, and its
 * media children are restyled and shown in a nested horizontal carousel. Each bind builds a fresh
 * adapter with square child sizes and swaps it into the list with the page's view pool enabled. A
 * tap on the brand layout goes to the page's action handler, and the bind ends by flushing
 * bindings and restoring the item's saved scroll position.
 */
package com.soltezo.app.ui.discover.viewholders

import com.soltezo.app.R
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.databinding.DiscoverContainerFullFeaturedBrandCarouselBinding
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2
import com.soltezo.app.discover.repositories.model.DiscoverItemV2
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2
import com.soltezo.app.discover.repositories.model.enums.DiscoverStyle
import com.soltezo.app.discover.util.rememberHorizontalScrollPosition
import com.soltezo.app.extensions.setOnClickListenerWithHaptics
import com.soltezo.app.ui.discover.DiscoverItemsAdapterV2
import com.soltezo.app.util.enablePool

class ContainerFullFeaturedBrandCarousel(
    val binding: DiscoverContainerFullFeaturedBrandCarouselBinding,
    val eventManager: EventManager
) : DiscoverItemViewHolder(binding.root) {
    override fun bind(
        item: DiscoverItemV2,
        pageSettings: DiscoverPageSettings
    ) {
        val container = item as DiscoverContainerItemV2

        binding.container = container

        val width = itemView.resources.getDimensionPixelSize(R.dimen.discover_container_brand_carousel_product_size)
        // Width and height read the same dimension, so the carousel children are square.
        val carouselItemPageSettings = pageSettings.copy(
            childWidth = width,
            childHeight = itemView.resources.getDimensionPixelSize(R.dimen.discover_container_brand_carousel_product_size)
        )

        val adapterV2 = DiscoverItemsAdapterV2(carouselItemPageSettings, eventManager, null)
        // Non-media children are dropped and every media child is copied with the small captioned
        // portrait style; a null child list gives an empty list.
        val medias = item.supportedItems?.mapNotNull { it as? DiscoverMediaItemV2 }
            ?.map { media ->
                media.copy(
                    style = DiscoverStyle.SMALL_CAPTIONED_PORTRAIT,
                )
            }
            ?.filterNotNull()
            ?.toMutableList<DiscoverItemV2>()
            ?: mutableListOf()

        // Nothing is submitted when the container has no child list, so the new adapter stays
        // empty.
        item.supportedItems?.let { adapterV2.submitList(medias) }
        binding.rvHorizontalGallery.apply {
            enablePool(pageSettings.recyclerViewPool)
            swapAdapter(adapterV2, false)
            rememberHorizontalScrollPosition(layoutManager, item)
        }

        binding.brandLayout.setOnClickListenerWithHaptics {
            // The safe call means a tap does nothing when the page has no action handler.
            pageSettings.actionHandlerV2?.invoke(item.decorator?.actionMap?.primary)
        }

        binding.badge.setDiscoverText(item.decorator?.textMap?.tertiary)

        binding.executePendingBindings()
        // Runs after the bindings are flushed so the list jumps to the position saved on the item.
        binding.rvHorizontalGallery.scrollToPosition(item.firstVisibleItemPosition)
    }
}
