/*
 * Compares sheet rows by equality for both the item check and the content check.
 */
package com.soltezo.app.ui.discover.merchant.bottomsheet

import androidx.recyclerview.widget.DiffUtil

class DiscoverMerchantBottomSheetDataDiffCallback : DiffUtil.ItemCallback<BottomSheetDisplay>() {
    override fun areItemsTheSame(oldItem: BottomSheetDisplay, newItem: BottomSheetDisplay): Boolean {
        // Data class rows match by field values, the onClick listener object included; dividers
        // match only the same instance, so a newly built divider counts as a new item.
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: BottomSheetDisplay, newItem: BottomSheetDisplay): Boolean {
        return oldItem == newItem
    }
}
