/*
 * Lays a child on the same top line as statusText, starting 6dp after its end and reaching to the
 * parent's end.
 */
package com.soltezo.app.ui.map.ordertracker.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ShipmentStatusTextConstraint(
    private val statusText: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(childConstraint: ConstrainScope) = childConstraint.run {
        top.linkTo(statusText.top)
        start.linkTo(statusText.end, margin = 6.dp)
        end.linkTo(parent.end)
        // fillToConstraints limits the width to the span from statusText's end plus 6dp to the
        // parent end, so long content cannot run past the parent.
        width = Dimension.fillToConstraints
    }
}
