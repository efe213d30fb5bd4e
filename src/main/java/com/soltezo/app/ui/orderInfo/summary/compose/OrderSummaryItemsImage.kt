/*
 * Shows the ic_cds_route_logo_square drawable through ResItemImage, passing the primary_accent
 * colour and 12 dp padding, with no receiver scope.
 */
package com.soltezo.app.ui.orderInfo.summary.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.soltezo.app.R

@Composable
fun OrderSummaryItemsImage() {
    ResItemImage(
        resId = R.drawable.ic_cds_route_logo_square,
        color = colorResource(R.color.primary_accent),
        padding = 12.dp,
    )
}
