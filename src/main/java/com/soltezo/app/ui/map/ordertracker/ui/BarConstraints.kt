/*
 * Constrains an element to sit directly below the bar and match the bar's width, for use as a
 * ConstraintLayout constrainAs block.
 */
package com.soltezo.app.ui.map.ordertracker.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class BarConstraints(
  private val bar: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
  override fun invoke(scope: ConstrainScope) {
    scope.start.linkTo(bar.start)
    scope.end.linkTo(bar.end)
    scope.top.linkTo(bar.bottom)
    // The width fills the space between the start and end links.
    scope.width = Dimension.fillToConstraints
  }
}
