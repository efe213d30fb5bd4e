/*
 * Draws the 32-unit close drawable as an icon with the localized generic close description,
 * keeping the drawable's own colours because the tint is Color.Unspecified.
 */
package com.soltezo.app.ui.addTrackInfo.v2.amazonflow.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.soltezo.app.R
import androidx.compose.ui.res.stringResource

@Composable
public fun AddTrackInfoAmazonEmailCloseIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_cds_close_32),
        contentDescription = stringResource(R.string.description_generic_close),
        tint = Color.Unspecified,
    )
}
