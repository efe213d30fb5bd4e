/*
 * Runs one of two actions, chosen by classId. A value of 0 fires the model's row-tap callback and
 * returns Unit. Any other value returns the share event's Platform and Page as a map.
 */
package com.soltezo.app.ui.map.ordertracker.ui

import com.soltezo.app.analytics.events.TrackEvent
import java.util.LinkedHashMap

internal class ShipmentTrackerAction(
  private val classId: Int,
  private val target: Any,
) : Function0<Any> {
  override fun invoke(): Any =
    when (classId) {
      // row tapped
      0 -> {
        // A target whose type does not match classId throws ClassCastException here or at the
        // later cast.
        val model = target as TrackerCellModel.ShipmentTrackerModel
        model.callbacks?.rowTappedCallback?.invoke()
        Unit
      }
      // YearInReviewShareCompleted properties
      else -> {
        val evt = target as TrackEvent.YearInReviewShareCompleted
        // LinkedHashMap keeps Platform before Page in iteration order.
        LinkedHashMap<String, Any?>().apply {
          this["Platform"] = evt.platform
          this["Page"] = evt.page
        }
      }
    }
}
