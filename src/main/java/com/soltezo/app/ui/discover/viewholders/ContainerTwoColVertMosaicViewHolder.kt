/*
 * Binds a container item as a grid of child items inside the nested rvProducts list, sizing each
 * child to half the leftover screen width. Each bind builds a new DiscoverItemsAdapterV2 with a
 * copy of the page settings that carries the computed child width, fills it with the container's
 * supported items and swaps it into the list. The list shares the page's view pool and gets its
 * spacing decoration only once per holder.
 */
package com.soltezo.app.ui.discover.viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.soltezo.app.R
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.databinding.DiscoverContainerTwoColVertMosaicBinding
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2
import com.soltezo.app.discover.repositories.model.DiscoverItemV2
import com.soltezo.app.ui.discover.DiscoverItemsAdapterV2
import com.soltezo.app.ui.discover.EmptyItemDecoration
import com.soltezo.app.util.enablePool

class ContainerTwoColVertMosaicViewHolder(
    val binding: DiscoverContainerTwoColVertMosaicBinding,
    val eventManager: EventManager,
) : DiscoverItemViewHolder(binding.root) {
    override fun bind(item: DiscoverItemV2, pageSettings: DiscoverPageSettings) {
        // Fails with ClassCastException if the item is not a DiscoverContainerItemV2.
        item as DiscoverContainerItemV2
        binding.apply {
            this.container = item
            this.pageSettings = pageSettings

            val imageSize = itemView.resources.getDimensionPixelSize(R.dimen.discover_container_two_col_vert_mosaic_padding)
            // Three paddings are taken off the screen width and the rest is split between two
            // columns with integer division, e.g. a 1080px screen with 16px padding gives (1080 -
            // 48) / 2 = 516px per child.
            val imageWidth = (itemView.resources.displayMetrics.widthPixels - imageSize * 3) / 2
            val adapter = DiscoverItemsAdapterV2(
                pageSettings = pageSettings.copy(childWidth = imageWidth),
                eventManager = eventManager,
                null
            )

            // When supportedItems is null nothing is submitted, and the list is hidden below.
            item.supportedItems?.let { supportedItems ->
                adapter.submitList(supportedItems)
            }

            rvProducts.apply {
                enablePool(pageSettings.recyclerViewPool)
                // Hidden for both a null and an empty list.
                visibility = if (item.supportedItems?.isNotEmpty() == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // Passing false to swapAdapter keeps the existing child views rather than removing
                // and recycling them.
                swapAdapter(adapter, false)

                // Holders are rebound many times, so this check stops the margins from stacking
                // one decoration per bind.
                if (itemDecorationCount == 0) {
                    addItemDecoration(
                        EmptyItemDecoration(
                            margin = itemView.resources.getDimensionPixelSize(R.dimen.spacing_discover_feed_page_items),
                        )
                    )
                }
            }

            binding.executePendingBindings()
        }
    }
}
