/*
 * Binds a media item and the page settings into the small landscape layout, which draws the item
 * from those two values.
 */
package com.soltezo.app.ui.discover.viewholders

import com.soltezo.app.R
import com.soltezo.app.databinding.DiscoverMediaLandscapeSmallBinding
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.repositories.model.DiscoverItemV2
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2

class MediaLandscapeSmallViewHolder(private val mBinding: DiscoverMediaLandscapeSmallBinding)
    : DiscoverItemViewHolder(mBinding.root) {
    override fun bind(item: DiscoverItemV2, pageSettings: DiscoverPageSettings) {
        // The cast throws ClassCastException for any non-media item, so only media items may be
        // routed here.
        val mediaItemV2 = item as DiscoverMediaItemV2
        mBinding.media = mediaItemV2
        mBinding.pageSettings = pageSettings

        val imageWidth = itemView.resources.getDimensionPixelSize(R.dimen.discover_media_landscape_small_default_image_size)
        mediaItemV2.imageMap?.primary?.heightAdjustedByContainerWidth(imageWidth)

        // Applies the bound values immediately instead of waiting for the next frame.
        mBinding.executePendingBindings()
    }
}
