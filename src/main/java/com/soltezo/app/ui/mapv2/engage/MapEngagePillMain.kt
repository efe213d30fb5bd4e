/*
 * Shows a card on the map that either plays a loading animation or lists a merchant's products,
 * depending on the pill state held by the view model. MapEngagePillMain collects engagePillUiState
 * and supplies the tap handler. MapEngagePill builds one transition from pillState. The card's
 * corner radius and each thumbnail's alpha animate from that shared transition, so they move
 * together. PillRecommendationRow takes that transition instead of making its own, which keeps the
 * thumbnail fades in step with the shape change.
 */
package com.soltezo.app.ui.mapv2.engage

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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soltezo.app.R
import com.soltezo.app.analytics.events.EngageAccessPoint
import com.soltezo.app.database.model.Product
import com.soltezo.app.ui.compose.common.RouteImage
import com.soltezo.app.ui.compose.components.LottieLoader
import com.soltezo.app.ui.mapv2.MapV2ViewModel

@Composable
fun MapEngagePillMain(viewModel: MapV2ViewModel) {
    // collectAsState without an initial value reads from a StateFlow, so each new UI state emitted
    // by the view model recomposes the pill.
    val state by viewModel.engagePillUiState.collectAsState()

    // The tap handler logs the tap first, then copies the current products state into the carousel
    // data holder, then emits the navigation event. The carousel data is assigned before the event
    // is emitted.
    MapEngagePill(
        state = state,
        handlePillClick = { merchantId, merchantName, orderId ->
            viewModel.engageMonitoring.trackEngageCTATapped(merchantId, merchantName, orderId, EngageAccessPoint.MAP)
            val productsUIState = viewModel.engageProductsUiState.value
            viewModel.mapEngageProductCarouselData.productData = productsUIState
            viewModel._navToRecCarousel.tryEmit(true)
        },
    )
}

@Composable
fun MapEngagePill(
    state: MapEngagePillUIState,
    handlePillClick: (merchantId: String, merchantName:String, orderId: String) -> Unit
) {
    // One transition state is kept across recompositions, and its target follows pillState so
    // changes animate from the previous state.
    val transitionState = remember {
        // Seeding the transition with the current pillState means the first composition shows that
        // state at rest rather than animating into it.
        MutableTransitionState(state.pillState)
    }
    // This assignment runs on every recomposition. Setting the same value again changes nothing,
    // and a new value starts an animation from wherever the transition currently is.
    transitionState.targetState = state.pillState

    val transition = updateTransition(transitionState, label = null)

    // ANIMATING maps to a 44 dp radius and every other state to 6 dp. Moving from ANIMATING to
    // DISPLAY_RECOMMENDATIONS therefore tightens the corners from 44 to 6 over 300 ms.
    val cornerRadius = transition.animateInt(transitionSpec = {
        tween(durationMillis = 300)
    }) { rowState ->
        if (rowState == MapEngagePillState.ANIMATING) 44 else 6
    }

    val cardShape = RoundedCornerShape(cornerRadius.value.dp)
    val cardColors = CardDefaults.cardColors(containerColor = colorResource(R.color.background_primary))

    // animateContentSize comes before padding, so the change in size between the 32 dp loader and
    // the product row is animated. The click handler stays attached in every pill state and passes
    // the merchant and order values from the current state.
    Card(
        modifier = Modifier
            .animateContentSize()
            .padding(17.dp)
            .clickable { handlePillClick(state.merchantId, state.merchantName, state.orderId) },
        shape = cardShape,
        colors = cardColors,
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        // The content switches at once on the target pillState, while only the radius and the
        // alpha values animate. Any other state leaves the card empty.
        when (state.pillState) {
            MapEngagePillState.ANIMATING -> {
                LottieLoader(
                    Modifier.size(32.dp).padding(8.dp),
                    "lottie-animations/map_engage_spaghetti_science.json",
                    Alignment.Center,
                    true
                )
            }
            MapEngagePillState.DISPLAY_RECOMMENDATIONS -> {
                // The merchant name is formatted into the string resource to build the row's
                // title.
                val title = stringResource(R.string.discover_merchant_more_from, state.merchantName)
                PillRecommendationRow(title = title, state.products, transition)
            }
            else -> { }
        }
    }
}

@Composable
private fun PillRecommendationRow(title: String, products: List<Product>, transition: Transition<MapEngagePillState>) {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Text(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            text = title,
            style = MaterialTheme.typography.labelMedium,
            color = colorResource(R.color.text_primary)
        )
        // Only products with a first image URL are shown, at most three, fading in one after another
        products.filterNot { it.images?.firstOrNull()?.url.isNullOrEmpty() }.take(3)
            .forEachIndexed { index, product ->
                val animatedAlpha = transition.animateFloat(
                    transitionSpec = { tween(durationMillis = 300, delayMillis = index * 50) }
                ) { rowState ->
                    if (rowState == MapEngagePillState.DISPLAY_RECOMMENDATIONS) 1f else 0f
                }

                // Each thumbnail's alpha runs from 0 to 1 over 300 ms, delayed by index × 50 ms.
                // The first image starts at once and the third starts 100 ms later.
                Card(
                    modifier = Modifier
                        .padding(horizontal = 2.dp, vertical = 8.dp)
                        .size(18.dp)
                        .alpha(animatedAlpha.value),
                    shape = RoundedCornerShape(2.dp),
                    elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
                ) {
                    // Earlier filtering guarantees this URL is present and non-empty.
                    val productOrPlaceholder = product.images?.firstOrNull()?.url
                    RouteImage(
                        modifier = Modifier.fillMaxSize(),
                        url = productOrPlaceholder,
                        allowRawUrl = true
                    )
                }
            }
        // A fixed 10 dp gap closes the row after the last thumbnail.
        Spacer(modifier = Modifier.width(10.dp))
    }
}
