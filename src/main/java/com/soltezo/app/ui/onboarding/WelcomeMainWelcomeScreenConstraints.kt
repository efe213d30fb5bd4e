package com.soltezo.app.ui.onboarding

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Places the welcome screen content between the header and the message with buttons. */
class WelcomeMainWelcomeScreenConstraints(
    val header: ConstrainedLayoutReference,
    val messageAndButton: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    /**
     * Horizontally the content spans the parent. Vertically it fills the gap between the header's
     * bottom and the buttons' top, and is centred there by default bias.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(header.bottom)
        scope.bottom.linkTo(messageAndButton.top)
    }
}
