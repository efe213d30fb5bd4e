/*
 * Shows a full-screen overlay with a merchant's recommended products in a horizontally paged
 * carousel, over an optional blurred backdrop. MapEngageProductCarouselMain reads the product data
 * and background bitmap from the view model. It stacks the image, a scrim, the header, the
 * carousel and a close button. Each card reports a view when it enters composition and, when
 * tapped, passes its product back up. The main composable logs that tap, then hands the product
 * URL to the caller. Card and image sizes are fractions of the width and height measured by the
 * carousel's BoxWithConstraints.
 */
package com.soltezo.app.ui.mapv2.engage

import androidx.compose.foundation.Image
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
import androidx.compose.ui.graphics.RectangleShape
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

@OptIn(ExperimentalPagerApi::class)
@Composable
fun MapEngageProductCarousel(
    products: List<Product>,
    navigateToProductPage: (Product) -> Unit,
    handleProductViewed: (productId: String) -> Unit
) {
    // Remembered so the current page survives recomposition.
    val pagerState = rememberPagerState()

    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        // Horizontal content padding is 10% of the width on each side, which leaves 80% for the
        // page, the same width each card takes. With 400dp, the padding is 40dp per side and the
        // card is 320dp, so after the 12dp item spacing about 28dp of each neighbouring card
        // shows.
        val startPadding = maxWidth * 0.1f

        // An empty product list gives zero pages. maxWidth and maxHeight come from the
        // BoxWithConstraints scope and are passed down to size each card.
        HorizontalPager(count = products.size, state = pagerState, contentPadding = PaddingValues(horizontal = startPadding), itemSpacing = 12.dp) { page ->
            MapEngageProductCarouselItem(products[page], navigateToProductPage, handleProductViewed, maxWidth, maxHeight)
        }
    }
}

@Composable
fun MapEngageProductCarouselHeader(state: MapEngageProductCarouselState) {
    Row(
        modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically
    ) {
        // The logo is cropped into a 46dp circle.
        RouteImage(url = state.merchantLogo, modifier = Modifier.size(46.dp).clip(CircleShape), contentScale = ContentScale.Crop)
        // The format argument joins the name and product count, so a merchant with three products
        // is shown as its name followed by "(3)".
        Text(
            text = stringResource(
                R.string.discover_merchant_more_from,
                "${state.merchantName} (${state.products.count()})"
            ),
            modifier = Modifier.padding(horizontal = 12.dp),
            color = colorResource(id = R.color.white),
            style = TextStyle(fontFamily = rmneue, fontWeight = FontWeight.Bold, fontSize = 17.sp, letterSpacing = (-0.01).sp)
        )
    }
}

@Composable
fun MapEngageProductCarouselMain(
    viewModel: MapEngageProductCarouselViewModel, handleBackPressed: () -> Unit, handleProductClicked: (url: String, isRecommendedProductFromAmazon: Boolean?) -> Unit
) {
    // Read once per composition; both carousel callbacks below close over this snapshot for their
    // analytics fields.
    val productData = viewModel.getMapEngageProductCarouselData.productData

    Box(Modifier.fillMaxSize()) {
        // Drawn only when a blurred bitmap exists; the scrim is drawn either way.
        viewModel.getMapEngageProductCarouselData.blurredBackground?.let { image ->
            Image(
                bitmap = image,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }

        // The full-size scrim sits over the image and under the content.
        Spacer(modifier = Modifier.fillMaxSize().background(colorResource(id = R.color.scrim_primary), shape = RectangleShape))

        // Tapping anywhere outside the carousel content dismisses the screen
        Column(modifier = Modifier.fillMaxSize().clickable(indication = null, interactionSource = remember {
            // Remembered together with a null indication, so tapping the backdrop shows no ripple.
            MutableInteractionSource()
        }, onClick = { handleBackPressed() }), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            MapEngageProductCarouselHeader(productData)
            Spacer(modifier = Modifier.height(17.dp))
            // On a tap, the engage event with the MAP access point is tracked before the URL is
            // handed on, and a null productUrl becomes an empty string. The view callback gets
            // only the product id and tracks a recommendation view.
            MapEngageProductCarousel(
                products = productData.products, navigateToProductPage = {
                    viewModel.engageMonitoring.trackEngageProductTapped(
                        productId = it.productId, merchantId = productData.merchantId, merchantName = productData.merchantName, orderId = productData.orderId, accessPoint = EngageAccessPoint.MAP
                    )
                    handleProductClicked(it.productUrl.orEmpty(), productData.areRecommendedProductsFromAmazon)
                }, handleProductViewed = {
                    viewModel.engageMonitoring.trackEngageProductRecommendationViewed(
                        productId = it, merchantId = productData.merchantId, merchantName = productData.merchantName, orderId = productData.orderId, accessPoint = EngageAccessPoint.MAP
                    )
                })
            Spacer(modifier = Modifier.height(32.dp))
            // Shares the same dismiss handler as the backdrop tap.
            LargeSecondaryButton(text = stringResource(id = R.string.close), onClick = handleBackPressed)
        }
    }
}

@Composable
private fun MapEngageProductCarouselItem(
    product: Product, navigateToProductPage: (product: Product) -> Unit, handleProductViewed: (productId: String) -> Unit, maxWidth: Dp, maxHeight: Dp
) {
    // Keyed on productId, so this fires when the card enters composition and again only if the
    // product id in that slot changes.
    LaunchedEffect(key1 = product.productId) { handleProductViewed(product.productId) }

    // 80% of the carousel width, matching the page area left by the pager's 10% padding on each
    // side.
    Card(modifier = Modifier.width(maxWidth * 0.8f), shape = RoundedCornerShape(12.dp)) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = RouteColors.backgroundPrimary, shape = RectangleShape)
                .clickable(onClick = { navigateToProductPage(product) }), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // Uses the first image, or null when the product has none or an empty list. Its height
            // is 44% of the carousel's max height.
            RouteImage(url = product.images?.firstOrNull()?.url, modifier = Modifier.height(maxHeight * 0.44f), contentScale = ContentScale.Crop)
            // A null name shows as empty text, cut to one line with an ellipsis.
            Text(
                product.name ?: "", modifier = Modifier.padding(start = 24.dp, end = 24.dp, top = 28.dp), color = RouteColors.textPrimary, overflow = TextOverflow.Ellipsis, maxLines = 1, style = RouteTypo.label1
            )
            Row(
                modifier = Modifier.padding(start = 24.dp, end = 24.dp, top = 4.dp, bottom = 28.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
            ) {
                // The price turns red whenever a compare-at price exists, marking a markdown;
                // otherwise it uses the secondary colour.
                Text(
                    product.price ?: "", style = RouteTypo.label1, color = if (product.compareAtPrice != null) colorResource(id = R.color.text_red) else RouteColors.textSecondary
                )
                Spacer(modifier = Modifier.width(8.dp))
                // Struck through as the old price. When it is null, empty text is drawn and the
                // 8dp spacer still stays.
                Text(product.compareAtPrice ?: "", style = RouteTypo.label1.copy(textDecoration = TextDecoration.LineThrough), color = RouteColors.textSecondary)
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = colorResource(id = R.color.background_tertiary), shape = RectangleShape)
                    .padding(start = 24.dp, top = 15.dp, end = 18.dp, bottom = 15.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1f fills the row, pushing the chevron to the end.
                Text(
                    text = stringResource(R.string.shop_btn), modifier = Modifier.weight(1f), color = colorResource(id = R.color.link_primary), style = RouteTypo.label1
                )
                // Decorative, so it has no content description.
                Icon(
                    painter = painterResource(id = R.drawable.ic_cds_forward_chevron_24), tint = colorResource(id = R.color.link_primary), contentDescription = null
                )
            }
        }
    }
}
