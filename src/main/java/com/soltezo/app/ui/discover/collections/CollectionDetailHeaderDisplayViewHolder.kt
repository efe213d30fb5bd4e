/*
 * Binds a collection header to its data-binding layout. It sets the display on the binding,
 * forwards edit-button clicks to the given callback and writes a pluralised item count as the
 * subtitle.
 */
package com.soltezo.app.ui.discover.collections

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.soltezo.app.R
import com.soltezo.app.databinding.ViewCollectionDetailHeaderBinding

class CollectionDetailHeaderDisplayViewHolder(val binding: ViewCollectionDetailHeaderBinding) :
    CollectionDetailsDisplayViewHolder(binding.root) {

    fun bind(display: CollectionDetailHeaderDisplay, editNameCallback: () -> Unit) {
        binding.setDetailsDisplay(display)
        binding.editButton.setOnClickListener { editNameCallback() }
        // A null item count is shown as zero items.
        val count = display.itemCount ?: 0
        val root = binding.root
        binding.tvSubtitle.text = root.resources
            .getQuantityString(R.plurals.discover_collections_number_items, count, count)
        // The header spans every column of the staggered grid.
        (root.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
    }
}
