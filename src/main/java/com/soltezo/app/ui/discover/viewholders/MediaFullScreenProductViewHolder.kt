package com.soltezo.app.ui.discover.viewholders

import android.content.res.ColorStateList
import com.soltezo.app.R
import com.soltezo.app.databinding.DiscoverMediaFullScreenProductBinding
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.repositories.model.DiscoverItemV2
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2
import com.soltezo.app.discover.repositories.model.enums.DiscoverActionType

class MediaFullScreenProductViewHolder(private val mBinding: DiscoverMediaFullScreenProductBinding)
    : DiscoverItemViewHolder(mBinding.root) {
    private val defaultPrimaryTint: ColorStateList? = mBinding.primaryButton.backgroundTintList

    override fun bind(item: DiscoverItemV2, pageSettings: DiscoverPageSettings) {
        // Throws ClassCastException for any item that is not DiscoverMediaItemV2.
        val media = item as DiscoverMediaItemV2
        mBinding.media = media
        mBinding.pageSettings = pageSettings

        // Grey out the primary button when the secondary action is disabled.
        if (media.actionMap?.secondary?.actionType == DiscoverActionType.DISABLED) {
            // Reached only when both actionMap and secondary are non-null and the type is
            // DISABLED; otherwise the layout's tint is restored.
            val gray = mBinding.root.context.getColor(R.color.gray)
            mBinding.primaryButton.backgroundTintList = ColorStateList.valueOf(gray)
        } else {
            mBinding.primaryButton.backgroundTintList = defaultPrimaryTint
        }

        // Runs after the tint change so all updates land in the same frame.
        mBinding.executePendingBindings()
    }
}
