/*
 * Binds a discover media item as a pressable topic card. The image height is derived from the
 * screen width minus the page's horizontal margins.
 */
package com.soltezo.app.ui.discover.viewholders

import com.soltezo.app.R
import com.soltezo.app.databinding.DiscoverMediaTopicBinding
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.repositories.model.DiscoverItemV2
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2
import com.soltezo.app.extensions.setAnimatePressedListener

class MediaTopicViewHolder(private val binding: DiscoverMediaTopicBinding) : DiscoverItemViewHolder(binding.root) {

    override fun bind(item: DiscoverItemV2, pageSettings: DiscoverPageSettings) {
        val mediaItem = item as DiscoverMediaItemV2
        binding.media = mediaItem
        binding.pageSettings = pageSettings

        binding.cvTopic.setAnimatePressedListener()

        // Both side margins come off the screen width, e.g. 1080 − 2 × 16 = 1048 px.
        val parentWidth = itemView.resources.displayMetrics.widthPixels - (pageSettings.itemsHorizontalMargin * 2)
        val defaultHeight: Int = itemView.resources.getDimensionPixelSize(R.dimen.discover_media_topic_default_height)
        // Falls back to the fixed dimension when the item has no primary image.
        val imageHeight = mediaItem.imageMap?.primary?.heightAdjustedByContainerWidth(parentWidth) ?: defaultHeight

        binding.mainImageHeight = imageHeight

        binding.executePendingBindings()
    }
}
