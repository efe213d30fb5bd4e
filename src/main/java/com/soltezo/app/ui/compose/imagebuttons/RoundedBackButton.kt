/*
 * Draws a round back button: a left chevron on a filled circle, with colors resolved from app
 * resources by default.
 */
package com.soltezo.app.ui.compose.imagebuttons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.soltezo.app.R
import androidx.compose.ui.res.stringResource

@Composable
fun RoundedBackButton(
    modifier: Modifier = Modifier,
    tint: Color = colorResource(R.color.text_primary),
    backgroundColor: Color = colorResource(R.color.background_secondary),
    onClick: () -> Unit
) {
    // The modifier order matters: clipping before background and clickable keeps the fill and the
    // touch ripple inside the circle. The padding afterward shrinks the icon's area from 40dp to
    // 16dp tall (40 minus 12 twice) and 10dp wide (40 minus 12 and 18). Because the end padding is
    // larger, the chevron sits slightly left of center.
    val myModifier = modifier
        .size(40.dp)
        .clip(CircleShape)
        .background(backgroundColor)
        .clickable {
            onClick()
        }
        .padding(vertical = 12.dp)
        .padding(start = 12.dp, end = 18.dp)
    Icon(
        painter = painterResource(id = R.drawable.ic_cds_chevron_left),
        contentDescription = stringResource(id = R.string.back_button),
        tint = tint,
        modifier = myModifier,
    )
}
