/*
 * Binds a media item into the header layout and derives one extra flag from the item's primary
 * action: whether to show a share icon.
 */
package com.soltezo.app.ui.discover.viewholders

import com.soltezo.app.databinding.DiscoverMediaHeaderBinding
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.repositories.model.DiscoverItemV2
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2
import com.soltezo.app.discover.repositories.model.enums.DiscoverActionType

class MediaHeaderViewHolder(private val binding: DiscoverMediaHeaderBinding)
    : DiscoverItemViewHolder(binding.root) {
    override fun bind(item: DiscoverItemV2, pageSettings: DiscoverPageSettings) {
        val item = item as DiscoverMediaItemV2
        binding.media = item
        binding.pageSettings = pageSettings
        val actionType = item.actionMap?.primary?.actionType
        // This is false when actionMap, primary or actionType is null, since null never equals
        // SHARE.
        binding.showShareIcon = actionType == DiscoverActionType.SHARE
        binding.executePendingBindings()
    }
}
