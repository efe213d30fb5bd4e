/*
 * Renders a centered-text discover item by casting it to DiscoverMediaItemV2 and passing it, with
 * the page settings, to the layout binding.
 */
package com.soltezo.app.ui.discover.viewholders

import com.soltezo.app.databinding.DiscoverTextCenteredBinding
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.repositories.model.DiscoverItemV2
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2

class TextCenteredViewHolder(val binding: DiscoverTextCenteredBinding) :
    DiscoverItemViewHolder(binding.root) {
    override fun bind(item: DiscoverItemV2, pageSettings: DiscoverPageSettings) {
        // Any other DiscoverItemV2 subtype throws ClassCastException here.
        binding.item = item as DiscoverMediaItemV2
        binding.pageSettings = pageSettings
        // Applying at once keeps a recycled row from showing old values until the next frame.
        binding.executePendingBindings()
    }
}
