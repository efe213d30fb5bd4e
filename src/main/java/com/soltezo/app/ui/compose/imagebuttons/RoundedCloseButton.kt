/*
 * Draws a fixed 40dp close icon on a circular background of a given color, with a localized close
 * description for accessibility, and runs onClick on tap. The icon and background colors default
 * to theme color resources.
 */
package com.soltezo.app.ui.compose.imagebuttons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soltezo.app.R

@Composable
fun RoundedCloseButton(
    modifier: Modifier = Modifier,
    iconColor: Color = colorResource(id = R.color.text_primary),
    backgroundColor: Color = colorResource(id = R.color.background_secondary),
    onClick: () -> Unit) {
    // The background is drawn with RectangleShape but still looks round, because clip(CircleShape)
    // comes before it in the chain. Clickable also comes after clip, so the pressed ripple stays
    // inside the circle.
    Icon(
        painter = painterResource(id = R.drawable.ic_cds_close_32),
        contentDescription = stringResource(id = R.string.description_generic_close),
        modifier = modifier.size(40.dp)
            .clip(CircleShape)
            .background(backgroundColor, shape = RectangleShape)
            .clickable { onClick() },
        tint = iconColor
    )
}
