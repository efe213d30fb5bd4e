/*
 * A composable lambda that draws the scan-text drawable with a localized description, keeping the
 * drawable's own colors through Color.Unspecified.
 */
package com.soltezo.app.ui.addTrackInfo.v2.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soltezo.app.R
import com.soltezo.app.ui.compose.theme.Dimens

@Suppress("ktlint:standard:function-naming")
internal val scanTextIcon: @Composable () -> Unit = {
    val buttonPadding = Dimens.buttonPadding
    val end: Modifier = Modifier.padding(end = 16.dp)
    Icon(
        painter = painterResource(id = R.drawable.ic_scan_text),
        contentDescription = stringResource(R.string.description_add_track_info_scan_text),
        modifier = end,
        tint = Color.Unspecified,
    )
}
