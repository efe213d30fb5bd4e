/*
 * Binds a discover media item to a small captioned portrait card, sizes its image from page
 * settings or the image's own shape, strikes through the quaternary text and shows a verified
 * badge from the secondary image.
 */
package com.soltezo.app.ui.discover.viewholders

import android.graphics.Paint

import com.soltezo.app.R
import com.soltezo.app.databinding.DiscoverMediaSmallCaptionedPortraitBinding
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.repositories.model.DiscoverItemV2
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2
import com.soltezo.app.extensions.setAnimatePressedListener
import com.soltezo.app.ui.discover.Badges

class MediaSmallCaptionedPortraitViewHolder(
    private val binding: DiscoverMediaSmallCaptionedPortraitBinding
) : DiscoverItemViewHolder(binding.root) {

    override fun bind(item: DiscoverItemV2, pageSettings: DiscoverPageSettings) {
        item as DiscoverMediaItemV2

        binding.apply {
            media = item
            setPageSettings(pageSettings)

            // The page's child width wins, and otherwise a fixed dimension is used.
            setImageWidthPx(
                pageSettings.childWidth
                    ?: itemView.resources.getDimensionPixelSize(R.dimen.discover_media_small_captioned_portrait_size)
            )
            // Height comes from the page's child height, then the primary image scaled to the
            // width set just above, then the same fixed dimension, which gives a square. This must
            // run after setImageWidthPx because it reads imageWidthPx back.
            setImageHeightPx(
                pageSettings.childHeight
                    ?: item.imageMap?.primary?.heightAdjustedByContainerWidth(imageWidthPx)
                    ?: itemView.resources.getDimensionPixelSize(R.dimen.discover_media_small_captioned_portrait_size)
            )

            // Strike through the quaternary text
            tvQuarternaryText.paintFlags = tvQuarternaryText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            setIsVerified(Badges.isVerified(item.imageMap?.secondary?.badges))
            // Adds a pressed animation to the card, as the other product rows do.
            cvProduct.setAnimatePressedListener()
            executePendingBindings()
        }
    }
}
