/*
 * Places the sign-in button along the parent's top, ending 12 dp before the kebab's start, with
 * its height wrapping its content.
 */
package com.soltezo.app.ui.orderHistory

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class MainOrderDataSignInButtonConstraints(
    @JvmField val kebab: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        // The kebab must be a reference from the same constraint layout, so the button sits beside
        // it.
        scope.end.linkTo(kebab.start, 12.dp)
        scope.height = Dimension.wrapContent
    }
}
