/*
 * Shows analytics inspector items in a RecyclerView. ListAdapter diffs each submitted list against
 * the previous one with the given item callback, and each row is a data-bound layout whose item
 * variable is set on bind.
 */
package com.soltezo.app.ui.core

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.soltezo.app.databinding.AnalyticsInspectorItemBinding

class AnalyticsInspectorAdapter(callback: DiffUtil.ItemCallback<AnalyticsInspectorItem>):
    ListAdapter<AnalyticsInspectorItem, AnalyticsInspectorAdapter.ViewHolder>(callback) {

    /**
     * Both checks use equals, so an item whose contents changed is treated as a different item.
     * The list shows a removal plus an insertion rather than an in-place change.
     */
    class TrackingItemsDiffCallback: DiffUtil.ItemCallback<AnalyticsInspectorItem>() {
        override fun areItemsTheSame(
            oldItem: AnalyticsInspectorItem,
            newItem: AnalyticsInspectorItem
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: AnalyticsInspectorItem,
            newItem: AnalyticsInspectorItem
        ): Boolean {
            return oldItem == newItem
        }
    }

    class ViewHolder(val binding: AnalyticsInspectorItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AnalyticsInspectorItemBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.item = getItem(position)
        // Applies the new item right away, so the row is measured with its current data and not
        // one frame later.
        holder.binding.executePendingBindings()
    }
}
