/*
 * Pins a composable to the top of its parent, centred horizontally between the parent's side
 * edges.
 */
package com.soltezo.app.ui.onboarding

import androidx.constraintlayout.compose.ConstrainScope

internal object TopConstraintBlock : (ConstrainScope) -> Unit {

    override fun invoke(constraint: ConstrainScope) {
        constraint.start.linkTo(constraint.parent.start)
        constraint.end.linkTo(constraint.parent.end)
        constraint.top.linkTo(constraint.parent.top)
    }
}
