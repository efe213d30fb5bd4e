package com.syvinor.shake.internal

import android.app.Activity
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.syvinor.shake.internal.domain.models.TouchEvent
import com.syvinor.shake.internal.utils.DateUtils2
import java.util.concurrent.CopyOnWriteArrayList

/** Records taps: the view under the finger, named by its text, id or class. */
internal class TouchTracker {
    val touchEvents = CopyOnWriteArrayList<TouchEvent>()
    var lastTouchEvent: TouchEvent? = null
        private set
    var crashTouchEvent: TouchEvent? = null
    private var tracking = true

    fun startTracking() {
        tracking = true
    }

    fun stopTracking() {
        tracking = false
    }

    fun track(event: MotionEvent, activity: Activity) {
        if (!tracking) return
        val view = findView(activity.window.decorView, event.rawX.toInt(), event.rawY.toInt()) ?: return
        val touchEvent = TouchEvent().apply {
            className = view.javaClass.simpleName
            touchType = "tap"
            timestamp = DateUtils2.currentTimestamp()
            val text = (view as? TextView)?.text?.toString()
            if (!text.isNullOrEmpty()) {
                property = text
                propertyType = TouchEvent.PropertyType.TEXT
            } else if (view.id != View.NO_ID) {
                property = try { view.resources.getResourceEntryName(view.id) } catch (e: Exception) { view.id.toString() }
                propertyType = TouchEvent.PropertyType.ID
            } else {
                property = view.javaClass.name
                propertyType = TouchEvent.PropertyType.CLASS
            }
        }
        lastTouchEvent = touchEvent
        touchEvents.add(touchEvent)
    }

    private fun findView(view: View, x: Int, y: Int): View? {
        val bounds = Rect()
        if (view.visibility != View.VISIBLE || !view.getGlobalVisibleRect(bounds) || !bounds.contains(x, y)) return null
        if (view is ViewGroup) {
            for (i in view.childCount - 1 downTo 0) {
                findView(view.getChildAt(i), x, y)?.let { return it }
            }
        }
        return if (view.isClickable || view is TextView) view else null
    }
}
