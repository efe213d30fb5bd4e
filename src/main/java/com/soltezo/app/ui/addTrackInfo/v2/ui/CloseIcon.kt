/*
 * A composable lambda that draws the close drawable with a localized description.
 * Color.Unspecified leaves the drawable's own colors untinted, so it shows as drawn.
 */
package com.soltezo.app.ui.addTrackInfo.v2.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.soltezo.app.R

@Suppress("ktlint:standard:function-naming")
internal val closeIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_cds_close_32),
        contentDescription = stringResource(R.string.description_generic_close),
        tint = Color.Unspecified,
    )
}
