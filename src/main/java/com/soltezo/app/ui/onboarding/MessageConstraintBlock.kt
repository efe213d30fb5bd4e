/*
 * Fills the vertical gap between the header's bottom and the message-and-button block's top,
 * centred horizontally within the parent.
 */
package com.soltezo.app.ui.onboarding

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class MessageConstraintBlock(
    private val header: ConstrainedLayoutReference,
    private val messageAndButton: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        constraint.start.linkTo(constraint.parent.start)
        constraint.end.linkTo(constraint.parent.end)
        // With both vertical links set, the default bias centres it inside that gap.
        constraint.top.linkTo(header.bottom)
        constraint.bottom.linkTo(messageAndButton.top)
    }
}
