/*
 * Stretches a child over the exact bounds of the statusAnimation reference. It uses the opposite
 * visibility rule to ShipmentStatusBadgeConstraint, so for the same flags exactly one of the two
 * is visible.
 */
package com.soltezo.app.ui.map.ordertracker.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

class ShipmentStatusFillConstraint(
    private val statusAnimation: ConstrainedLayoutReference,
    private val isNewUpdate: Boolean,
    private val isDelivered: Boolean
) : (ConstrainScope) -> Unit {
    override fun invoke(childConstraint: ConstrainScope) = childConstraint.run {
        start.linkTo(statusAnimation.start)
        end.linkTo(statusAnimation.end)
        top.linkTo(statusAnimation.top)
        bottom.linkTo(statusAnimation.bottom)
        // With all four edges linked, fillToConstraints makes the size match statusAnimation: a
        // 40dp by 40dp animation gives a 40dp by 40dp child.
        width = Dimension.fillToConstraints
        height = Dimension.fillToConstraints
        // This is hidden only when both flags are true, which is exactly when the badge shows.
        visibility = if (isNewUpdate && isDelivered) {
            Visibility.Invisible
        } else {
            Visibility.Visible
        }
    }
}
