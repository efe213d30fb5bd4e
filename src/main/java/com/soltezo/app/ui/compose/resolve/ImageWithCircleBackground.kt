/*
 * Draws caller-supplied content centered inside a fixed-size circle with a filled background and a
 * thin border. The caller's modifier comes first, followed by the size, the circular clip, the
 * background and a 0.5 dp border. The content runs in a Column that is centered both ways.
 */
package com.soltezo.app.ui.compose.resolve

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.soltezo.app.R

@Composable
fun ImageWithCircleBackground(
    modifier: Modifier = Modifier,
    size: Dp = 47.dp,
    backgroundColor: Color = colorResource(R.color.white),
    borderColor: Color = colorResource(R.color.separator).copy(alpha = 0.7f),
    imageContent: @Composable ColumnScope.() -> Unit
) {
    // Clipping before the background and border cuts off anything the content draws outside the
    // circle, and the border is drawn over the background.
    Column(
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .background(
                color = backgroundColor,
                shape = CircleShape
            )
            .border(
                width = 0.5.dp,
                color = borderColor,
                shape = CircleShape
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Several children stack vertically and are centered as one group.
        imageContent()
    }
}
