/*
 * Binds a media item and the page settings into the feed footer layout, and the layout's binding
 * expressions do the rest.
 */
package com.soltezo.app.ui.discover.viewholders

import com.soltezo.app.databinding.DiscoverMediaFeedFooterBinding
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.repositories.model.DiscoverItemV2
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2

class MediaFeedFooterViewHolder(private val binding: DiscoverMediaFeedFooterBinding)
    : DiscoverItemViewHolder(binding.root) {
    override fun bind(item: DiscoverItemV2, pageSettings: DiscoverPageSettings) {
        // The cast throws ClassCastException for any non-media item, so only media items may be
        // routed here.
        val item = item as DiscoverMediaItemV2
        binding.item = item
        binding.pageSettings = pageSettings
        binding.executePendingBindings()
    }
}
