/*
 * Shows one merchant's recommended products as a full-screen overlay: a header, a horizontally
 * paged carousel of product cards and a close button. MapEngageProductCarouselMain reads the
 * product data from the view model and gives the header the whole data object. It passes only the
 * product list to MapEngageProductCarousel, which builds one MapEngageProductCarouselItem per
 * pager page. Each item reports itself as viewed when composed and reports taps upward, and Main
 * turns both into monitoring calls tagged with merchant and order ids. Both the scrim tap and the
 * close button call handleBackPressed.
 */
package com.soltezo.app.ui.map.engage

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.soltezo.app.R
import com.soltezo.app.analytics.events.EngageAccessPoint
import com.soltezo.app.database.model.Product
import com.soltezo.app.ui.compose.common.LargeSecondaryButton
import com.soltezo.app.ui.compose.common.RouteImage
import com.soltezo.app.ui.compose.theme.RouteColors
import com.soltezo.app.ui.compose.theme.RouteTypo
import com.soltezo.app.ui.compose.theme.rmneue

/**
 * BoxWithConstraints gives the available width and height, so pager padding and card sizes can be
 * set as fractions of the space this carousel gets.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun MapEngageProductCarousel(
    products: List<Product>,
    navigateToProductPage: (product: Product) -> Unit,
    handleProductViewed: (productId: String) -> Unit,
) {

    // The pager state has no key on products, so the current page index is kept across
    // recompositions even if the list changes.
    val pagerState = rememberPagerState()

    BoxWithConstraints(
        modifier = Modifier.fillMaxWidth()
    ) {
        HorizontalPager(
            count = products.size,
            state = pagerState,
            contentPadding = PaddingValues(horizontal = this.maxWidth * .1f),
            itemSpacing = 12.dp
        ) {
            // `it` is the page index in 0 until products.size, so this lookup stays in range, and
            // an empty list gives zero pages.
            val product = products[it]
            // The outer constraints are passed in by qualified `this`, because inside the pager's
            // content lambda the receiver is the pager scope, not the box.
            MapEngageProductCarouselItem(
                product = product,
                navigateToProductPage = navigateToProductPage,
                handleProductViewed = handleProductViewed,
                maxWidth = this@BoxWithConstraints.maxWidth,
                maxHeight = this@BoxWithConstraints.maxHeight
            )
        }
    }
}

/**
 * Crops the merchant logo into a 46dp circle beside a bold white title, and takes the count in
 * that title from the same product list the carousel pages over.
 */
@Composable
fun MapEngageProductCarouselHeader(state: MapEngageProductCarouselState) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        RouteImage(
            url = state.merchantLogo,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .size(46.dp)
                .clip(CircleShape)
        )
        Text(
            text = stringResource(
                id = R.string.discover_merchant_more_from,
                "${state.merchantName} (${state.products.size})"
            ),
            color = colorResource(
                id = R.color.white
            ),
            style = TextStyle(
                fontWeight = FontWeight.Bold,
                fontFamily = rmneue,
                fontSize = 17.sp,
                letterSpacing = (-0.01).sp
            ),
            modifier = Modifier.padding(horizontal = 12.dp)

        )
    }
}

/**
 * One product card. Its width is 80% of the carousel width and its image height is 44% of the
 * carousel height, so the card scales with the space given to the carousel.
 */
@Composable
fun MapEngageProductCarouselItem(
    product: Product,
    navigateToProductPage: (product: Product) -> Unit,
    handleProductViewed: (productId: String) -> Unit,
    maxWidth: Dp,
    maxHeight: Dp
) {

    // Keyed on productId, the view report runs once when this page enters composition and again
    // only if a different product takes its place. Plain recompositions do not repeat it, and
    // partly visible neighbour pages are composed and reported too.
    LaunchedEffect(product.productId) {
        handleProductViewed(product.productId)
    }

    Card(
        modifier = Modifier
            .width(maxWidth * 0.8f),
        shape = RoundedCornerShape(12.dp)
    ) {
        // The clickable is on the whole column, not just the Shop row, so a tap anywhere on the
        // card opens the product.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(RouteColors.backgroundPrimary)
                .clickable { navigateToProductPage(product) }
        ) {

            // Only the first image is shown; a null or empty image list passes a null url.
            RouteImage(
                modifier = Modifier
                    .height(maxHeight * 0.44f),
                url = product.images?.firstOrNull()?.url,
                contentScale = ContentScale.Crop
            )

            Text(
                modifier = Modifier.padding(
                    start = 24.dp,
                    top = 28.dp,
                    end = 24.dp,
                ),
                text = product.name.orEmpty(),
                style = RouteTypo.label1,
                color = RouteColors.textPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )

            Row(
                modifier = Modifier.padding(
                    start = 24.dp,
                    top = 4.dp,
                    end = 24.dp,
                    bottom = 28.dp,
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = product.price.orEmpty(),
                    color = if (product.compareAtPrice == null) RouteColors.textSecondary else colorResource(
                        id = R.color.text_red
                    ),
                    style = RouteTypo.label1,
                )
                Spacer(modifier = Modifier.width(8.dp))
                // With no compare-at price this is an empty struck-through text after the 8dp
                // spacer.
                Text(
                    text = product.compareAtPrice.orEmpty(),
                    color = RouteColors.textSecondary,
                    style = RouteTypo.label1.copy(
                        textDecoration = TextDecoration.LineThrough
                    )
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.background_tertiary))
                    .padding(
                        start = 24.dp, end = 18.dp,
                        top = 15.dp, bottom = 15.dp
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weight makes the label fill the remaining width, which pushes the chevron to
                // the row's end edge.
                Text(
                    text = stringResource(id = R.string.shop_btn),
                    color = colorResource(id = R.color.link_primary),
                    style = RouteTypo.label1,
                    modifier = Modifier.weight(1f)
                )
                Icon(
                    painter = painterResource(
                        id = R.drawable.ic_cds_forward_chevron_24
                    ),
                    contentDescription = null,
                    tint = colorResource(
                        id = R.color.link_primary
                    )
                )
            }
        }
    }
}

/**
 * Wires the carousel's callbacks into monitoring calls and into the caller's navigation and close
 * handlers.
 */
@Composable
fun MapEngageProductCarouselMain(
    viewModel: MapEngageProductCarouselViewModel,
    handleBackPressed: () -> Unit,
    handleProductClicked: (String?, Boolean?) -> Unit,
) {
    // All callbacks below close over this one value, so every tracking call uses the merchant and
    // order ids of the products being shown.
    val productData = viewModel.getMapEngageProductCarouselData.productData

    // Tapping the scrim around the carousel closes it
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.scrim_primary))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { handleBackPressed() }
    ) {
        // Each card consumes taps through its own clickable, so only taps that land outside the
        // cards and button reach the scrim handler above.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            MapEngageProductCarouselHeader(productData)
            Spacer(modifier = Modifier.height(17.dp))
            // On a tap, the tap is tracked first and then the product URL and the
            // recommended-products flag go to the caller. Either value may be null, as the
            // parameter types allow.
            MapEngageProductCarousel(
                products = productData.products,
                navigateToProductPage = { product ->
                    viewModel.engageMonitoring.trackEngageProductTapped(
                        product.productId,
                        productData.merchantId,
                        productData.merchantName,
                        productData.orderId,
                        EngageAccessPoint.MAP
                    )
                    handleProductClicked(product.productUrl, productData.areRecommendedProductsFromAmazon)
                },
                handleProductViewed = { productId ->
                    viewModel.engageMonitoring.trackEngageProductRecommendationViewed(
                        productId,
                        productData.merchantId,
                        productData.merchantName,
                        productData.orderId,
                        EngageAccessPoint.MAP
                    )
                }
            )
            Spacer(modifier = Modifier.height(32.dp))
            // The button does the same as a scrim tap, giving a visible way to close the overlay.
            LargeSecondaryButton(stringResource(id = R.string.close)) { handleBackPressed() }
        }
    }
}
