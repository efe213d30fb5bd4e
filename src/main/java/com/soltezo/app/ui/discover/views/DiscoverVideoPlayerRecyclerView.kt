/*
 * A RecyclerView that tells its DiscoverItemViewHolder children when they become hidden, fully
 * visible or detached. When scrolling settles, after scrollToPosition, or when window focus
 * returns, it marks one holder as fully visible; in the first two cases every attached holder is
 * first told it is hidden. Losing focus or leaving the window detaches every attached holder.
 * Every child is cast to DiscoverItemViewHolder, so the adapter must produce only that type. The
 * helpers do nothing only when no layout manager is set.
 */
package com.soltezo.app.ui.discover.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.ui.discover.viewholders.DiscoverItemViewHolder

class DiscoverVideoPlayerRecyclerView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs, 0) {

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        val layoutManager = layoutManager as LinearLayoutManager? ?: return
        for (i in 0 until layoutManager.childCount) {
            val child = layoutManager.getChildAt(i) ?: continue
            val childViewHolder = getChildViewHolder(child) as DiscoverItemViewHolder
            childViewHolder.onDetached()
        }
    }

    override fun onScrollStateChanged(state: Int) {
        if (state == SCROLL_STATE_IDLE) {
            // Hiding every holder first and then showing one leaves exactly one attached holder in
            // the visible state, even though that holder was just hidden too.
            runOnEachViewHolder { viewHolder -> viewHolder.onHidden() }
            runOnFirstVisibleViewHolder { viewHolder -> viewHolder.onFullyVisible() }
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)

        if (!hasWindowFocus) {
            runOnEachViewHolder { viewHolder -> viewHolder.onDetached() }
        } else {
            runOnFirstVisibleViewHolder { viewHolder -> viewHolder.onFullyVisible() }
        }
    }

    fun runOnEachViewHolder(callback: (viewHolder: DiscoverItemViewHolder) -> Unit) {
        val layoutManager = layoutManager as LinearLayoutManager? ?: return
        for (i in 0 until layoutManager.childCount) {
            val child = layoutManager.getChildAt(i) ?: continue
            val childViewHolder = getChildViewHolder(child) as DiscoverItemViewHolder
            callback(childViewHolder)
        }
    }

    /**
     * Picks the first completely visible position and falls back to the first partly visible one.
     * For example, with item 3 half shown and item 4 fully shown, item 4 is chosen; if a tall item
     * fills the screen, it is chosen. If there is no holder at that position, the callback is not
     * run.
     */
    fun runOnFirstVisibleViewHolder(callback: (viewHolder: DiscoverItemViewHolder) -> Unit) {
        val layoutManager = layoutManager as LinearLayoutManager? ?: return
        val firstCompletelyVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()

        (findViewHolderForAdapterPosition(
            if(firstCompletelyVisiblePosition == RecyclerView.NO_POSITION) layoutManager.findFirstVisibleItemPosition()
            else firstCompletelyVisiblePosition
        ) as DiscoverItemViewHolder?)?.let(callback)
    }

    override fun scrollToPosition(position: Int) {
        super.scrollToPosition(position)
        // Posting waits until after the next layout, because scrollToPosition only requests one
        // and the holders at the new position are not attached yet.
        post {
            runOnEachViewHolder { viewHolder -> viewHolder.onHidden() }
            runOnFirstVisibleViewHolder { viewHolder -> viewHolder.onFullyVisible() }
        }
    }
}
