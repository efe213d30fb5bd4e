/*
 * Draws a clickable map card that animates between a looping loader and a merchant recommendations
 * row, based on a UI state collected from MapViewModel. MapEngagePillMain collects
 * engagePillUiState and passes it, along with the view model's click handler, into MapEngagePill.
 * MapEngagePill drives a single transition from pillState. That transition animates the card's
 * corner radius and is also handed to PillRecommendationRow, so product thumbnails fade in on the
 * same state changes. A click anywhere on the card reports the merchant id, merchant name and
 * order id.
 */
package com.soltezo.app.ui.map.engage

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateInt
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.soltezo.app.R
import com.soltezo.app.database.model.Product
import com.soltezo.app.ui.compose.common.RouteImage
import com.soltezo.app.ui.compose.components.LottieLoader
import com.soltezo.app.ui.map.ui.MapViewModel
import com.soltezo.app.ui.mapv2.engage.MapEngagePillState

@Composable
fun MapEngagePill(
    state: MapEngagePillUIState,
    handlePillClick: (merchantId: String, merchantName: String, orderId: String) -> Unit,
) {
    // One transition state is kept across recompositions, and its target follows pillState so
    // changes animate from the previous state.
    val transitionState = remember {
        MutableTransitionState(state.pillState)
    }
    transitionState.targetState = state.pillState

    val transition = updateTransition(transitionState, label = null)
    // The corner radius tweens over 300 ms to 44 dp while ANIMATING, giving a round loader bubble,
    // and to 6 dp in every other state.
    val cornerRadius by transition.animateInt(
        transitionSpec = { tween(durationMillis = 300) }
    ) { pillState ->
        when (pillState) {
            MapEngagePillState.ANIMATING -> 44
            else -> 6
        }
    }
    val shape = RoundedCornerShape(cornerRadius.dp)

    val colors = CardDefaults.cardColors(
        containerColor = colorResource(R.color.background_primary)
    )

    // Because padding comes before clickable, the 17 dp margin lies outside the click area;
    // animateContentSize comes first so that size changes between the loader and the row animate.
    val modifier = Modifier
        .animateContentSize()
        .padding(17.dp)
        .clickable {
            handlePillClick(state.merchantId, state.merchantName, state.orderId)
        }

    Card(
        modifier = modifier,
        shape = shape,
        colors = colors,
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        ),
    ) {
        // Content switches on pillState itself rather than on the animated value, so the body
        // swaps at once while the shape and size catch up.
        when (state.pillState) {
            MapEngagePillState.ANIMATING -> {
                LottieLoader(
                    modifier = Modifier
                        .size(32.dp)
                        .padding(8.dp),
                    assetLocation = "lottie-animations/map_engage_spaghetti_science.json",
                    alignment = Alignment.Center,
                    repeatInfinitely = true
                )
            }

            MapEngagePillState.DISPLAY_RECOMMENDATIONS -> {
                val title = stringResource(R.string.discover_merchant_more_from, state.merchantName)
                PillRecommendationRow(
                    pillTitle = title,
                    products = state.products,
                    transition = transition
                )
            }

            // HIDE leaves the card composed but empty, so its padding and elevation still render.
            MapEngagePillState.HIDE -> {}
        }
    }
}

@Composable
fun MapEngagePillMain(
    viewModel: MapViewModel,
) {
    val uiState by viewModel.engagePillUiState.collectAsState()
    // The method reference must match the (merchantId, merchantName, orderId) callback signature.
    MapEngagePill(uiState, viewModel::handleEngagePillClicked)
}

@Composable
fun PillRecommendationRow(
    pillTitle: String,
    products: List<Product>,
    transition: Transition<MapEngagePillState>,
) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            text = pillTitle,
            style = MaterialTheme.typography.labelMedium,
            color = colorResource(R.color.text_primary),
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)
        )

        // A product is kept only when its first image has a non-empty url; a null image list or an
        // empty one drops the product.
        val productImages = products.filter { product ->
            val url = product.images?.firstOrNull()?.url
            !url.isNullOrEmpty()
        }

        // At most three thumbnails are shown. Each fade starts 50 ms later than the one before, so
        // indexes 0, 1 and 2 begin at 0, 50 and 100 ms and finish at 300, 350 and 400 ms. Alpha
        // reaches 1 only in DISPLAY_RECOMMENDATIONS.
        productImages.take(3).forEachIndexed { index, product ->

            val alpha by transition.animateFloat(
                transitionSpec = { tween(durationMillis = 300, delayMillis = index * 50) }
            ) { state -> if (state == MapEngagePillState.DISPLAY_RECOMMENDATIONS) 1f else 0f }
            
            Card(
                modifier = Modifier
                    .padding(horizontal = 2.dp, vertical = 8.dp)
                    .size(18.dp)
                    .alpha(alpha),
                shape = RoundedCornerShape(2.dp),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 0.dp
                ),
            ) {
                // This is the same first-image url the filter checked, so it is non-empty here.
                RouteImage(
                    modifier = Modifier.fillMaxSize(),
                    url = product.images?.firstOrNull()?.url,
                )
            }
        }
        // Adds 10 dp of trailing space after the last thumbnail, or after the title when no
        // product has an image.
        Spacer(modifier = Modifier.width(10.dp))
    }
}
