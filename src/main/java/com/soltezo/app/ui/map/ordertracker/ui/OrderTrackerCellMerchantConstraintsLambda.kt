package com.soltezo.app.ui.map.ordertracker.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Visibility

/**
 * Places the merchant logo between the shipment list's start and the name's start, at the top of
 * the parent; the logo stays laid out but hidden when it should not show.
 */
fun merchantConstraints(
    shipmentList: ConstrainedLayoutReference,
    name: ConstrainedLayoutReference,
    isMerchantLogoVisible: Boolean,
): ConstrainScope.() -> Unit = {
    start.linkTo(shipmentList.start)
    end.linkTo(name.start)
    top.linkTo(parent.top)
    visibility = if (isMerchantLogoVisible) Visibility.Visible else Visibility.Invisible
}
