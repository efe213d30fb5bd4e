/*
 * Binds a trending container as a horizontal product carousel that can be locked in place. Each
 * bind sets the container, the page settings and a dark-mode flag. It then swaps in a fresh
 * adapter sized for product items, fills it with the unfiltered children, configures the list and
 * restores its saved scroll position. The companion factory inflates the layout and builds the
 * holder.
 */
package com.soltezo.app.ui.discover.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.soltezo.app.R
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.databinding.DiscoverContainerTrendingCarouselBinding
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2
import com.soltezo.app.discover.repositories.model.DiscoverItemV2
import com.soltezo.app.discover.util.rememberHorizontalScrollPosition
import com.soltezo.app.ui.discover.DiscoverItemsAdapterV2
import com.soltezo.app.ui.discover.EmptyItemDecoration
import com.soltezo.app.util.enablePool

class ContainerTrendingCarouselViewHolder(
    val binding: DiscoverContainerTrendingCarouselBinding,
    val eventManager: EventManager,
    val lockCarousel: Boolean
) : DiscoverItemViewHolder(binding.root) {

    override fun bind(
        item: DiscoverItemV2,
        pageSettings: DiscoverPageSettings
    ) {
        val container = item as DiscoverContainerItemV2
        binding.container = container

        binding.pageSettings = pageSettings
        // Dark mode is simply the inverse of the page's light-background flag.
        binding.darkMode = !pageSettings.lightBackground

        val carouselItemPageSettings = pageSettings.copy(
            childHeight = itemView.resources.getDimensionPixelSize(R.dimen.discover_media_product_item),
        )

        // Only the child height is overridden; every other page setting is passed to the nested
        // adapter unchanged.
        val adapterV2 = DiscoverItemsAdapterV2(carouselItemPageSettings, eventManager, null)
        binding.rvHorizontalGallery.apply {
            swapAdapter(adapterV2, false)
        }

        // With a null child list nothing is submitted, and the fresh adapter stays empty.
        item.supportedItems?.let { adapterV2.submitList(it) }

        binding.rvHorizontalGallery.apply {
            enablePool(pageSettings.recyclerViewPool)
            rememberHorizontalScrollPosition(layoutManager, item)
            // Recycled holders keep their decorations, so the spacing is added only on the first
            // bind; adding it each time would stack the padding.
            if (itemDecorationCount == 0) {
                val padding = itemView.resources.getDimensionPixelSize(R.dimen.spacing_discover_container_featured_carousel_items)
                addItemDecoration(EmptyItemDecoration(padding, EmptyItemDecoration.Orientation.HORIZONTAL))
            }

            // lockCarousel is fixed for the holder's life. While layout is suppressed, the list
            // ignores touch scrolling and scrollToPosition calls, so a locked carousel stays where
            // it is.
            if (lockCarousel) {
                suppressLayout(true)
            }
        }


        // Restore the remembered scroll position.
        binding.rvHorizontalGallery.scrollToPosition(item.firstVisibleItemPosition)
        binding.executePendingBindings()
    }

    companion object {
        fun from(parent: ViewGroup, eventManager: EventManager, lockCarousel: Boolean): ContainerTrendingCarouselViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToParent is false because the RecyclerView adds the row view itself.
            val binding = DiscoverContainerTrendingCarouselBinding.inflate(inflater, parent, false)
            return ContainerTrendingCarouselViewHolder(binding, eventManager, lockCarousel)
        }
    }


}
