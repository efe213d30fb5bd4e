package com.soltezo.app.ui.orderHistory

import androidx.constraintlayout.compose.ConstrainScope

object OrderHistoryCellContentKtMerchantTitleAndContextualInfo1111 : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        // Centred in the parent, first vertically, then horizontally.
        scope.linkTo(parent.top, parent.bottom)
        val parent1 = scope.parent
        scope.linkTo(parent1.start, parent1.end)
    }
}
