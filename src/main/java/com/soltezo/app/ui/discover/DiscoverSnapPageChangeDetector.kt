/*
 * Scroll listener for a snapping list that reports when the visible page settles. On every state
 * change it asks the PagerSnapHelper which view it would snap to. When the list goes idle, it
 * passes the previous and new positions to positionChangeCallback; any other state calls
 * scrollingCallback.
 */
package com.soltezo.app.ui.discover

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.ui.discover.views.DiscoverVideoPlayerRecyclerView

class DiscoverSnapPageChangeDetector(
    private val snapHelper: PagerSnapHelper,
    private val recyclerView: DiscoverVideoPlayerRecyclerView,
    private val positionChangeCallback: (previousPosition: Int, currentPosition: Int) -> Unit,
    private val scrollingCallback: () -> Unit,
) : RecyclerView.OnScrollListener() {

    /**
     * Last settled position. It starts as NO_POSITION, so the first idle callback receives -1 as
     * the previous position.
     */
    var snapPosition: Int = RecyclerView.NO_POSITION

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Reads the layout manager from the constructor's list, not from the callback's parameter.
        val lm = this.recyclerView.layoutManager
        val snapPosition = lm?.let { snapHelper.findSnapView(it) }
            ?.let { lm.getPosition(it) }
            ?: RecyclerView.NO_POSITION
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Fires on every idle state even when the page did not change, for example (2, 2).
            positionChangeCallback(this.snapPosition, snapPosition)
            this.snapPosition = snapPosition
        } else {
            scrollingCallback()
        }
    }

}
