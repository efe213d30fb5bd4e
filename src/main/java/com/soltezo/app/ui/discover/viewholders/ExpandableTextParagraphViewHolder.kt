/*
 * Binds a media item as a paragraph that begins collapsed on every bind and flips between
 * collapsed and expanded when its secondary text is tapped.
 */
package com.soltezo.app.ui.discover.viewholders

import com.soltezo.app.databinding.DiscoverExpandableTextParagraphBinding
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.repositories.model.DiscoverItemV2
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2

/**
 * ViewHolder for expandable paragraph text components
 */
class ExpandableTextParagraphViewHolder(
    val binding: DiscoverExpandableTextParagraphBinding
) : DiscoverItemViewHolder(binding.root) {
    override fun bind(item: DiscoverItemV2, pageSettings: DiscoverPageSettings) {
        item as DiscoverMediaItemV2
        binding.apply {
            this.item = item
            this.pageSettings = pageSettings
            // Reset on every bind so that a recycled holder does not keep the expanded state of
            // the item it showed before.
            this.isCollapse = true
            setMaxLinesCollapsed()
            tvSecondaryText.setOnClickListener {
                // The !! cannot fail here, because the flag was set to true earlier in this bind.
                isCollapse = !isCollapse!!
            }

            executePendingBindings()
        }
    }
}
