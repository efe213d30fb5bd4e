/*
 * Supplies a ConstraintLayout constraint block that places an element beside the merchant logo.
 * The element's top and bottom match the logo's, and it stretches horizontally to the shipment
 * list's end edge.
 */
package com.soltezo.app.ui.map.ordertracker.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class MerchantInfoShipmentListConstraints(
    private val merchantLogo: ConstrainedLayoutReference,
    private val shipmentList: ConstrainedLayoutReference,
    private val isMerchantLogoVisible: Boolean
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // When the logo is hidden, the start edge falls back to the shipment list's start, so both
        // horizontal edges align with the list's bounds.
        scope.start.linkTo(
            if (isMerchantLogoVisible) merchantLogo.end else shipmentList.start
        )
        scope.end.linkTo(shipmentList.end)
        scope.top.linkTo(merchantLogo.top)
        scope.bottom.linkTo(merchantLogo.bottom)
        scope.width = Dimension.fillToConstraints
    }
}
