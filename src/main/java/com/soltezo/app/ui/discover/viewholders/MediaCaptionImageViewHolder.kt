/*
 * Binds a media item into the caption-image layout. It also computes the main image height for the
 * screen width minus both horizontal item margins, falling back to a fixed dimension.
 */
package com.soltezo.app.ui.discover.viewholders

import com.soltezo.app.R
import com.soltezo.app.databinding.DiscoverMediaCaptionImageBinding
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.repositories.model.DiscoverItemV2
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2

class MediaCaptionImageViewHolder(val binding: DiscoverMediaCaptionImageBinding) : DiscoverItemViewHolder(binding.root) {

    override fun bind(item: DiscoverItemV2, pageSettings: DiscoverPageSettings) {
        item as DiscoverMediaItemV2

        binding.media = item
        binding.pageSettings = pageSettings

        // Margin applies on both sides; for example, a 1080 px screen with itemsHorizontalMargin
        // 16 passes 1080 - 32 = 1048 to heightAdjustedByContainerWidth.
        val horizontalPadding = pageSettings.itemsHorizontalMargin * 2
        val width = itemView.resources.displayMetrics.widthPixels
        val default = itemView.resources.getDimensionPixelSize(R.dimen.discover_caption_image_default_height)

        // A null imageMap or primary image uses the default height dimension instead.
        binding.mainImageHeight = item.imageMap?.primary
            ?.heightAdjustedByContainerWidth(width - horizontalPadding)
            ?: default

        binding.executePendingBindings()
    }
}
