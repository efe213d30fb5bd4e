/*
 * Pins an element to the parent's end edge and centers it vertically on the bar by linking both
 * its top and bottom.
 */
package com.soltezo.app.ui.map.ordertracker.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BarOverlayConstraints(
  private val bar: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
  override fun invoke(scope: ConstrainScope) {
    scope.end.linkTo(scope.parent.end)
    scope.top.linkTo(bar.top)
    scope.bottom.linkTo(bar.bottom)
  }
}
