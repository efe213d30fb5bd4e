/*
 * Shows collection rows in a bottom sheet, all using one cell layout. A tap passes the
 * collection's id to the listener given at construction.
 */
package com.soltezo.app.ui.discover.collections

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.databinding.ViewHolderCollectionListBottomSheetCellBinding

class CollectionListBottomSheetAdapter(
    val cellSelectedListener: (
        collectionId: String?
    ) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Changing this list does not notify the adapter; callers must call a notify method
     * themselves.
     */
    var items = arrayListOf<Any>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ViewHolderCollectionListBottomSheetCellBinding.inflate(inflater, parent, false)
        return CollectionListBottomSheetCellViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // items is typed Any, but each entry must be a CollectionListBottomSheetDisplay, or this
        // cast throws at bind time.
        val item = items[position] as CollectionListBottomSheetDisplay
        (holder as CollectionListBottomSheetCellViewHolder).bind(item, cellSelectedListener)
    }
}
