/*
 * Centres a composable on both axes of its parent by linking each pair of opposite edges.
 */
package com.soltezo.app.ui.orderHistory

import androidx.constraintlayout.compose.ConstrainScope

object MerchantTitleAndContextualInfoConstraints : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        scope.linkTo(parent.top, parent.bottom)
        scope.linkTo(parent.start, parent.end)
    }
}
