/*
 * Diffs discover items for the paged list. Equal ids mark the same entry and full equality decides
 * whether to rebind, so a same-id item with changed fields is updated in place.
 */
package com.soltezo.app.ui.discover

import androidx.recyclerview.widget.DiffUtil
import com.soltezo.app.discover.repositories.model.DiscoverItemV2

class DiscoverItemDiffCallbackV2 : DiffUtil.ItemCallback<DiscoverItemV2>() {
    override fun areContentsTheSame(
        oldItem: DiscoverItemV2,
        newItem: DiscoverItemV2,
    ): Boolean = oldItem == newItem

    override fun areItemsTheSame(
        oldItem: DiscoverItemV2,
        newItem: DiscoverItemV2,
    ): Boolean = oldItem.id == newItem.id
}
