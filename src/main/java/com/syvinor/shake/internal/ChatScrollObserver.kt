/*
 * Scrolls the chat list to its last item whenever the adapter reports inserted rows, wherever they
 * were inserted.
 */
package com.syvinor.shake.internal

import androidx.recyclerview.widget.RecyclerView

internal class ChatScrollObserver(
    private val recyclerView: RecyclerView?,
    private val fragment: ChatFragment
) : RecyclerView.AdapterDataObserver() {

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        recyclerView?.scrollToPosition(fragment.adapter.itemCount - 1)
    }
}
