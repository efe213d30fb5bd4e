/*
 * Stretches an element from the parent's start to 12dp before the kebab, below the merchant logo.
 */
package com.soltezo.app.ui.mapv2.ordertracker.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

private class KebabConstraints(
    private val kebab: ConstrainedLayoutReference,
    private val merchantLogo: ConstrainedLayoutReference
): Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(anchor = scope.parent.start, margin = 0.dp)
        // The 12dp margin keeps a gap between this element's end and the kebab's start.
        scope.end.linkTo(anchor = kebab.start, margin = 12.dp)
        scope.top.linkTo(anchor = merchantLogo.bottom, margin = 0.dp)
        // Fills whatever width is left between parent start and the 12dp gap.
        scope.width = Dimension.fillToConstraints
    }
}
