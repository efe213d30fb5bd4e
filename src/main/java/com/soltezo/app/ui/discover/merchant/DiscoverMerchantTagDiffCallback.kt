/*
 * Uses full equality for both identity and contents, so any changed tag is treated as removing the
 * old item and inserting a new one.
 */
package com.soltezo.app.ui.discover.merchant

import androidx.recyclerview.widget.DiffUtil

import com.soltezo.app.database.model.DiscoverMerchantStoreTag

class DiscoverMerchantTagDiffCallback : DiffUtil.ItemCallback<DiscoverMerchantStoreTag>() {
    override fun areItemsTheSame(
        oldItem: DiscoverMerchantStoreTag,
        newItem: DiscoverMerchantStoreTag,
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: DiscoverMerchantStoreTag,
        newItem: DiscoverMerchantStoreTag,
    ): Boolean {
        return oldItem == newItem
    }
}
