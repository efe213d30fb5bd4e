/*
 * Shows thumbs-down reasons in a RecyclerView with one data-binding row per item. ListAdapter
 * diffs each submitted list using the given callback, and DIFF_CALLBACK is the ready-made one.
 * Each bound row sends taps to its item's own onClick.
 */
package com.soltezo.app.ui.orderInfo.thumbsDown

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.databinding.ViewThumbsDownListItemBinding

class ThumbsDownAdapter(
    diffUtil: DiffUtil.ItemCallback<ThumbsDownReasonUiState>
) : ListAdapter<ThumbsDownReasonUiState, ThumbsDownAdapter.ThumbsDownViewHolder>(diffUtil) {
    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ThumbsDownReasonUiState>() {
            override fun areItemsTheSame(
                oldItem: ThumbsDownReasonUiState,
                newItem: ThumbsDownReasonUiState
            ): Boolean {
                // Rows are matched by reason alone, so two entries sharing a reason count as the
                // same row.
                return oldItem.thumbsDownReason.reason == newItem.thumbsDownReason.reason
            }

            override fun areContentsTheSame(
                oldItem: ThumbsDownReasonUiState,
                newItem: ThumbsDownReasonUiState
            ): Boolean {
                // Uses ThumbsDownReasonUiState's equals, so any difference in state rebinds the
                // row.
                return oldItem == newItem
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbsDownViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passing false leaves attaching the row to RecyclerView itself.
        val binding = ViewThumbsDownListItemBinding.inflate(
            inflater,
            parent,
            false
        )
        return ThumbsDownViewHolder(binding)
    }
    override fun onBindViewHolder(holder: ThumbsDownViewHolder, position: Int) {
        with(holder) {
            val item = getItem(position)
            with(binding) {
                root.setOnClickListener {
                    // The position is read when the tap happens, so it follows later moves, and it
                    // is NO_POSITION if the row is gone.
                    item.onClick.invoke(bindingAdapterPosition)
                }
                setItem(item)
                // Applies the new item at once, so a recycled row does not briefly show its
                // previous data.
                executePendingBindings()
            }
        }
    }
    class ThumbsDownViewHolder(val binding: ViewThumbsDownListItemBinding) : RecyclerView.ViewHolder(binding.root)
}
