/*
 * Binds a media item into the expandable caption-image layout through data binding. It then hands
 * pageSettings directly to the ivTopic view, after pending bindings are flushed.
 */
package com.soltezo.app.ui.discover.viewholders

import com.soltezo.app.databinding.DiscoverMediaCaptionImageExpandableBinding
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.repositories.model.DiscoverItemV2
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2

class MediaCaptionImageExpandableViewHolder(val binding: DiscoverMediaCaptionImageExpandableBinding) : DiscoverItemViewHolder(binding.root) {

    override fun bind(item: DiscoverItemV2, pageSettings: DiscoverPageSettings) {
        // Any other item type throws ClassCastException.
        item as DiscoverMediaItemV2

        binding.media = item
        binding.pageSettings = pageSettings
        binding.executePendingBindings()
        binding.ivTopic.pageSettings = pageSettings
    }
}
