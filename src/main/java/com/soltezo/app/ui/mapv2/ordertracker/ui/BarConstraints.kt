/*
 * Constrains an element to span from the bar's start to the name's start at the parent's top, and
 * shows it only when the merchant logo is visible.
 */
package com.soltezo.app.ui.mapv2.ordertracker.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Visibility

private class BarConstraints(
    private val bar: ConstrainedLayoutReference,
    private val name: ConstrainedLayoutReference,
    private val isMerchantLogoVisible: Boolean
): Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(anchor = bar.start, margin = 0.dp)
        scope.end.linkTo(anchor = name.start, margin = 0.dp)
        scope.top.linkTo(anchor = scope.parent.top, margin = 0.dp)
        // Invisible, unlike Gone, keeps the element's measured space, so neighbours linked to it
        // keep their positions.
        scope.visibility = if (
            isMerchantLogoVisible
        ) Visibility.Visible else Visibility.Invisible
    }
}
