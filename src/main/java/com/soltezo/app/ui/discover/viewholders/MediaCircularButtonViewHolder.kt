/*
 * Binds a media item into the circular-button layout and attaches the press animation to the
 * circle image. The bindings are then applied immediately.
 */
package com.soltezo.app.ui.discover.viewholders

import com.soltezo.app.databinding.DiscoverMediaCircularButtonBinding
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.repositories.model.DiscoverItemV2
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2
import com.soltezo.app.extensions.setAnimatePressedListener

class MediaCircularButtonViewHolder(val binding: DiscoverMediaCircularButtonBinding) : DiscoverItemViewHolder(binding.root) {

    override fun bind(item: DiscoverItemV2, pageSettings: DiscoverPageSettings) {
        item as DiscoverMediaItemV2

        binding.media = item
        binding.pageSettings = pageSettings

        // The press animation attaches to ivCircleButton rather than to the whole row.
        setAnimatePressedListener(binding.ivCircleButton)
        binding.executePendingBindings()
    }
}
