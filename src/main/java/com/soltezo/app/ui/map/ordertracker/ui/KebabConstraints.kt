/*
 * Places an element below the merchant logo, stretching from the parent's start to 12dp before the
 * kebab reference's start.
 */
package com.soltezo.app.ui.map.ordertracker.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class KebabConstraints(
  private val kebab: ConstrainedLayoutReference,
  private val merchantLogo: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
  override fun invoke(scope: ConstrainScope) {
    scope.start.linkTo(scope.parent.start)
    // The 12dp margin keeps a gap between this element and the kebab element.
    scope.end.linkTo(kebab.start, margin = 12.dp)
    scope.top.linkTo(merchantLogo.bottom)
    // The width follows the links, so it shrinks as the kebab moves.
    scope.width = Dimension.fillToConstraints
  }
}
