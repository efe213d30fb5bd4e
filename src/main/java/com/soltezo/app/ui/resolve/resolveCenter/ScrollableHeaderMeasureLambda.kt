/*
 * Runs on every global positioning of the header, writing to holders shared with
 * ScrollableHeaderItemLambda.
 */
package com.soltezo.app.ui.resolve.resolveCenter

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import kotlin.jvm.internal.Ref

/** Records the header height once and its top and bottom position in the window on every layout. */
class ScrollableHeaderMeasureLambda(private val scrollableHeaderHeight: Ref.FloatRef,
                                    private val scrollableHeaderTopPosition: MutableState<Float>,
                                    private val scrollableHeaderBottomPosition: MutableState<Float>) : Function1<LayoutCoordinates, Unit> {
  override fun invoke(coordinates: LayoutCoordinates) {
    // Float.MAX_VALUE marks the height as unmeasured, so only the first layout sets it: a header
    // first laid out at 600 keeps 600 even if it later shrinks.
    if(scrollableHeaderHeight.element == Float.MAX_VALUE) {
      scrollableHeaderHeight.element = coordinates.size.height.toFloat()
    }

    scrollableHeaderTopPosition.value = coordinates.localToWindow(Offset.Zero).y
    // Uses the live size, not the stored height: a top of 120 and a height of 600 give 720.
    scrollableHeaderBottomPosition.value = coordinates.localToWindow(Offset.Zero).y + coordinates.size.height
  }
}
