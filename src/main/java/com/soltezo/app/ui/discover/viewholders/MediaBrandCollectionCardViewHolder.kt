/*
 * Binds a media item and the page settings into a collection card layout and gives the card its
 * pressed animation.
 */
package com.soltezo.app.ui.discover.viewholders

import com.soltezo.app.databinding.DiscoverMediaBrandCollectionCardBinding
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.repositories.model.DiscoverItemV2
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2
import com.soltezo.app.extensions.setAnimatePressedListener

/**
 * ViewHolder for media brand collection card components
 * */
class MediaBrandCollectionCardViewHolder(
    val binding: DiscoverMediaBrandCollectionCardBinding
) : DiscoverItemViewHolder(binding.root) {
    override fun bind(item: DiscoverItemV2, pageSettings: DiscoverPageSettings) {
        item as DiscoverMediaItemV2
        binding.apply {
            this.pageSettings = pageSettings
            this.media = item
            collectionCard.setAnimatePressedListener()
            // Applies the new variables to the views right away instead of on the next frame, so
            // the card is drawn with this item's data.
            binding.executePendingBindings()
        }
    }
}
