/*
 * Binds a discover media item and page settings to the small merchant info layout, with no extra
 * view setup.
 */
package com.soltezo.app.ui.discover.viewholders

import com.soltezo.app.databinding.DiscoverMediaSmallMerchantInfoBinding
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.repositories.model.DiscoverItemV2
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2

class MediaSmallMerchantInfoViewHolder(
    private val binding: DiscoverMediaSmallMerchantInfoBinding
) : DiscoverItemViewHolder(binding.root) {
    /**
     * The bare cast throws for any other item type, and everything shown comes from the layout's
     * bindings.
     */
    override fun bind(item: DiscoverItemV2, pageSettings: DiscoverPageSettings) {
        item as DiscoverMediaItemV2
        binding.apply {
            media = item
            setPageSettings(pageSettings)
            executePendingBindings()
        }
    }
}
