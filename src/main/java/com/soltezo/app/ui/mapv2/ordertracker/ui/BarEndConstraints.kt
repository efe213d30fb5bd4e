/*
 * Pins an element to the parent's end edge and centres it vertically within the bar's height.
 */
package com.soltezo.app.ui.mapv2.ordertracker.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class BarEndConstraints(
    private val bar: ConstrainedLayoutReference
): Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(
            anchor = scope.parent.end,
            margin = 0.dp
        )
        // Linking both top and bottom to the bar with no margins centres the element between those
        // edges.
        scope.top.linkTo(bar.top)
        scope.bottom.linkTo(bar.bottom)
    }
}
