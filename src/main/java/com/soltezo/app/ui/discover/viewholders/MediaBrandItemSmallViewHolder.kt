/*
 * Binds a media item as a small brand row whose primary text gets an end drawable when the brand
 * counts as verified. Verification comes from either the text decorators or the badges on the
 * tertiary image.
 */
package com.soltezo.app.ui.discover.viewholders

import com.soltezo.app.databinding.DiscoverMediaBrandItemSmallBinding
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.repositories.model.DiscoverItemV2
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2
import com.soltezo.app.discover.repositories.model.enums.DiscoverDecorator
import com.soltezo.app.extensions.setAnimatePressedListener
import com.soltezo.app.ui.discover.Badges
import com.soltezo.app.ui.extensions.addDrawableAtTheEnd

/**
 * ViewHolder for media brand item small components
 * */
class MediaBrandItemSmallViewHolder(
    val binding: DiscoverMediaBrandItemSmallBinding
) : DiscoverItemViewHolder(binding.root) {
    override fun bind(item: DiscoverItemV2, pageSettings: DiscoverPageSettings) {
        item as DiscoverMediaItemV2
        binding.apply {
            this.media = item
            this.pageSettings = pageSettings
            brandLayout.setAnimatePressedListener()
            // Either source is enough; a null anywhere along the decorator chain counts as not
            // verified for that side.
            val isVerified = item.textMap?.primary?.decorators?.contains(DiscoverDecorator.VERIFIED) == true ||
                    Badges.isVerified(item.imageMap?.tertiary?.badges)
            // A verified item with no primary text still ends up with null text, since the
            // drawable is only added to existing text.
            tvPrimaryText.text = if (isVerified) {
                item.textMap?.primary?.text?.let { text ->
                    text.addDrawableAtTheEnd(itemView.context)
                }
            } else {
                item.textMap?.primary?.text
            }

            // Applies the pending binding changes now, after the primary text was set by hand
            // above.
            binding.executePendingBindings()
        }
    }
}
