package com.soltezo.app.ui.orderHistory

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class MainOrderDataLineItemsConstraints(
    @JvmField val titleAndMessage: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        // Centred between the parent edges, then stretched by fillToConstraints to the full width
        // below titleAndMessage.
        scope.linkTo(parent.start, parent.end)
        scope.top.linkTo(titleAndMessage.bottom)
        scope.width = Dimension.fillToConstraints
    }
}
