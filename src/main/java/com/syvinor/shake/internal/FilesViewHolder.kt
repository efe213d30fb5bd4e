/*
 * Holds a horizontal list of file items inside a larger list. bind copies the component's
 * callbacks into the inner adapter and submits its items. setFileItems also stores the items back
 * on the component and scrolls when the list has grown.
 */
package com.syvinor.shake.internal

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.syvinor.shake.R
import com.syvinor.shake.internal.helpers.SpeedyLinearLayoutManager

internal class FilesViewHolder(itemView: View) : BaseViewHolder(itemView) {
    lateinit var component: ChoiceListItem

    private val filesRecycler = itemView.findViewById<RecyclerView>(R.id.shake_sdk_recycler_files)!!
    private val layoutManager = SpeedyLinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
    private val filesAdapter = FilesAdapter()

    init {
        filesRecycler.layoutManager = layoutManager
        filesRecycler.isNestedScrollingEnabled = false
        filesRecycler.adapter = filesAdapter
    }

    override fun bind() {
        filesAdapter.onButtonClick = component.onDismiss
        filesAdapter.onItemClick = component.onItemClick
        filesAdapter.onImageClick = component.onItemMoved
        filesAdapter.onVideoClick = component.onItemLongClick
        filesAdapter.onOtherClick = component.onItemDeleted

        setFileItems(component.items)
    }

    fun setFileItems(fileItems: List<ShakeItem>) {
        component.items = fileItems

        // Compared before submitting, while the adapter still counts the old list: with 3 shown
        // and 4 submitted it scrolls, and an equal or shorter list does not.
        val shouldScrollToEnd = filesAdapter.itemCount < fileItems.size

        filesAdapter.submitList(fileItems)

        if (shouldScrollToEnd) {
            filesRecycler.smoothScrollToPosition(filesAdapter.itemCount)
        }
    }
}
