/*
 * Places a wrap-content child just after the statusAnimation reference, centred vertically on it.
 */
package com.soltezo.app.ui.map.ordertracker.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ShipmentStatusWrapConstraint(
    private val statusAnimation: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(childConstraint: ConstrainScope) = childConstraint.run {
        // The -2dp margin makes the child overlap statusAnimation's end by 2dp instead of leaving
        // a gap.
        start.linkTo(statusAnimation.end, margin = (-2).dp)
        width = Dimension.wrapContent
        // Bias 0.5 centres the child between statusAnimation's top and bottom, and a taller child
        // overflows both edges equally.
        linkTo(top = statusAnimation.top, bottom = statusAnimation.bottom, bias = 0.5f)
    }
}
