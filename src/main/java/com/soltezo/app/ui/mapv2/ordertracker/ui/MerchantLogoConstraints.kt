/*
 * Stretches an element across the bar's width and centres it vertically on the merchant logo.
 */
package com.soltezo.app.ui.mapv2.ordertracker.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class MerchantLogoConstraints(
    private val merchantLogo: ConstrainedLayoutReference,
    private val bar: ConstrainedLayoutReference,
    private val isMerchantLogoVisible: Boolean
): Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        // When the logo is visible the element starts after it; otherwise it starts at the bar's
        // start and takes the logo's horizontal space.
        scope.start.linkTo(
            anchor = if (isMerchantLogoVisible) merchantLogo.end else bar.start,
            margin = 0.dp
        )
        scope.end.linkTo(anchor = bar.end, margin = 0.dp)
        scope.top.linkTo(anchor = merchantLogo.top, margin = 0.dp)
        // Top and bottom both link to the logo, which centres the element on the logo's height.
        scope.bottom.linkTo(anchor = merchantLogo.bottom, margin = 0.dp)
        scope.width = Dimension.fillToConstraints
    }
}
