/*
 * Shows an item image as a rounded card. When quantity is above one, it also draws two blank cards
 * stacked behind the image and a circular count badge over its top-right corner. The outer Box
 * aligns every child to its bottom-start, so all layers share a bottom-left anchor, and paddings
 * step each later layer right and up over the earlier ones.
 */
package com.soltezo.app.ui.compose.resolve

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.soltezo.app.R
import com.soltezo.app.ui.compose.common.RouteImage
import com.soltezo.app.ui.compose.order.CircleWithText

@Composable
fun ResolveItemImageAndQuantityBadgeStack(
    imageUrl: String,
    imageSize: Dp = 58.dp,
    quantity: Int = 1,
) {

    // This value is used for the outer padding and for the image's top and end padding, so the 28
    // dp badge overhangs the image corner, which lies 9 dp inside the badge's outer edges.
    val offset = 9.dp
    val cornerClip = 6.dp

    Box(
        contentAlignment = Alignment.BottomStart,
        modifier = Modifier
            .padding(
                start = if (quantity > 1) offset else 0.dp,
                bottom = if (quantity > 1) offset else 0.dp,
            )
    ) {
        // Stacked cards drawn behind the image when there is more than one item
        if (quantity > 1) {
            // The inner Box is padded 8 dp at start and bottom, so the layers sit 0, 4 and 8 dp
            // from the anchor: this card, the next card, then the image.
            StackItem(
                cornerClip = cornerClip,
                size = imageSize,
            )
            StackItem(
                cornerClip = cornerClip,
                size = imageSize,
                modifier = Modifier
                    .padding(
                        start = 4.dp,
                        bottom = 4.dp
                    )
            )
        }

        // At the default 58 dp size, this Box measures 8 + 58 + 9 = 75 dp wide and 1 + 9 + 58 + 8
        // = 76 dp tall.
        Box(
            contentAlignment = Alignment.TopEnd,
            modifier = Modifier
                .padding(
                    start = 8.dp,
                    top = 1.dp,
                    bottom = 8.dp
                )
        ) {
            // The shadow is applied before the clip, so it falls outside the rounded shape instead
            // of being cut away.
            RouteImage(
                data = imageUrl,
                crossFade = true,
                modifier = Modifier
                    .padding(top = offset, end = offset)
                    .size(imageSize)
                    .shadow(
                        elevation = 5.dp,
                        shape = RoundedCornerShape(cornerClip)
                    )
                    .clip(RoundedCornerShape(cornerClip))
                    .background(color = colorResource(R.color.background_primary))
                    .border(
                        1.dp,
                        colorResource(R.color.background_primary),
                        RoundedCornerShape(cornerClip)
                    ),
            )

            // The badge is drawn after the image, so it sits on top of it.
            if (quantity > 1) {
                CircleWithText(
                    text = quantity.toString(),
                    size = 28.dp,
                )
            }
        }
    }
}

@Composable
fun StackItem(
    cornerClip: Dp,
    size: Dp,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .size(size)
            .shadow(
                elevation = 5.dp,
                shape = RoundedCornerShape(cornerClip)
            )
            .clip(RoundedCornerShape(cornerClip))
            .background(color = colorResource(R.color.background_secondary))
            .border(
                width = 1.dp,
                color = colorResource(R.color.background_primary),
                shape = RoundedCornerShape(cornerClip)
            )
    )
}
