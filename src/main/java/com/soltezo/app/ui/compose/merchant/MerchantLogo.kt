package com.soltezo.app.ui.compose.merchant

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.soltezo.app.R
import com.soltezo.app.ui.compose.common.RouteImage

/**
 * A composable to display the merchant's logo.
 *
 * @param modifier The modifier to be applied to the logo.
 * @param merchantLogoUrl The URL of the merchant's logo.
 * @param size The size of the logo.
 * @param showBorder Whether to show a border around the logo.
 */
@Composable
fun MerchantLogo(
    modifier: Modifier = Modifier,
    merchantLogoUrl: String,
    size: Dp,
    showBorder: Boolean = false,
) {
    // Size is set before the clip so the circle is cut from the full size, and both the image and
    // the empty placeholder show as the same circle.
    val defaultModifier =
        modifier
            .size(size)
            .clip(CircleShape)
    val combinedModifier =
        if (showBorder) {
            // The border uses the same CircleShape so it follows the clipped outline.
            defaultModifier
                .border(
                    border = BorderStroke(
                        width = 0.5.dp,
                        color = colorResource(R.color.separator)
                    ),
                    shape = CircleShape
                )
        } else {
            defaultModifier
        }

    // An empty URL still draws a sized Box, so the layout keeps the logo's space.
    if (merchantLogoUrl.isNotEmpty()) {
        RouteImage(
            modifier = combinedModifier,
            data = merchantLogoUrl
        )
    } else {
        Box(modifier = combinedModifier)
    }
}
