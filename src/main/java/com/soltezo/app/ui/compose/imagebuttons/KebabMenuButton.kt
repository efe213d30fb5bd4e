/*
 * Draws the kebab icon as a tappable button of a given square size and tint that runs onClick on
 * tap; it has no accessibility label.
 */
package com.soltezo.app.ui.compose.imagebuttons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.soltezo.app.R

@Composable
fun KebabMenuButton(
    modifier: Modifier = Modifier,
    size: Dp = 32.dp,
    tint: Color = colorResource(R.color.text_primary),
    onClick: () ->Unit
    ) {
    // The order of the modifiers matters: clickable comes after size, so the whole square accepts
    // taps, and the vertical padding comes last, so it only shrinks the drawn icon. At the default
    // 32dp, the icon fits a 32 by 18dp area.
    Icon(
        painter = painterResource(id = R.drawable.ic_cds_kebab),
        contentDescription = null,
        modifier = modifier.size(size)
            .clickable { onClick() }
            .padding(vertical = 7.dp),
        tint = tint)
}
