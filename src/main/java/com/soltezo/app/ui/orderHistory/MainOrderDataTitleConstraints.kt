/*
 * Constrains the title to the parent's top-start and stretches it to whichever control sits at its
 * end, keeping a 12 dp gap before that control.
 */
package com.soltezo.app.ui.orderHistory

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class MainOrderDataTitleConstraints(
    @JvmField val signInButton: ConstrainedLayoutReference,
    @JvmField val kebab: ConstrainedLayoutReference,
    @JvmField val isSignInButtonVisible: Boolean
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        scope.top.linkTo(parent.top)
        scope.start.linkTo(parent.start)
        // End at the sign-in button when it is shown, otherwise at the kebab menu
        val endAnchor = (if (isSignInButtonVisible) signInButton else kebab).start
        scope.end.linkTo(endAnchor, 12.dp)
        // fillToConstraints makes the width span from the parent's start to the chosen anchor, so
        // long titles stop short of the button or kebab.
        scope.width = Dimension.fillToConstraints
    }
}
