/*
 * SwipeRefreshLayout that gives up a gesture once it has moved sideways past the touch slop, so
 * children can take horizontal drags; every other case uses the standard pull-to-refresh
 * interception.
 */
package com.soltezo.app.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

class RouteSwipeToRefresh(context: Context, attrs: AttributeSet?) :
    SwipeRefreshLayout(context, attrs) {
    private var mPrevX = 0f
    /**
     * Touch slop in pixels, scaled for the current display.
     */
    private val mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Stores the x where the gesture began, so each later move is measured from that
                // start point rather than from the previous move.
                mPrevX = MotionEvent.obtain(event).x
            }

            MotionEvent.ACTION_MOVE -> {
                val eventX = event.x
                // With a slop of 16, moving from x 100 to x 120 gives xDiff 20 and returns false,
                // while moving to x 110 falls through to super.
                val xDiff = abs(eventX - mPrevX)

                // Horizontal drags are left to the children
                if (xDiff > mTouchSlop) {
                    return false
                }
            }
        }

        return super.onInterceptTouchEvent(event)
    }
}
