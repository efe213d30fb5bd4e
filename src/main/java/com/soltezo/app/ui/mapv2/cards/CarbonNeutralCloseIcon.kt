/*
 * Shows the close-icon drawable in its own colours, because Color.Unspecified applies no tint. A
 * null description means accessibility services skip it.
 */
package com.soltezo.app.ui.mapv2.cards

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.soltezo.app.R

@Composable
fun CarbonNeutralCloseIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_cds_carbon_close),
        contentDescription = null,
        tint = Color.Unspecified,
    )
}
