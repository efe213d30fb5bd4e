/*
 * Draws a 32dp circular close button with a tinted close icon centred inside, and calls
 * handleClose when tapped.
 */
package com.soltezo.app.ui.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soltezo.app.R

/**
 * Default colours come from colour resources and apply only when the caller omits them; the
 * caller's modifier comes before the fixed size, clip and click handling.
 */
@Composable
fun SubscriptionCloseButton(
    handleClose: () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color = colorResource(R.color.button_tertiary),
    contentColor: Color = colorResource(R.color.text_secondary)
) {
    // Clipping to CircleShape before background and clickable cuts the rectangular fill and the
    // click ripple to the circle.
    Box(
        modifier = modifier
            .size(size = 32.dp)
            .clip(shape = CircleShape)
            .background(
                color = containerColor,
                shape = RectangleShape
            )
            .clickable(onClick = handleClose),
        contentAlignment = Alignment.Center
    ) {
        // Icon is 12dp and is announced with the close string for accessibility.
        Icon(
            painter = painterResource(id = R.drawable.ic_cds_close),
            contentDescription = stringResource(R.string.close),
            modifier = Modifier.size(12.dp),
            tint = contentColor
        )
    }
}
