/*
 * Pins a composable to its constraint-layout parent's top-end corner, setting no size of its own.
 */
package com.soltezo.app.ui.orderHistory

import androidx.constraintlayout.compose.ConstrainScope

object MainOrderDataKebabConstraints : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        scope.top.linkTo(parent.top)
        scope.end.linkTo(parent.end)
    }
}
