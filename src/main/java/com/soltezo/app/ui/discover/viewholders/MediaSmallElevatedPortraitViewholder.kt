/*
 * Binds a discover media item and page settings to the small elevated portrait card and adds a
 * pressed animation to the card.
 */
package com.soltezo.app.ui.discover.viewholders

import com.soltezo.app.databinding.DiscoverMediaSmallElevatedPortraitBinding
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.repositories.model.DiscoverItemV2
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2
import com.soltezo.app.extensions.setAnimatePressedListener

class MediaSmallElevatedPortraitViewholder(
    private val binding: DiscoverMediaSmallElevatedPortraitBinding
) : DiscoverItemViewHolder(binding.root) {

    override fun bind(item: DiscoverItemV2, pageSettings: DiscoverPageSettings) {
        // The cast throws for any item that is not a DiscoverMediaItemV2.
        item as DiscoverMediaItemV2
        binding.apply {
            media = item
            setPageSettings(pageSettings)
            cvProduct.setAnimatePressedListener()
            executePendingBindings()
        }
    }
}
