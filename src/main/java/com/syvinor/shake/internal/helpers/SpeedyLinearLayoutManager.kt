/*
 * Replaces smooth scrolling with a scroller that snaps the target item to the start of the list.
 * The scroll starts after a 500 ms delay, and its speed is derived from the screen density.
 */
package com.syvinor.shake.internal.helpers

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

internal class SpeedyLinearLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView,
                                        state: RecyclerView.State,
                                        position: Int) {
        val topSmoothScroller = TopSmoothScroller(recyclerView.context)
        topSmoothScroller.targetPosition = position
        // The scroll is posted to run 500 ms later, and the state argument is not used.
        recyclerView.postDelayed({ startSmoothScroll(topSmoothScroller) }, 500)
    }

    private class TopSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
        private val MILLISECONDS_PER_INCH = 5000f

        override fun getVerticalSnapPreference(): Int {
            // Aligns the target item's top with the top of the list.
            return SNAP_TO_START
        }

        /**
         * Gives the time per pixel. At 420 dpi, 5000 / 420 is about 11.9 ms per pixel, and a
         * higher value makes the scroll slower. displayMetrics must not be null.
         */
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
            return (MILLISECONDS_PER_INCH
                    / displayMetrics!!.densityDpi)
        }
    }
}
