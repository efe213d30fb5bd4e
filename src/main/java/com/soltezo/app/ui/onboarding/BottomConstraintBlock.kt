/*
 * Pins a composable to the bottom of its parent, centred horizontally between the parent's side
 * edges.
 */
package com.soltezo.app.ui.onboarding

import androidx.constraintlayout.compose.ConstrainScope

/**
 * One shared stateless instance serves every caller.
 */
internal object BottomConstraintBlock : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        constraint.start.linkTo(constraint.parent.start)
        constraint.end.linkTo(constraint.parent.end)
        constraint.bottom.linkTo(constraint.parent.bottom)
    }
}
