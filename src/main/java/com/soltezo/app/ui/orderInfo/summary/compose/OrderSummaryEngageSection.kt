/*
 * Renders a recommended-products section for an order summary: a header with a title, an animated
 * subheading and a tappable store link, then a horizontally scrolling row of product cards. The
 * composable holds no state of its own, and every interaction leaves through a callback parameter.
 * The carousel-viewed callback fires when the section enters composition, while clicks, saves and
 * per-product view reporting are handed to each EngageProduct card.
 */
package com.soltezo.app.ui.orderInfo.summary.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soltezo.app.R
import com.soltezo.app.database.model.Product
import com.soltezo.app.ui.compose.components.LottieLoader
import com.soltezo.app.ui.compose.theme.RouteTypo
import com.soltezo.app.ui.discover.engage.EngageProduct

@Composable
fun OrderSummaryEngageSection(
    products: List<Product>,
    areProductsSavable: Boolean,
    handleStoreClicked: () -> Unit,
    handleProductClick: (Product) -> Unit,
    handleSaveProductClick: (Product) -> Unit,
    handleProductViewed: (String) -> Unit,
    handleCarouselViewed: () -> Unit
) {

    // Keying on Unit runs the effect once per entry into composition rather than on every
    // recomposition, so the carousel is reported once each time the section appears; leaving and
    // re-entering composition reports it again.
    LaunchedEffect(key1 = Unit) {
        handleCarouselViewed()
    }
    Column(
        modifier = Modifier
            .padding(vertical = 32.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier,
            ) {
                Text(
                    text = stringResource(id = R.string.recommended_products_header_text),
                    color = colorResource(R.color.text_primary),
                    style = RouteTypo.h6,
                )

                Row(
                    modifier = Modifier.padding(top = 4.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The loader plays a looping animation from the app's assets at a fixed 14dp,
                    // sized to sit beside the one-line subheading.
                    LottieLoader(
                        modifier = Modifier.size(14.dp),
                        assetLocation = "lottie-animations/recommend_spaghetti_science.json",
                        alignment = Alignment.Center,
                        repeatInfinitely = true
                    )

                    Text(
                        text = stringResource(id = R.string.product_match_carousel_subheading),
                        modifier = Modifier.padding(start = 8.dp),
                        color = colorResource(R.color.text_secondary),
                        style = RouteTypo.paragraph2,
                    )
                }
            }

            // The weighted spacer takes all width left in the row, pushing the store link to the
            // right edge whatever the header text lengths.
            Spacer(modifier = Modifier.weight(1f))

            // Only this label is clickable in the header; tapping the title or subheading does
            // nothing.
            Text(
                text = stringResource(id = R.string.recommended_button_text),
                modifier = Modifier.clickable { handleStoreClicked() },
                color = colorResource(R.color.text_primary),
                style = RouteTypo.label2,
            )
        }

        LazyRow(
            modifier = Modifier.padding(top = 16.dp)
        ) {
            // A leading 16dp spacer item lines the first card up with the header's 16dp inset.
            // Cards can still scroll past it to the screen edge, and nothing pads the end of the
            // row.
            item {
                Spacer(modifier = Modifier.width(16.dp))
            }

            // Items are addressed by position with no stable keys. With an empty list only the
            // spacer renders, while the header and store link still show.
            items(
                count = products.size
            ) { index ->
                val product = products[index]

                // Every card gets the same savable flag, full opacity and a fixed 140dp by 140dp
                // size, so per-product differences come only from the Product itself.
                EngageProduct(
                    product = product,
                    isProductSavable = areProductsSavable,
                    alpha = 1f,
                    handleProductClick = handleProductClick,
                    handleSaveProductClick = handleSaveProductClick,
                    handleProductViewed = handleProductViewed,
                    horizontalPadding = 4.dp,
                    style = MaterialTheme.typography.labelMedium,
                    width = 140.dp,
                    height = 140.dp,
                )
            }
        }
    }
}
