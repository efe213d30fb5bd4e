/*
 * A composable lambda that draws the confirm arrow drawable with a localized description. It
 * passes Color.Unspecified, so the drawable keeps its own colors.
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
internal val confirmArrowIcon: @Composable () -> Unit = {
    val buttonPadding = Dimens.buttonPadding
    val end: Modifier = Modifier.padding(end = 8.dp)
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_right_confirm),
        contentDescription = stringResource(R.string.description_generic_confirm),
        modifier = end,
        tint = Color.Unspecified,
    )
}
