package com.syvinor.shake.internal

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

internal abstract class BaseComponentAdapter : ListAdapter<ListItem, BaseViewHolder>(DIFF) {
    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        is TextItem -> 0
        is PressableItem -> 3
        else -> item.viewType
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<ListItem>() {
            override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem) =
                oldItem.javaClass == newItem.javaClass && oldItem.viewType == newItem.viewType

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem) = oldItem == newItem

            override fun getChangePayload(oldItem: ListItem, newItem: ListItem): Any = newItem
        }
    }
}
