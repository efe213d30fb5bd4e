/*
 * Pins a badge to the parent's top-start corner and shows it only when the update is new and the
 * shipment is delivered. It is passed as a constrain lambda for a ConstraintLayout child.
 */
package com.soltezo.app.ui.map.ordertracker.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

class ShipmentStatusBadgeConstraint(
    private val isNewUpdate: Boolean,
    private val isDelivered: Boolean
) : (ConstrainScope) -> Unit {
    override fun invoke(childConstraint: ConstrainScope) = childConstraint.run {
        // Negative margins pull the badge slightly past the parent's start and top edges, so it
        // overlaps the corner.
        start.linkTo(parent.start, margin = (-6).dp)
        top.linkTo(parent.top, margin = (-2).dp)
        // The badge is only shown for a new update on a delivered shipment
        visibility = if (isNewUpdate && isDelivered) {
            Visibility.Visible
        } else {
            // Invisible rather than Gone keeps the badge measured, so neighbours do not shift when
            // it hides.
            Visibility.Invisible
        }
    }
}
