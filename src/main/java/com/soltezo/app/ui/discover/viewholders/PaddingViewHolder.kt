/*
 * Holds a spacer row whose layout needs no item data. bind only flushes the binding, so nothing
 * about the item is read.
 */
package com.soltezo.app.ui.discover.viewholders

import com.soltezo.app.databinding.DiscoverPaddingBinding
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.repositories.model.DiscoverItemV2

class PaddingViewHolder(private val binding: DiscoverPaddingBinding) : DiscoverItemViewHolder(binding.root) {

    override fun bind(item: DiscoverItemV2, pageSettings: DiscoverPageSettings) {
        binding.executePendingBindings()
    }
}
