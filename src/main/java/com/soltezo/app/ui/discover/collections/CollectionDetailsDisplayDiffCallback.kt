/*
 * Tells DiffUtil how to match rows of the collection details list: identity decides whether a row
 * is kept, and equality decides whether it must be rebound.
 */
package com.soltezo.app.ui.discover.collections

import androidx.recyclerview.widget.DiffUtil

class CollectionDetailsDisplayDiffCallback : DiffUtil.ItemCallback<CollectionDetailsDisplay>() {

    /**
     * Any display type other than header and product never matches, so DiffUtil treats it as
     * removed and re-inserted.
     */
    override fun areItemsTheSame(
        oldItem: CollectionDetailsDisplay,
        newItem: CollectionDetailsDisplay
    ) =
        when (oldItem) {
            /* CollectionDetailHeaderDisplay items are always the same */
            is CollectionDetailHeaderDisplay -> newItem is CollectionDetailHeaderDisplay
            /* CollectionProductDisplay are only the same if the ProductIds match */
            is CollectionProductDisplay -> newItem is CollectionProductDisplay && newItem.id == oldItem.id
            else -> false
        }

    /**
     * Compares with equals, so a product row with the same id but any unequal field is rebound.
     */
    override fun areContentsTheSame(
        oldItem: CollectionDetailsDisplay,
        newItem: CollectionDetailsDisplay
    ) =
        when (oldItem) {
            is CollectionDetailHeaderDisplay -> newItem is CollectionDetailHeaderDisplay && newItem == oldItem
            is CollectionProductDisplay -> newItem is CollectionProductDisplay && newItem == oldItem
            else -> false
        }
}
