@file:OptIn(ExperimentalMaterial3Api::class)

package com.soltezo.app.ui.compose.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RichTooltip
import androidx.compose.material3.RichTooltipColors
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider
import com.soltezo.app.R

/**
 * CDSTooltip is a reusable tooltip component built on Compose Material 3's TooltipBox and RichTooltip.
 *
 * The provided tooltip shows a title and description attached to the content
 *
 * The position is calculated to not be hidden off screen.
 *
 * @param title The title displayed at the top of the tooltip.
 * @param description The description text displayed below the title.
 * @param state The TooltipState that controls visibility and persistence of the tooltip.
 * @param spacing The spacing between the anchor composable and the tooltip.
 * @param content The anchor composable to which the tooltip will be attached.
 */
@Composable
fun CDSTooltip(
    title: String,
    description: String,
    state: TooltipState,
    spacing: Dp = 4.dp,
    content: @Composable () -> Unit
) {
    // Converted to whole pixels once, because calculatePosition works only in integer pixel
    // coordinates.
    val tooltipSpacing = LocalDensity.current.run { spacing.roundToPx() }
    TooltipBox(
        positionProvider = object : PopupPositionProvider {
            var maxX = 0
            var maxY = 0

            // Calculate tooltip position. This has to be specifically done so it is not hidden off screen
            // Default is above the anchor
            override fun calculatePosition(
                anchorBounds: IntRect,
                windowSize: IntSize,
                layoutDirection: LayoutDirection,
                popupContentSize: IntSize
            ): IntOffset {
                var x = anchorBounds.right
                // Example: anchor left 100, right 300, popup width 200, window width 400. 300 +
                // 200 > 400, so try the left side: 100 - 200 = -100. That is below 0, so it
                // centers instead: (300 - 100 - 200) / 2 + 100 = 100.
                if (x + popupContentSize.width > windowSize.width) {
                    // Not enough space on right side of anchor, try left side
                    x = anchorBounds.left - popupContentSize.width
                    // If no space on left side, center over anchor
                    if (x < 0) x = (anchorBounds.right - anchorBounds.left - popupContentSize.width) / 2 + anchorBounds.left
                }
                // Places the tooltip's bottom edge tooltipSpacing pixels above the anchor's top.
                var y = anchorBounds.top - popupContentSize.height - tooltipSpacing
                if (y < 0) {
                    // Not enough space above anchor, position below
                    y = anchorBounds.bottom + tooltipSpacing
                }
                // maxX and maxY hold the offset from the latest call, so the tooltip follows its
                // anchor in every direction. Both are kept at 0 or above, so a negative x or y is
                // never returned.
                maxX = x.coerceAtLeast(0)
                maxY = y.coerceAtLeast(0)
                return IntOffset(maxX, maxY)
            }
        },
        tooltip = {
            val tooltipColors = RichTooltipColors(
                containerColor = colorResource(R.color.background_elevated_secondary),
                contentColor = colorResource(R.color.background_elevated_secondary),
                titleContentColor = colorResource(R.color.sorrento_blue),
                actionContentColor = colorResource(R.color.white)
            )
            RichTooltip(
                title = {
                    Text(
                        modifier = Modifier.fillMaxWidth(1F),
                        text = title,
                        color = colorResource(R.color.sorrento_blue),
                        style = MaterialTheme.typography.titleMedium
                    )
                },
                text = {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth(1F)
                            .padding(top = 2.dp),
                        text = description,
                        color = colorResource(R.color.white),
                        style = MaterialTheme.typography.labelMedium
                    )
                },
                colors = tooltipColors,
                modifier = Modifier.padding(horizontal = 8.dp)
            )
        },
        state = state,
        content = content
    )
}
