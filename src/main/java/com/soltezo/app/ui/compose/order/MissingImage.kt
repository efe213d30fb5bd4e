/*
 * Draws a placeholder for an absent picture: a 16 dp no-image icon, tinted with the tertiary text
 * color and centered in a 32 dp tile on the elevated background with 6 dp rounded corners.
 */
package com.soltezo.app.ui.compose.order

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.soltezo.app.R

@Composable
fun MissingImage(modifier: Modifier = Modifier) {
    val icon = painterResource(R.drawable.ic_cds_no_image)
    val iconTint = colorResource(R.color.text_tertiary)

    // Modifier order matters here. Clip comes first, so the square background is cut to the
    // rounded corners. Padding comes before size, so the 16 dp icon gains 8 dp on each side,
    // giving a 32 dp tile. SrcIn keeps the icon's alpha outline but replaces its colors with the
    // tint. A null description marks the image as decorative for accessibility.
    Image(
        painter = icon,
        contentDescription = null,
        modifier = modifier
            .clip(RoundedCornerShape(6.dp))
            .background(colorResource(R.color.background_elevated), RectangleShape)
            .padding(8.dp)
            .size(16.dp),
        colorFilter = ColorFilter.tint(
            color = Color(iconTint.value),
            blendMode = BlendMode.SrcIn
        )
    )
}
