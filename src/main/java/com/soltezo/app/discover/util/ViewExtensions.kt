/*
 * Records in the given container the first visible item of a horizontal list as the user scrolls.
 * The listener is kept in the view's tag, so each rebind replaces the previous one.
 */
package com.soltezo.app.discover.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2

fun RecyclerView.rememberHorizontalScrollPosition(layoutManager: RecyclerView.LayoutManager?, container: DiscoverContainerItemV2) {
    val existingListener = tag as RecyclerView.OnScrollListener?
    existingListener?.let {
        this.removeOnScrollListener(it)
    }

    val scrollPositionLayoutListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val lm = layoutManager as? LinearLayoutManager
            lm?.let {
                val vpFirst = lm.findFirstCompletelyVisibleItemPosition()
                // Prefers the first fully visible item. When none is fully visible (NO_POSITION),
                // it falls back to the first partly visible one.
                val vpInt = if (vpFirst != RecyclerView.NO_POSITION) vpFirst else lm.findFirstVisibleItemPosition()
                container.firstVisibleItemPosition = vpInt
            }
        }
    }

    tag = scrollPositionLayoutListener
    addOnScrollListener(scrollPositionLayoutListener)
}
