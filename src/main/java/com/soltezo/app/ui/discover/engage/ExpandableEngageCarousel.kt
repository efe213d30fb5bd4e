/*
 * Renders a collapsible product carousel with a header row (title, a few product thumbnails and a
 * chevron) and, below it, a horizontally scrolling row of full product cards. One Boolean
 * Transition, owned by ExpandableEngageCarousel, drives all of it: the chevron's rotation, the
 * AnimatedVisibility of the card row, and the per-index alpha animations from
 * getAlphaStateTransition. Header thumbnails use that alpha directly and cards use its complement,
 * so thumbnails fade out as cards fade in. Clicking the header or the chevron reports to the
 * caller and, when toggleable, flips the transition's target.
 */
package com.soltezo.app.ui.discover.engage

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.soltezo.app.R
import com.soltezo.app.database.model.Product
import com.soltezo.app.ui.compose.common.RouteImage
import com.soltezo.app.ui.discover.engage.model.ExpandableEngageCarouselData

/**
 * Shows the full product row only while transitionState is true or animating toward true; it must
 * receive the same state and transition as the header so both sides stay in step.
 */
@Composable
fun ExpandableContent(
    transitionState: MutableTransitionState<Boolean>,
    transition: Transition<Boolean>,
    data: ExpandableEngageCarouselData,
    handleProductClick: (Product) -> Unit,
    handleSaveProductClick: (Product) -> Unit,
    handleProductViewed: (productId: String) -> Unit
) {

    // Remembered so the specs are not rebuilt on each recomposition; expansion grows downward from
    // the top edge while fading in from 30% opacity over 300 ms.
    val enter = remember {
        expandVertically(animationSpec = tween(300), expandFrom = Alignment.Top) +
                fadeIn(initialAlpha = 0.3f, animationSpec = tween(300))
    }
    // Collapse mirrors the expansion, shrinking up toward the top edge and fading fully out in 300
    // ms.
    val exit = remember {
        shrinkVertically(animationSpec = tween(300), shrinkTowards = Alignment.Top) +
                fadeOut(animationSpec = tween(300))
    }

    AnimatedVisibility(
        modifier = Modifier,
        visibleState = transitionState,
        enter = enter,
        exit = exit
    ) {
        LazyRow(modifier = Modifier.padding(bottom = 16.dp)) {

            item {
            }

            // Each card's alpha is 1 minus the header alpha for the same index: when expanded the
            // header value animates to 0, so the card reaches 1; when collapsing, the card fades
            // toward 0 with the same staggered delay.
            itemsIndexed(data.products) { index, productEntity ->
                val alphaStateTransition by getAlphaStateTransition(transition, index)

                EngageProduct(
                    product = productEntity,
                    isProductSavable = data.areProductsSavable,
                    alpha = 1f - alphaStateTransition,
                    handleProductClick = handleProductClick,
                    handleSaveProductClick = handleSaveProductClick,
                    handleProductViewed = handleProductViewed
                )
            }
        }

    }
}

/**
 * Only maxVisibleProducts thumbnails appear in the header, backgroundCardVisible switches the
 * surface and chevron colours, and with isToggleable false a click only fires the callbacks.
 */
@Composable
fun ExpandableEngageCarousel(
    data: ExpandableEngageCarouselData,
    expanded: Boolean,
    handleProductClick: (Product) -> Unit,
    handleSaveProductClick: (Product) -> Unit,
    handleProductViewed: (productId: String) -> Unit,
    handleChevronClick: () -> Unit,
    handleCarouselViewed: () -> Unit,
    maxVisibleProducts: Int = 3,
    backgroundCardVisible: Boolean = false,
    isToggleable: Boolean = true
) {
    // Keyed on expanded: when the caller passes a new value, a fresh state is created whose
    // current and target both equal it, so the carousel sits at that value rather than animating
    // from the old one; between such changes, clicks drive the state locally.
    val transitionState = remember(expanded) {
        MutableTransitionState(expanded).apply {
            targetState = expanded
        }
    }
    val transition = updateTransition(transitionState)
    // The chevron turns from 0° when collapsed to 180° when expanded, over 300 ms.
    val arrowRotationDegree by transition.animateFloat({
        tween(300)
    }, label = "rotationDegreeState") {
        if (it) 180f else 0f
    }

    // Passed to clickable below with indication set to null, so pressing the header row shows no
    // ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Rebuilt whenever a captured callback, the state or isToggleable changes, so a click never
    // uses stale values.
    val carouselClick = remember(handleChevronClick, transitionState, handleCarouselViewed, isToggleable) {
        {
            handleChevronClick()
            // Checked before the flip below, so handleCarouselViewed fires on the click that opens
            // the carousel, not the one that closes it; it fires even when isToggleable is false.
            if (!transitionState.currentState) handleCarouselViewed()
            // Without isToggleable only the callbacks run, and the arrow, thumbnails and card row
            // stay put.
            if (isToggleable) transitionState.targetState = !transitionState.currentState
        }
    }

    Column(
        modifier = if (backgroundCardVisible)
            Modifier
                .fillMaxWidth(fraction = 1f)
                .background(
                    color = colorResource(R.color.background_secondary),
                    shape = RoundedCornerShape(6.dp)
                )
        else Modifier.fillMaxWidth(fraction = 1f)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(fraction = 1f)
                .padding(start = 16.dp)
                .clickable(interactionSource = interactionSource, indication = null, onClick = carouselClick),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight with fill takes all leftover width, pushing the thumbnails and chevron to the
            // end of the row.
            Text(
                modifier = Modifier
                    .weight(1f, true)
                    .padding(vertical = 8.dp),
                style = MaterialTheme.typography.labelLarge,
                text = data.title,
                color = colorResource(R.color.text_primary)
            )

            // take shows at most maxVisibleProducts thumbnails, or fewer if the list is shorter; a
            // negative value makes take throw. Indices 0, 1 and 2 get delays of 0, 50 and 100 ms.
            data.products.take(maxVisibleProducts).forEachIndexed { index, product ->

                val alphaState = getAlphaStateTransition(
                    transition = transition,
                    index = index
                )

                Card(
                    elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
                    modifier = Modifier
                        .padding(horizontal = 2.5.dp)
                        .height(32.dp)
                        .width(32.dp)
                        .alpha(alphaState.value)
                ) {
                    Box(
                        modifier = Modifier.background(
                            color = colorResource(R.color.black)
                                .copy(alpha = 0.03f), shape = RectangleShape
                        )
                    ) {
                        // Uses the first image's url, or null when images is null or empty.
                        RouteImage(
                            modifier = Modifier.fillMaxSize(),
                            data = product.images?.firstOrNull()?.url,
                            crossFade = true
                        )
                    }
                }
            }

            // Uses the same handler as the row, so both click targets behave identically.
            IconButton(onClick = carouselClick) {
                // The circle behind the chevron matches the card background when that background
                // is shown, and otherwise uses the tertiary button colour.
                Icon(
                    painter = painterResource(R.drawable.ic_cds_down_chevron_32),
                    contentDescription = null,
                    modifier = Modifier
                        .rotate(arrowRotationDegree)
                        .background(
                            color = if (backgroundCardVisible) colorResource(R.color.background_secondary) else colorResource(
                                R.color.button_tertiary
                            ), shape = CircleShape
                        ),
                    tint = colorResource(R.color.text_primary)
                )
            }
        }

        ExpandableContent(
            transitionState = transitionState,
            transition = transition,
            data = data,
            handleProductClick = handleProductClick,
            handleSaveProductClick = handleSaveProductClick,
            handleProductViewed = handleProductViewed
        )
    }
}

/**
 * Animates to 0 when the transition targets true and to 1 when it targets false, over 300 ms after
 * a delay of 50 ms per index; for example, index 2 starts at 100 ms and ends at 400 ms, giving a
 * left-to-right stagger. Each call registers its own animation on the transition, so the header
 * and the card row each get one per index.
 */
@Composable
fun getAlphaStateTransition(
    transition: Transition<Boolean>,
    index: Int
) = transition.animateFloat({
    tween(
        durationMillis = 300,
        delayMillis = 50 * index,
    )
}, label = "alphaState") {
    if (it) {
        0f //Hidden
    } else {
        1f //Visible
    }
}
