package com.soltezo.app.ui.map.ordertracker.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class MerchantLogoConstraints(
    private val merchantLogo: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        // Sits directly below the referenced logo and, via start, end and fillToConstraints, spans
        // the parent's full width.
        scope.top.linkTo(merchantLogo.bottom)
        scope.width = Dimension.fillToConstraints
    }
}
