/*
 * Binds a media item into a centered icon header and sizes the image itself, with a fixed width
 * from resources and a height fitted to that width.
 */
package com.soltezo.app.ui.discover.viewholders

import com.soltezo.app.R
import com.soltezo.app.databinding.DiscoverMediaIconHeaderBinding
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.repositories.model.DiscoverItemV2
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2

class MediaIconHeaderViewHolder(private val mBinding: DiscoverMediaIconHeaderBinding)
    : DiscoverItemViewHolder(mBinding.root) {
    override fun bind(item: DiscoverItemV2, pageSettings: DiscoverPageSettings) {
        val mediaItemV2 = item as DiscoverMediaItemV2
        mBinding.media = mediaItemV2
        mBinding.pageSettings = pageSettings
        // The width is set before the height, which is computed from it. The height falls back to
        // this same dimension, so the image is square when no size is known.
        mBinding.imageWidthPx = itemView.resources.getDimensionPixelSize(R.dimen.discover_media_centered_header_image_size)

        // The default size applies when imageMap, primary or its size is missing.
        mBinding.imageHeightPx = mediaItemV2.imageMap?.primary?.heightAdjustedByContainerWidth(mBinding.imageWidthPx)
            ?: itemView.resources.getDimensionPixelSize(R.dimen.discover_media_centered_header_image_size)
        // Applies the bound values now rather than on the next frame.
        mBinding.executePendingBindings()
    }
}
