package com.soltezo.app.ui.compose.order

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.soltezo.app.R

/**
 * A composable that displays a circle with text in its center.
 *
 * @param text The text to display in the center of the circle.
 * @param modifier Modifier instance for layout customization.
 * @param backgroundColor The background color of the circle.
 * @param borderWidth The width of the circle's border.
 * @param borderColor The color of the circle's border.
 * @param size The size of the circle.
 */
@Composable
fun CircleWithText(
    text: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = colorResource(R.color.background_secondary),
    borderWidth: Dp = 2.dp,
    borderColor: Color = colorResource(R.color.background_primary),
    size: Dp = 22.dp
) {
    // Background comes before border in the chain, so the border is drawn on top of the fill. By
    // default this gives a 22dp circle with a 2dp ring.
    Box(
        modifier = modifier
            .background(
                color = backgroundColor,
                shape = CircleShape
            )
            .border(
                width = borderWidth,
                color = borderColor,
                shape = CircleShape
            )
            .height(size)
            .width(size),
        contentAlignment = Alignment.TopStart
    ) {
        // Modifier.align(Alignment.Center) overrides the Box's TopStart alignment, so the text is
        // always centred in the circle whatever contentAlignment says.
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            color = colorResource(R.color.text_primary),
            style = MaterialTheme.typography.labelMedium,
            textAlign = TextAlign.Center
        )
    }
}
