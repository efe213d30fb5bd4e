/*
 * Binds a discover media item to the product item card, with a verified badge from the secondary
 * image, a pressed animation on the card and struck-through quaternary text.
 */
package com.soltezo.app.ui.discover.viewholders

import android.graphics.Paint

import com.soltezo.app.databinding.DiscoverMediaProductItemBinding
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.repositories.model.DiscoverItemV2
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2
import com.soltezo.app.extensions.setAnimatePressedListener
import com.soltezo.app.ui.discover.Badges

class MediaProductItemViewHolder(
    private val binding: DiscoverMediaProductItemBinding
) : DiscoverItemViewHolder(binding.root) {
    /**
     * The cast throws for any other item type, and the strike flag is OR-ed in so the view's other
     * paint flags stay.
     */
    override fun bind(item: DiscoverItemV2, pageSettings: DiscoverPageSettings) {
        item as DiscoverMediaItemV2
        binding.apply {
            media = item
            setPageSettings(pageSettings)
            setIsVerified(Badges.isVerified(item.imageMap?.secondary?.badges))
            cvProduct.setAnimatePressedListener()
            // Strike through the quaternary text
            quaternaryText.paintFlags = quaternaryText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            executePendingBindings()
        }
    }
}
