/*
 * Lists panel buttons, inflating one shared button layout per row and handing each PanelItem to
 * its holder.
 */
package com.syvinor.shake.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvinor.shake.R

internal class PanelButtonAdapter : RecyclerView.Adapter<PanelButtonViewHolder>() {

    var items: List<PanelItem> = arrayListOf()
        set(value) {
            // Only assigning a new list notifies, and it redraws every row. Changes made inside
            // the same list object are not seen until the next assignment.
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PanelButtonViewHolder {
        return PanelButtonViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.shake_sdk_item_panel_button, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: PanelButtonViewHolder, position: Int) {
        val current = items[position]
        holder.bind(current)
    }

}
