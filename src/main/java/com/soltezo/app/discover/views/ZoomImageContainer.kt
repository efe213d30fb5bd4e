/*
 * Lets a two-finger gesture zoom and drag a copy of an image above the layout. Once a second
 * pointer goes down, interception starts: the copy is shown, the original is hidden, and
 * onTouchEvent feeds the pinch and pan detectors that scale and move the copy and fade in the
 * helper view. When a pointer lifts, the copy animates back to startX/startY at scale 1 and the
 * helper fades out. After that animation the copy and helper references are cleared and the
 * original is shown, so callers must set imageCopy, originalViewHandle and transparencyHelper
 * before each gesture.
 */
package com.soltezo.app.discover.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import kotlin.math.abs

class ZoomImageContainer : FrameLayout {

    private val pinchDetector: ScaleGestureDetector
    private val panGestureDetector: GestureDetector

    private val pinchGestureListener = object: ScaleGestureDetector.OnScaleGestureListener {
        /**
         * # On start some work
         * - make ZoomImage child visible
         */
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            imageCopy?.visibility = View.VISIBLE
            return true
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Returning false below keeps the detector from resetting its reference span, so
            // scaleFactor stays relative to the span at gesture start rather than to the previous
            // event.
            imageCopy?.scaleX = detector.scaleFactor
            imageCopy?.scaleY = detector.scaleFactor
            // Maps scale to alpha: a factor of 2.5 gives (2.5 - 1) / 3 = 0.5, and 4 gives 1.
            transparencyHelper?.alpha = (detector.scaleFactor - 1) / 3 * 100 / 100f
            return false
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
        }
    }

    private val panGestureListener = object: SimpleOnGestureListenerCompat() {
        /**
         * # On pan, move imageCopy by the same distance
         */
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {

            if (imageCopy != null) {

                // Ignore large jumps between scroll events
                if(abs(distanceX) < 100 && abs(distanceY) < 100) {
                    imageCopy?.also { view ->
                        view.x = view.x - distanceX
                        view.y = view.y - distanceY
                    }
                }
            }

            return super.onScroll(e1, e2, distanceX, distanceY)
        }
    }

    /**
     * True while this container intercepts touches. It is set when a second pointer goes down and
     * cleared when a pointer or the last finger lifts.
     */
    var handling: Boolean = false

    var startX: Float = 0f
    var startY: Float = 0f

    val firstDownEvents: ArrayList<MotionEvent> = arrayListOf()

    var imageCopy: ImageView? = null

    var originalViewHandle: View? = null

    var transparencyHelper: View? = null

    /**
     * on init:
     * - clip nothing
     * - create handlers for pinch & pan gestures
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        clipChildren = false

        pinchDetector = ScaleGestureDetector(context, pinchGestureListener)
        panGestureDetector = GestureDetector(context, panGestureListener)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            when (it.action) {
                MotionEvent.ACTION_DOWN, 261, MotionEvent.ACTION_POINTER_DOWN -> {
                    firstDownEvents.add(it)
                    // Starts handling when two pointers are down or the first pointer has id 1.
                    if (it.pointerCount == 2 || it.getPointerId(0) == 1) {
                        handling = true
                        imageCopy?.visibility = View.VISIBLE
                        originalViewHandle?.visibility = View.INVISIBLE
                        imageCopy?.invalidate()
                    }
                }
                MotionEvent.ACTION_POINTER_UP, 262, MotionEvent.ACTION_UP -> {
                    firstDownEvents.clear()
                    handling = false
                }
            }
        }
        // Returning true takes the rest of the gesture from the children and routes it to
        // onTouchEvent.
        return handling
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        pinchDetector.onTouchEvent(event)
        panGestureDetector.onTouchEvent(event)
        val pointerUp = event.action == MotionEvent.ACTION_POINTER_UP || event.action == 262
        // On a pointer lift, the copy animates back to its start position and scale over 100 ms
        // while the helper fades out in parallel.
        if(pointerUp) {
            handling = false
            imageCopy?.apply {
                animate()
                    .x(startX)
                    .y(startY)
                    .scaleY(1f)
                    .scaleX(1f)
                    .setDuration(100L).setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            // Cleanup runs only after the animation ends, so the copy stays
                            // visible on its way back. The dropped references must be set again
                            // for the next gesture.
                            imageCopy?.visibility = View.GONE
                            firstDownEvents.clear()
                            handling = false
                            imageCopy = null
                            transparencyHelper = null
                            originalViewHandle?.visibility = View.VISIBLE
                        }
                    })
                    .start()
            }
            transparencyHelper?.animate()?.alpha(0f)?.setDuration(100L)?.start()
        }
        return false
    }
}
