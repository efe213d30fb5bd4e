/*
 * Binds a media item and the page settings into the centered-text layout and applies them
 * immediately, with no extra logic.
 */
package com.soltezo.app.ui.discover.viewholders

import com.soltezo.app.databinding.DiscoverMediaCenteredTextItemBinding
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.repositories.model.DiscoverItemV2
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2

class MediaCenteredTextItem(val binding: DiscoverMediaCenteredTextItemBinding) : DiscoverItemViewHolder(binding.root) {

    override fun bind(item: DiscoverItemV2, pageSettings: DiscoverPageSettings) {
        // Any other item type throws ClassCastException, so only media items may reach this
        // holder.
        item as DiscoverMediaItemV2

        binding.media = item
        binding.pageSettings = pageSettings
        binding.executePendingBindings()
    }
}
