/*
 * Draws one shipment row of an order tracker from a TrackerCellModel.ShipmentTrackerModel. The row
 * has an accent highlight that fades out, a row for an optional pill, a thumbnail, the merchant
 * logo and name, a four-segment progress bar, the status and a kebab menu, then a
 * recommended-products carousel and a separator. Data flows only from the model into the UI, and
 * taps and views go back through the model's nullable callbacks. Effects are keyed on
 * orderAndShipmentId, so they run once per shipment rather than on every recomposition. The
 * progress bar writes lastAnimatedUpdate back into the model so that the same update does not
 * animate twice.
 */
package com.soltezo.app.ui.mapv2.ordertracker.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.soltezo.app.R
import com.soltezo.app.analytics.events.EngageParentView
import com.soltezo.app.database.model.Product
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.ui.compose.common.RouteImage
import com.soltezo.app.ui.compose.components.ordertypepill.OrderTypeView
import com.soltezo.app.ui.compose.components.progressbar.SegmentedProgressBar
import com.soltezo.app.ui.compose.imagebuttons.KebabMenuButton
import com.soltezo.app.ui.compose.merchant.MerchantLogo
import com.soltezo.app.ui.compose.order.SharedByPill
import com.soltezo.app.ui.discover.engage.ExpandableEngageCarousel
import com.soltezo.app.ui.discover.engage.model.ExpandableEngageCarouselData
import com.soltezo.app.ui.map.TrackerCellModel
import com.soltezo.app.ui.protect.PostPurchaseProtectEligibleCell

/**
 * Shared spacing used for the row's side padding, the pill's top padding, the fallback top padding
 * and the separator.
 */
val defaultPadding = 16.dp

/**
 * Draws a 78dp rounded, bordered square with the image and, when there is more than one item, a
 * "+N" badge where N is the count minus one. For example, productItemCount 3 shows "+2", while 1
 * or 0 shows no badge.
 */
@Composable
internal fun LargeProductThumbnail(
    imageUrl: String?,
    productItemCount: Int,
) {
    Box(
        modifier =
            Modifier
                .size(78.dp)
                .background(
                    color = colorResource(R.color.background_tertiary),
                    shape = RoundedCornerShape(4.dp),
                )
                .border(1.dp, colorResource(R.color.background_secondary), RoundedCornerShape(4.dp))
                .clip(RoundedCornerShape(4.dp)),
        contentAlignment = Alignment.TopStart,
    ) {
        // The loading slot is empty, so the box's tertiary background stays visible until the
        // image appears.
        RouteImage(
            data = imageUrl,
            crossFade = true,
            loading = {},
        )

        if (productItemCount > 1) {
            // The modifier order sets the badge's look: 5dp of outer padding keeps it off the
            // corner, and the clip comes before the background, so the rectangle fill is drawn as
            // a translucent circle. The trailing 4dp padding then sits inside that circle around
            // the text.
            Text(
                "+${productItemCount - 1}",
                style = MaterialTheme.typography.labelSmall,
                color = colorResource(R.color.white),
                modifier =
                    Modifier
                        .padding(5.dp)
                        .clip(CircleShape)
                        .background(
                            colorResource(R.color.black).copy(0.3f),
                            RectangleShape,
                        )
                        .align(Alignment.BottomEnd)
                        .padding(4.dp),
            )
        }
    }
}

/**
 * Renders nothing when recommendedProducts is null or empty, so callers can place it under every
 * row without checking first.
 */
@Composable
internal fun OrderTrackerEngageCarousel(cellModel: TrackerCellModel.ShipmentTrackerModel) {
    val hasValidRecommendedProducts = !cellModel.recommendedProducts.isNullOrEmpty()

    if (hasValidRecommendedProducts) {
        // Keyed on orderAndShipmentId, so engageUIViewed fires when the carousel first appears and
        // again only if the row now shows a different shipment, not on each recomposition.
        LaunchedEffect(key1 = cellModel.orderAndShipmentId) {
            cellModel.callbacks?.engageUIViewed?.invoke(
                cellModel.merchantId,
                cellModel.orderAndShipmentId,
            )
        }

        // Null model fields get defaults here: the title falls back to the "you might also like"
        // string, products to an empty list, and savability to false.
        val engageCarouselData =
            ExpandableEngageCarouselData(
                title =
                    cellModel.recommendedSubHeaderText
                        ?: stringResource(R.string.recommended_you_might_also_like),
                products = cellModel.recommendedProducts ?: emptyList(),
                areProductsSavable = cellModel.areRecommendedProductsSavable ?: false,
            )

        // A product tap runs the analytics callback first and then productTapped, with an empty
        // URL when productUrl is null and false when the Amazon flag is null. A carousel view
        // reports the MAP_DRAWER source and a product count that is 0 when the list is null, along
        // with the order id or an empty string, the single shipment id, and the shipping status
        // only when it is non-null.
        ExpandableEngageCarousel(
            data = engageCarouselData,
            expanded = cellModel.isEngageCarouselOpen,
            handleProductClick = { product ->
                cellModel.productTappedAnalyticCallback?.invoke(product.productId)
                cellModel.callbacks?.productTapped?.invoke(
                    product.productUrl ?: "",
                    cellModel.areRecommendedProductsFromAmazon ?: false,
                )
            },
            handleSaveProductClick = { product ->
                cellModel.callbacks?.saveProductClicked?.invoke(product.productId)
            },
            handleProductViewed = { productId ->
                cellModel.productViewedAnalyticCallback?.invoke(productId)
            },
            handleChevronClick = {
                cellModel.callbacks?.engageChevronClicked?.invoke(cellModel)
            },
            handleCarouselViewed = {
                cellModel.callbacks?.engageCarouselViewed?.invoke(
                    EngageParentView.MAP_DRAWER,
                    cellModel.merchantId,
                    cellModel.recommendedProducts?.size ?: emptyList<Product>().size,
                    cellModel.merchantName,
                    cellModel.orderId ?: "",
                    listOf(cellModel.shipmentId),
                    listOfNotNull(
                        cellModel.shippingStatus?.value,
                    ),
                )
            },
            maxVisibleProducts = 3,
            backgroundCardVisible = false,
        )
    }
}

@Composable
fun OrderTrackerShipment(cellModel: TrackerCellModel.ShipmentTrackerModel) {
    // Sets the starting strength of the highlight. When there is no new update it is 0, which
    // means no highlight. Otherwise it is 0.4 in dark theme and full strength in light theme.
    val initialValue =
        when {
            !cellModel.isNewUpdate -> 0f
            isSystemInDarkTheme() -> 0.4f
            else -> 1f
        }
    // Remembered without keys, so the Animatable is built once for this slot, and later changes to
    // isNewUpdate or the theme do not reset its value.
    val alpha = remember { Animatable(initialValue) }

    LaunchedEffect(cellModel.orderAndShipmentId) {
        // Waits 6000ms and then fades linearly to 0 over 8000ms, so the highlight is gone 14
        // seconds after the effect starts. It starts again only when orderAndShipmentId changes.
        alpha.animateTo(
            0f,
            animationSpec =
                TweenSpec(
                    durationMillis = 8000,
                    delay = 6000,
                    easing = LinearEasing,
                ),
        )
    }

    LaunchedEffect(cellModel.orderAndShipmentId) {
        // Reports the row as viewed once per orderAndShipmentId.
        cellModel.callbacks?.rowViewedCallback?.invoke()
    }

    Box(
        modifier =
            Modifier.background(
                color = colorResource(id = R.color.background_secondary),
                shape = RectangleShape,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The accent colour, scaled by the animated alpha, is painted over the Box's secondary
        // background, so the highlight blends down into the plain row colour. Because alpha.value
        // is read here, the row redraws on each animation frame.
        Column(
            modifier =
                Modifier
                    .background(
                        color = colorResource(id = R.color.secondary_accent).copy(alpha.value),
                        shape = RectangleShape,
                    )
                    .clickable {
                        // The whole row, including its padding, is the tap target for
                        // rowTappedCallback.
                        cellModel.callbacks?.rowTappedCallback?.invoke()
                    },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only needed when no pill is shown above the shipment details
            var atTopPadding = 0.dp
            // Shows at most one pill. A shared order takes first priority, then protect
            // eligibility, then a non-null order type list. When none applies, no pill is drawn
            // and the next row gets 16dp of top padding instead of this pill's spacing.
            Row(
                modifier =
                    Modifier.padding(
                        horizontal = defaultPadding,
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                val modifier = Modifier.padding(top = defaultPadding, bottom = 8.dp)
                when (val cellModifier = cellModel.cellModifier) {
                    is TrackerCellModel.ShipmentTrackerModel.CellModifier.SharedOrder ->
                        SharedByPill(
                            modifier = modifier,
                            name = cellModifier.name,
                            shared = false,
                        )
                    else ->
                        when {
                            cellModel.isProtectEligible ->
                                PostPurchaseProtectEligibleCell(
                                    modifier = modifier,
                                    onClick = {
                                        cellModel.callbacks?.purchaseProtectClickedCallback?.invoke()
                                    },
                                )
                            // orderType was checked for null just above, which is what makes the
                            // !! below hold.
                            cellModifier?.orderType != null ->
                                OrderTypeView(
                                    modifier = modifier,
                                    orderTypeList = cellModifier.orderType!!,
                                )
                            else -> {
                                // Row is an inline composable, so this assignment runs before the
                                // next Row is built in the same pass and can read atTopPadding.
                                atTopPadding = defaultPadding
                            }
                        }
                }
            }
            Row(
                modifier =
                    Modifier.padding(
                        top = atTopPadding,
                        start = defaultPadding,
                        end = defaultPadding,
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Uses the first product thumbnail if it is non-empty, otherwise the merchant logo
                // URL if that is non-empty, otherwise null. For example, with no thumbnails and
                // logo "L", the thumbnail becomes "L" and the small logo beside the name is
                // hidden.
                val thumbnail =
                    cellModel.productThumbnails.firstOrNull()?.takeIf { it.isNotEmpty() }
                        ?: cellModel.merchantLogoUrl.takeIf { it.isNotEmpty() }
                LargeProductThumbnail(thumbnail, cellModel.productItemCount)
                ConstraintLayout(
                    modifier =
                        Modifier.wrapContentHeight()
                            .fillMaxWidth()
                            .padding(start = 16.dp),
                ) {
                    val (merchantLogo, merchantName, progressBar, status, kebabMenu) = createRefs()

                    // The merchant logo is only shown when it isn't already used as the thumbnail
                    val showMerchantLogo =
                        cellModel.merchantLogoUrl.isNotEmpty() &&
                            thumbnail != cellModel.merchantLogoUrl

                    // Each constraint block is remembered against the refs and flags it reads, so
                    // it is rebuilt only when those change. When the logo is hidden it is marked
                    // Gone and only tied to the parent's top and bottom, so it takes no horizontal
                    // space.
                    val merchantLogoConstraints =
                        remember<ConstrainScope.() -> Unit>(progressBar, merchantName, showMerchantLogo) {
                            {
                                if (showMerchantLogo) {
                                    start.linkTo(parent.start)
                                    top.linkTo(progressBar.top)
                                    bottom.linkTo(merchantName.bottom)
                                } else {
                                    top.linkTo(parent.top)
                                    bottom.linkTo(parent.bottom)
                                }
                                visibility = if (showMerchantLogo) Visibility.Visible else Visibility.Gone
                            }
                        }
                    // With the logo shown, the name starts 3dp back over the logo's end, and the
                    // 6dp start padding below offsets that to a small gap. Its width fills the
                    // space left by its constraints, so long names ellipsize instead of pushing
                    // into other views.
                    val merchantNameConstraint =
                        remember<ConstrainScope.() -> Unit>(
                            showMerchantLogo,
                            merchantLogo,
                            progressBar,
                        ) {
                            {
                                top.linkTo(progressBar.top, 2.dp)
                                if (showMerchantLogo) {
                                    start.linkTo(merchantLogo.end, (-3).dp)
                                    bottom.linkTo(progressBar.top)
                                } else {
                                    start.linkTo(parent.start)
                                    top.linkTo(progressBar.top)
                                }
                                width = Dimension.fillToConstraints
                            }
                        }
                    // The bar stretches from the logo's end to the kebab's start. When the logo is
                    // Gone, the link resolves to the collapsed logo's position.
                    val progressBarConstraint =
                        remember<ConstrainScope.() -> Unit>(
                            kebabMenu,
                            merchantLogo,
                        ) {
                            {
                                start.linkTo(merchantLogo.end)
                                end.linkTo(kebabMenu.start)
                                width = Dimension.fillToConstraints
                            }
                        }
                    val statusConstraint =
                        remember<ConstrainScope.() -> Unit>(progressBar) {
                            {
                                top.linkTo(progressBar.bottom, 2.dp)
                                start.linkTo(progressBar.start)
                            }
                        }
                    val kebabMenuConstraint =
                        remember<ConstrainScope.() -> Unit>(progressBar) {
                            {
                                top.linkTo(progressBar.top)
                                bottom.linkTo(progressBar.bottom)
                                end.linkTo(parent.end)
                            }
                        }

                    MerchantLogo(
                        modifier =
                            Modifier.constrainAs(merchantLogo, merchantLogoConstraints),
                        merchantLogoUrl = cellModel.safeMerchantLogoUrl,
                        size = 24.dp,
                    )
                    MerchantName(
                        Modifier.padding(start = if (showMerchantLogo) 6.dp else 0.dp)
                            .constrainAs(
                                merchantName,
                                merchantNameConstraint,
                            ),
                        merchantName = cellModel.merchantName,
                    )

                    // Shows progress as 4 cells, moving from progressFrom to progressTo, or to 0
                    // when progressTo is null. It animates only when the update is new and
                    // mostRecentUpdate differs from lastAnimatedUpdate. Once the animation
                    // finishes, the two are equal, so showing the same update again does not
                    // replay it. For example, 1 to 3 fills two more cells.
                    SegmentedProgressBar(
                        modifier =
                            Modifier
                                .padding(vertical = 6.dp)
                                .constrainAs(progressBar, progressBarConstraint),
                        totalCells = 4,
                        initialCellsFilled = cellModel.progressFrom,
                        targetCellsFilled = cellModel.progressTo ?: 0,
                        key = cellModel.orderAndShipmentId,
                        shouldAnimate = cellModel.isNewUpdate && cellModel.lastAnimatedUpdate != cellModel.mostRecentUpdate,
                        onAnimateComplete = {
                            cellModel.lastAnimatedUpdate = cellModel.mostRecentUpdate
                        },
                    )

                    // Both DELIVERED and AVAILABLE_FOR_PICKUP count as delivered for the status
                    // display. secondaryLabel becomes an empty string when null.
                    ShipmentStatus(
                        modifier =
                            Modifier
                                .constrainAs(status, statusConstraint),
                        status = cellModel.status,
                        onMoreInfo = cellModel.callbacks?.moreInformationTapped,
                        secondaryLabel = cellModel.secondaryLabel ?: "",
                        isDelivered =
                            cellModel.shippingStatus == ShippingStatus.DELIVERED ||
                                cellModel.shippingStatus == ShippingStatus.AVAILABLE_FOR_PICKUP,
                        orderAndShipmentId = cellModel.orderAndShipmentId,
                        showWarningTriangle = cellModel.showWarningTriangle,
                        isNewUpdate = cellModel.isNewUpdate,
                    )
                    // The packed chain keeps the logo, bar and status stacked tightly together and
                    // centres the group vertically in the layout.
                    createVerticalChain(
                        merchantLogo,
                        progressBar,
                        status,
                        chainStyle = ChainStyle.Packed,
                    )

                    // The kebab stays vertically centred on the progress bar at the right edge,
                    // and a tap passes this row's shipmentId.
                    KebabMenuButton(
                        modifier =
                            Modifier
                                .constrainAs(kebabMenu, kebabMenuConstraint),
                        onClick = {
                            cellModel.callbacks?.kebabTappedCallback?.invoke(cellModel.shipmentId)
                        },
                    )
                }
            }

            // Placed inside the highlighted column, so the carousel shares the row's tap area and
            // fading background.
            OrderTrackerEngageCarousel(cellModel)
            ShipmentSeparator()
        }
    }
}

/**
 * Draws a 1dp full-width line. The padding comes before the background, so the 16dp gap above the
 * line stays unpainted.
 */
@Composable
fun ShipmentSeparator() {
    Box(
        modifier =
            Modifier
                .padding(top = defaultPadding)
                .background(colorResource(id = R.color.separator), shape = RectangleShape)
                .height(1.dp)
                .fillMaxWidth(),
    )
}

/**
 * Keeps the name to one line with an ellipsis. The caller's modifier supplies the width bounds
 * that make truncation happen.
 */
@Composable
private fun MerchantName(
    modifier: Modifier = Modifier,
    merchantName: String,
) {
    Text(
        modifier = modifier,
        text = merchantName,
        style = MaterialTheme.typography.labelLarge,
        color = colorResource(id = R.color.text_primary),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * For a new update, the status fades in from 0.2 to full opacity using the same 6000ms delay and
 * 8000ms linear tween that fades the row highlight out, so the two move together. The layout
 * itself is delegated to ShipmentStatusConstraintLayoutContent.
 */
@Composable
internal fun ShipmentStatus(
    modifier: Modifier = Modifier,
    status: String,
    onMoreInfo: (() -> Unit)?,
    secondaryLabel: String,
    isDelivered: Boolean,
    orderAndShipmentId: String,
    showWarningTriangle: Boolean = false,
    isNewUpdate: Boolean = false,
) {
    // Keyed on isNewUpdate, so when the flag flips a new Animatable is made, starting at 0.2 for a
    // new update or 1 otherwise.
    val alpha =
        remember(isNewUpdate) {
            Animatable(
                if (isNewUpdate) 0.2f else 1f,
            )
        }
    // The effect is only composed while isNewUpdate is true. If the flag turns false, the effect
    // leaves composition and its animation is cancelled, while the re-created alpha already starts
    // at 1.
    if (isNewUpdate) {
        LaunchedEffect(isNewUpdate) {
            alpha.animateTo(
                targetValue = 1f,
                animationSpec =
                    TweenSpec(
                        durationMillis = 8000,
                        delay = 6000,
                        easing = LinearEasing,
                    ),
            )
        }
    }
    ConstraintLayout(
        modifier = modifier,
    ) {
        // Hands this ConstraintLayout's receiver scope, the shipment data and the shared alpha
        // Animatable to the helper, whose Content() call emits the status views.
        ShipmentStatusConstraintLayoutContent(
            this,
            orderAndShipmentId,
            isDelivered,
            showWarningTriangle,
            onMoreInfo,
            alpha,
            status,
            secondaryLabel,
            isNewUpdate,
        ).Content()
    }
}
