/*
 * Constrains the merchant name to run from the logo's end, or from the bar's start when the logo
 * is hidden, to the bar's end.
 */
package com.soltezo.app.ui.map.ordertracker.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class MerchantNameConstraints(
  private val merchantLogo: ConstrainedLayoutReference,
  private val bar: ConstrainedLayoutReference,
  private val isMerchantLogoVisible: Boolean,
) : Function1<ConstrainScope, Unit> {
  override fun invoke(scope: ConstrainScope) {
    // Without a visible logo the name starts at the bar's start
    scope.start.linkTo(
      if (isMerchantLogoVisible) merchantLogo.end else bar.start,
    )
    scope.end.linkTo(bar.end)
    // Linking both top and bottom to the logo centers the name on the logo's row, and this happens
    // even when the logo is hidden.
    scope.top.linkTo(merchantLogo.top)
    scope.bottom.linkTo(merchantLogo.bottom)
    // The width fills the space between the start and end links, so long names are limited to that
    // width.
    scope.width = Dimension.fillToConstraints
  }
}
