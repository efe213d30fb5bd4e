/*
 * Shows ListDialogItem rows in a RecyclerView. Callers replace the whole list through setItems,
 * every row inflates the same item layout, and binding passes the item and the shared click
 * callback to its holder.
 */
package com.syvinor.shake.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvinor.shake.R

internal class BottomSheetListAdapter : RecyclerView.Adapter<ListDialogViewHolder>() {

    /**
     * This is read at bind time, so a callback set later reaches only rows bound after that.
     */
    var onItemClick: ((ListDialogItem) -> Unit)? = null

    private var items: List<ListDialogItem> = ArrayList()

    fun setItems(items: List<ListDialogItem>){
        this.items = items
        // Redraws every row because the whole list is swapped, not diffed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListDialogViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.shake_sdk_bottom_sheet_dialog_list_item, parent, false)
        return ListDialogViewHolder(view)
    }

    override fun onBindViewHolder(holder: ListDialogViewHolder, position: Int) {
        holder.bind(items[position], onItemClick)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
