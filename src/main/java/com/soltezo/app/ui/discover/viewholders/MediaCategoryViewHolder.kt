/*
 * Binds a media item into the category tile. It gives the tile a fixed width and height from
 * dimensions rather than from the image, and attaches the press animation to cvTopic.
 */
package com.soltezo.app.ui.discover.viewholders

import com.soltezo.app.R
import com.soltezo.app.databinding.DiscoverMediaCategoryBinding
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.repositories.model.DiscoverItemV2
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2
import com.soltezo.app.extensions.setAnimatePressedListener

class MediaCategoryViewHolder(val binding: DiscoverMediaCategoryBinding) : DiscoverItemViewHolder(binding.root) {

    override fun bind(item: DiscoverItemV2, pageSettings: DiscoverPageSettings) {
        item as DiscoverMediaItemV2

        binding.media = item
        binding.pageSettings = pageSettings

        // Both sizes come from resources, so every category tile gets the same size whatever the
        // item's image is.
        binding.imageWidthPx = itemView.resources.getDimensionPixelSize(R.dimen.discover_media_category_width)
        binding.imageHeightPx = itemView.resources.getDimensionPixelSize(R.dimen.discover_media_category_height)

        setAnimatePressedListener(binding.cvTopic)
        // Asks cvTopic to be measured and laid out again so the newly bound sizes take effect.
        binding.cvTopic.requestLayout()

        binding.executePendingBindings()
    }
}
