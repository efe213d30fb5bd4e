/*
 * Shows a list of products as a horizontal pager in which the page nearest the scroll position is
 * centered, full size and opaque, while its neighbours peek in at the sides, scaled down and
 * faded. A single pager state is shared by the pager, the per-page styling and the dot indicator.
 * Its current page decides which page gets the shadowed frame and visible name and quantity text.
 * The available width sets both the image size and the side padding that centers the selected
 * page. The dot indicator appears only when there is more than one page.
 */
package com.soltezo.app.ui.compose.resolve

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ScaleFactor
import androidx.compose.ui.layout.lerp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import com.soltezo.app.R
import com.soltezo.app.ui.compose.common.RouteImage
import androidx.compose.ui.res.stringResource
import kotlin.math.absoluteValue

@OptIn(ExperimentalPagerApi::class)
@Composable
fun ResolveProductCarousel(
    modifier: Modifier = Modifier,
    items: List<ResolveProductCarouselItem> = listOf()
) {
    // Because the pager, the indicator and the current-page checks all read this one state, they
    // agree on which page is selected.
    val pagerState = rememberPagerState()
    BoxWithConstraints(modifier = modifier) {
        // The image edge is 40% of the available width, for example 144dp when maxWidth is 360dp.
        val selectedItemWidth = maxWidth * 0.4f
        // Equal padding on both sides centers the selected page, for example (360 - 144) / 2 =
        // 108dp, which leaves room for parts of the neighbouring pages.
        val startPadding = (maxWidth - selectedItemWidth) / 2

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The page count equals items.size, so each page index used below is within the list,
            // and an empty list produces no pages.
            HorizontalPager(
                count = items.size,
                state = pagerState,
                itemSpacing = 8.dp,
                contentPadding = PaddingValues(
                    horizontal = startPadding
                )
            ) { page ->
                Column(
                    modifier = Modifier
                        .graphicsLayer {
                            // Distance of this page from the pager's current scroll position
                            val pageOffset =
                                ((currentPage - page) + currentPageOffset).absoluteValue
                            // The scale goes from 0.9 to 1.0 as the page nears the scroll
                            // position: an offset of 0 gives 1.0, an offset of 0.5 gives 0.95, and
                            // an offset of 1 or more is clamped to 0.9.
                            lerp(
                                start = ScaleFactor(0.9F, 0.9F),
                                stop = ScaleFactor(1F, 1F),
                                fraction = 1F - pageOffset.coerceIn(0F, 1F)
                            ).also { scale ->
                                scaleX = scale.scaleX
                                scaleY = scale.scaleY
                            }

                            // The opacity reuses a ScaleFactor lerp and takes only its x value: an
                            // offset of 0 gives 1.0, an offset of 0.5 gives 0.75, and an offset of
                            // 1 or more gives 0.5.
                            lerp(
                                start = ScaleFactor(0.5F, 0.5F),
                                stop = ScaleFactor(1F, 1F),
                                fraction = 1F - pageOffset.coerceIn(0F, 1F)
                            ).also { scale ->
                                alpha = scale.scaleX
                            }
                        }
                        .wrapContentSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    val shape = RoundedCornerShape(6.dp)
                    Box(
                        modifier = if (page == pagerState.currentPage) {
                            Modifier
                                .size(selectedItemWidth)
                                .shadow(elevation = 8.dp, shape = shape)
                        } else {
                            Modifier
                        },
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Clipping uses the same 6dp rounded shape as the shadow, so the image
                        // corners line up with the shadow outline.
                        RouteImage(
                            data = items[page].productUrl,
                            modifier = Modifier
                                .size(selectedItemWidth)
                                .clip(shape),
                            crossFade = true,
                        )
                    }

                    // The text on non-current pages is hidden with zero alpha instead of being
                    // removed, so it still takes up layout space and every page keeps the same
                    // height.
                    val alpha = if (page == pagerState.currentPage) 1F else 0F
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .alpha(alpha)
                            .padding(top = 16.dp),
                        text = items[page].productName,
                        overflow = TextOverflow.Ellipsis,
                        color = colorResource(R.color.text_primary),
                        maxLines = 1,
                        style = MaterialTheme.typography.labelSmall.copy(textAlign = TextAlign.Center)
                    )
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .alpha(alpha)
                            .padding(top = 2.dp),
                        text = stringResource(
                            R.string.verify_ship_address_item_quantity,
                            items[page].quantity
                        ),
                        color = colorResource(R.color.text_secondary),
                        style = MaterialTheme.typography.labelSmall.copy(textAlign = TextAlign.Center)
                    )
                }
            }

            // With zero or one item the indicator is left out, and a 10dp spacer keeps a gap below
            // the pager.
            if (items.size > 1) {
                HorizontalPagerIndicator(
                    pagerState = pagerState,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(vertical = 10.dp),
                    activeColor = colorResource(R.color.text_primary),
                    inactiveColor = colorResource(R.color.text_tertiary),
                    indicatorWidth = 5.dp,
                    spacing = 4.dp
                )
            } else {
                Spacer(Modifier
                    .fillMaxWidth()
                    .height(10.dp))
            }
        }
    }
}
