/*
 * Binds a discover media item to the product info layout, strikes through the tertiary text and
 * sets the verified badge from the primary image's badges.
 */
package com.soltezo.app.ui.discover.viewholders

import android.graphics.Paint

import com.soltezo.app.databinding.DiscoverMediaProductInfoBinding
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.repositories.model.DiscoverItemV2
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2
import com.soltezo.app.ui.discover.Badges

class MediaProductInfoViewHolder(
    private val binding: DiscoverMediaProductInfoBinding
) : DiscoverItemViewHolder(binding.root) {
    /**
     * The cast throws for any item that is not a DiscoverMediaItemV2, and OR-ing the strike flag
     * keeps the view's other paint flags.
     */
    override fun bind(item: DiscoverItemV2, pageSettings: DiscoverPageSettings) {
        item as DiscoverMediaItemV2
        binding.apply {
            media = item
            setPageSettings(pageSettings)
            // Strike through the tertiary text
            tvTertiaryText.paintFlags = tvTertiaryText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            setIsVerified(Badges.isVerified(item.imageMap?.primary?.badges))
            executePendingBindings()
        }
    }
}
