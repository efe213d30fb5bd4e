/*
 * Holds two ConstraintLayout constraint blocks. The first stretches an element across the parent's
 * full width, directly below the merchantLogo reference. The second pins a row between bar's start
 * and name's start at the parent's top, and its visibility follows the logo flag.
 */
package com.soltezo.app.ui.map.ordertracker.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

internal class MerchantLogoConstraints(
    private val merchantLogo: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(merchantLogo.bottom)
        // fillToConstraints sizes the width to the gap between the parent's start and end links.
        scope.width = Dimension.fillToConstraints
    }
}

internal class MerchantLogoRowConstraints(
  private val bar: ConstrainedLayoutReference,
  private val name: ConstrainedLayoutReference,
  private val isMerchantLogoVisible: Boolean,
) : Function1<ConstrainScope, Unit> {
  override fun invoke(scope: ConstrainScope) {
    scope.start.linkTo(bar.start)
    scope.end.linkTo(name.start)
    scope.top.linkTo(scope.parent.top)
    // Invisible rather than Gone keeps the element's measured space, so constraints anchored to it
    // still resolve to the same positions.
    scope.visibility =
      if (isMerchantLogoVisible) Visibility.Visible else Visibility.Invisible
  }
}
