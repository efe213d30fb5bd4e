/*
 * Binds one collection entry to its data-bound cell: it sets the layout variables, positions a
 * guideline from the display, and wires taps to report the collection id.
 */
package com.soltezo.app.ui.discover.collections

import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.R
import com.soltezo.app.databinding.ViewHolderCollectionListBottomSheetCellBinding

class CollectionListBottomSheetCellViewHolder(val binding: ViewHolderCollectionListBottomSheetCellBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(
        data: CollectionListBottomSheetDisplay,
        cellSelectedListener: (String) -> Unit
    ) {
        binding.info = data
        binding.guideline.setGuidelinePercent(data.collectionDisplay.getGuidelinePercentage())
        binding.root.setOnClickListener {
            cellSelectedListener(data.collectionId)
        }
        val itemCount = data.itemCount
        // Zero or negative counts show an empty string; otherwise the plural resource picks its
        // form from itemCount, so 3 selects the form for 3 filled with 3.
        binding.itemCountText = if (itemCount > 0) {
            binding.root.context.resources.getQuantityString(
                R.plurals.collection_item_text,
                itemCount,
                itemCount
            )
        } else {
            ""
        }
        // Applies the bindings now rather than on the next frame, so a recycled cell doesn't
        // briefly show the previous item's values.
        binding.executePendingBindings()
    }
}
