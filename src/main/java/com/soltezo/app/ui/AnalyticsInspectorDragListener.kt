/*
 * Moves the analytics inspector panel vertically with the finger while a touch is moving.
 */
package com.soltezo.app.ui

import android.view.MotionEvent
import android.view.View

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
internal class AnalyticsInspectorDragListener(
    private val activity: MainActivity
) : View.OnTouchListener {
  override fun onTouch(v: View, event: MotionEvent): Boolean {
    if (event.action == MotionEvent.ACTION_MOVE) {
      // The panel's y becomes the touch's raw screen Y minus the drag bar's measured height, so
      // its top sits one bar height above the finger.
      this.activity.binding.analyticsInspectorLayout.root.y =
          event.rawY - this.activity.binding.analyticsInspectorLayout.dragBar.measuredHeight
    }
    return true
  }
}
