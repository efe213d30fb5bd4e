/*
 * Places an element directly below the bar with its width matched to the bar's.
 */
package com.soltezo.app.ui.mapv2.ordertracker.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class BarWidthConstraints(
    private val bar: ConstrainedLayoutReference
): Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(anchor = bar.start, margin = 0.dp)
        scope.end.linkTo(anchor = bar.end, margin = 0.dp)
        scope.top.linkTo(anchor = bar.bottom, margin = 0.dp)
        // With start and end at the bar's edges and zero margins, fillToConstraints makes the
        // width exactly equal to the bar's width.
        scope.width = Dimension.fillToConstraints
    }
}
