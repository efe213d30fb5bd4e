package com.soltezo.app.ui.compose.order

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.soltezo.app.R
import com.soltezo.app.ui.compose.common.RouteImage

/**
 * A composable that displays an item image with an optional quantity badge.
 *
 * @param imageUrl The URL of the item image to be displayed.
 * @param modifier Modifier instance for layout customization.
 * @param size The size of the item image.
 * @param quantity The quantity of the item, displayed as a badge if greater than 1.
 */
@Composable
fun ItemImageAndQuantityBadge(
    imageUrl: String,
    modifier: Modifier = Modifier,
    size: Dp = 66.dp,
    quantity: Int = 1
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopEnd
    ) {
        // The 11dp top and end padding is half of the badge's default 22dp size, so the TopEnd
        // badge's centre sits on the image's top-right corner. With the default 66dp the whole box
        // is 77dp square. The background comes after the clip, so its fill keeps the rounded
        // corners.
        RouteImage(
            data = imageUrl,
            crossFade = true,
            modifier = Modifier
                .padding(top = 11.dp, end = 11.dp)
                .size(size)
                .clip(RoundedCornerShape(8.dp))
                .background(
                    color = colorResource(R.color.background_primary),
                    shape = RectangleShape
                )
        )

        // A quantity of 1, 0 or less shows no badge.
        if (quantity > 1) {
            CircleWithText(text = quantity.toString())
        }
    }
}
