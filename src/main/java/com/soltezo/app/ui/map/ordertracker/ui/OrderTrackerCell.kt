/*
 * Renders one order row in a tracker list that can be swiped to show trailing action buttons.
 * OrderTrackerCell owns the swipe state and builds the actions, and OrderTrackerCellContent draws
 * the card itself: a highlight that fades out, tap and long-press handling, the order info, an
 * engage carousel and a separator. OrderInfoRow places a thumbnail and badge beside
 * MerchantAndShipmentInfo, which uses a ConstraintLayout to arrange the merchant logo, merchant
 * name and ShipmentList. ShipmentList draws one segmented progress bar and one ShipmentStatus row
 * per shipment. All user actions go out through the model's callbacks, and the only shared mutable
 * data is each shipment's lastAnimatedUpdate, which is written once its progress animation
 * finishes.
 */
package com.soltezo.app.ui.map.ordertracker.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.soltezo.app.R
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.ui.compose.common.DragAnchors
import com.soltezo.app.ui.compose.common.DraggableItem
import com.soltezo.app.ui.compose.components.progressbar.SegmentedProgressBar
import com.soltezo.app.ui.compose.merchant.MerchantLogo
import java.util.Date
import kotlinx.coroutines.launch

/**
 * Resting anchor of the swipe. Every action button animates the cell back to this anchor after it
 * is tapped.
 */
val initialDragAnchor = DragAnchors.Center

private val previewModel = TrackerCellModel.OrderTrackerModel(
    engageModel = TrackerCellEngageModel(
        key = "",
        recommendedProducts = emptyList(),
        merchantId = "",
        merchantName = "",
        orderId = "order_1",
        callbacks = TrackerCellEngageModel.Callbacks(
            engageUIViewed = { _, _ -> },
            productViewedAnalyticCallback = { _ -> },
            productTappedAnalyticCallback = { _ -> },
            productTapped = { _, _ -> },
            saveProductClicked = { _ -> },
            engageCarouselViewed = { _ -> },
            engageChevronClicked = { _ -> },
        ),
        recommendedSubHeaderText = null,
        areRecommendedProductsSavable = false,
        areRecommendedProductsFromAmazon = false,
    ),
    orderId = "order_1",
    merchantName = "Sample Shop",
    merchantLogoUrl = "https://images.example/logos/sample-shop.png",
    shipmentProgressInfo = listOf(
        TrackerCellModel.OrderTrackerModel.ShipmentProgressInfo(
            "ship_1",
            "order_1ship_1",
            false,
            2,
            null,
            ShippingStatus.IN_TRANSIT,
            "In transit",
            null,
            null,
            null,
            null
        )
    ),
    orderDate = Date(),
    callbacks = TrackerCellModel.OrderTrackerModel.Callbacks(
        cellTappedCallback = { _ -> },
        cellLongPressCallback = { _ -> },
        handleMarkAsDeliveredCallback = { },
        cellViewedCallback = { _ -> },
        handleDeleteOrderCallback = { }
    ),
    dateMostRecentUpdate = null, thumbnailImageUrl = null, productItemCount = 1, isProtected = false,
    isShared = false, isEngageCarouselOpen = false, isMarkAsDeliveredAvailable = false,
)

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OrderTrackerCell(model: TrackerCellModel.OrderTrackerModel) {
    // The density is read here so the velocity threshold can turn 70.dp into pixels inside the
    // state's lambda.
    val density = LocalDensity.current
    val coroutineScope = rememberCoroutineScope()
    // The state is remembered with no keys, so a cell keeps its swipe position across
    // recompositions even when its model changes. A release past half the distance between two
    // anchors settles on the farther anchor. A fling faster than 70.dp per second settles in the
    // direction of the fling, whatever the distance dragged.
    val state = remember {
        AnchoredDraggableState(
            initialValue = initialDragAnchor,
            positionalThreshold = { distance: Float -> distance * 0.5f },
            velocityThreshold = { with(density) { 70.dp.toPx() } },

            snapAnimationSpec = tween(),
            decayAnimationSpec = exponentialDecay(
                frictionMultiplier = 1f,
                absVelocityThreshold = 0.1f
            )
        )
    }

    // itemCount has to match the number of ActionItem calls made in endAction: two when
    // mark-as-delivered is offered, otherwise only delete.
    DraggableItem(
        dragState = state,
        content = { OrderTrackerCellContent(model) },
        endAction = {
            if (model.isMarkAsDeliveredAvailable) {
                val deliveredColor = colorResource(com.soltezo.app.R.color.sorrento_strong)
                // The lambda is keyed on the scope and the model, so a new model gives a new
                // lambda that holds the current callbacks. The snap-back runs in its own
                // coroutine, so the callback is called at once and does not wait for the animation
                // to finish.
                val action: () -> Unit = remember(coroutineScope, model) {
                    {
                        coroutineScope.launch {
                            state.animateTo(initialDragAnchor)
                        }
                        model.callbacks.handleMarkAsDeliveredCallback.invoke()
                    }
                }
                // Mark-as-delivered comes before delete in the row, so delete is always the last,
                // outermost action.
                ActionItem(
                    iconRes = R.drawable.ic_cds_delivered,
                    labelRes = R.string.mark_as_delivered,
                    backgroundColor = deliveredColor,
                    onClick = action
                )
            }
            val deleteColor = colorResource(R.color.black)
            val action: () -> Unit = remember(coroutineScope, model) {
                {
                    coroutineScope.launch {
                        state.animateTo(initialDragAnchor)
                    }
                    // The delete callback takes no order id and is called straight away, while the
                    // cell is still animating back to its resting anchor.
                    model.callbacks.handleDeleteOrderCallback.invoke()
                }
            }
            ActionItem(
                iconRes = R.drawable.ic_cds_delete_32,
                labelRes = R.string.delete_order,
                backgroundColor = deleteColor,
                onClick = action
            )

        },
        itemCount = if (model.isMarkAsDeliveredAvailable) 2 else 1
    )
}

@Composable
fun OrderTrackerCellContent(model: TrackerCellModel.OrderTrackerModel) {
    val secondaryAccent = colorResource(com.soltezo.app.R.color.secondary_accent)

    // depending on new update and theme we calculate starting value
    val startAnimationValue = if (model.isNewCellUpdate()) {
        // A new update starts the highlight at full opacity in the light theme and at 0.4 in the
        // dark theme. A cell with no new update starts at 0, so no highlight is drawn.
        if (isSystemInDarkTheme()) 0.4f else 1f
    } else {
        0f
    }
    // The Animatable is remembered without keys, so the start value is taken only on first
    // composition. A later change in isNewCellUpdate will not restart the highlight unless the
    // cell leaves and re-enters composition.
    val alphaAnimation = remember { Animatable(startAnimationValue) }

    val hapticFeedback = LocalHapticFeedback.current

    // The highlight stays at its start value for 6 seconds and then fades linearly to 0 over 8
    // seconds, so it is fully gone about 14 seconds after the cell appears. The effect is keyed on
    // orderId, so a different order in this slot starts it again.
    LaunchedEffect(model.orderId) {
        alphaAnimation.animateTo(
            targetValue = 0f,
            animationSpec = tween(durationMillis = 8_000, delayMillis = 6_000, easing = LinearEasing)
        )
    }
    LaunchedEffect(model.orderId) {
        // The view callback fires once per composition of an orderId. If the cell is scrolled out
        // of composition and back in, it fires again.
        model.callbacks.cellViewedCallback.invoke(model.orderId)
    }

    Box(
        modifier = Modifier
            .background(
                color = colorResource(com.soltezo.app.R.color.background_secondary),
                shape = RectangleShape
            ),
        contentAlignment = Alignment.TopStart
    ) {
        val cellModifier: Modifier = Modifier
            .drawBehind {
                // alphaAnimation.value is read only in the draw phase, so each frame of the fade
                // redraws the background without recomposing the Column.
                drawRect(color = secondaryAccent, alpha = alphaAnimation.value)
            }
            .combinedClickable(
                onLongClick = {
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                    model.callbacks.cellLongPressCallback.invoke(model.orderId)
                },
                onClick = {
                    model.callbacks.cellTappedCallback.invoke(model.orderId)
                }
            )

        Column(
            modifier = cellModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            OrderInfoRow(model)
            // The carousel's open state comes from the model and is not kept in this cell.
            OrderTrackerEngageCarousel(model.isEngageCarouselOpen, model.engageModel)
            ShipmentSeparator()
        }
    }
}

@Composable
fun OrderInfoRow(model: TrackerCellModel.OrderTrackerModel) {
    // The end padding is 24.dp. The bottom padding is 16.dp for a single shipment and 24.dp when
    // there are several.
    val horizontalRowPadding = 16.dp

    Box {
        Row(
            modifier = Modifier
                .padding(
                    start = horizontalRowPadding,
                    top = 16.dp,
                    end = horizontalRowPadding + 8.dp,
                    bottom = if (model.isMultiShipment) horizontalRowPadding + 8.dp else horizontalRowPadding
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = if (model.isMultiShipment) Alignment.Top else Alignment.CenterVertically
        ) {
            // The thumbnail and the info block sit side by side. For several shipments they are
            // top-aligned so the thumbnail does not drift down as the shipment list grows.
            LargeProductThumbnail(
                thumbnailUrl = model.thumbnailImageUrl,
                itemCount = model.productItemCount,
            )
            MerchantAndShipmentInfo(model)
        }
        when {
            // The badge is drawn after the Row inside the same Box, so it sits on top of the row
            // at a fixed 10/13 dp offset. The when picks one branch only, so an order that is both
            // shared and protected shows only the shared badge.
            model.isShared -> Image(
                painter = painterResource(id = R.drawable.ic_person_with_background),
                contentDescription = stringResource(id = R.string.description_order_shared),
                modifier = Modifier.padding(start = 10.dp, top = 13.dp)
            )

            model.isProtected -> Image(
                painter = painterResource(id = R.drawable.ic_protect_shield_filled_no_padding),
                contentDescription = stringResource(id = R.string.description_order_protected),
                modifier = Modifier.padding(start = 10.dp, top = 13.dp)
            )
        }
    }
}

@Composable
private fun MerchantAndShipmentInfo(model: TrackerCellModel.OrderTrackerModel) {
    ConstraintLayout(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(start = 16.dp)
    ) {
        val (merchantLogoRef, merchantNameRef, shipmentsRef) = createRefs()

        // The logo URL is dropped when it equals the thumbnail URL, so the same image is not shown
        // twice. For example, if both are the same address, merchantLogoUrl becomes null and the
        // logo is marked Gone.
        val merchantLogoUrl = with(model.merchantLogoUrl) {
            if (this == model.thumbnailImageUrl) {
                null
            } else {
                this
            }
        }

        // Blank and null URLs both count as no logo. This flag controls the logo's visibility and
        // the name's start link and padding.
        val merchantLogoImageExists = !merchantLogoUrl.isNullOrBlank()
        val isMultiShipment = model.isMultiShipment

        // The logo gets the unfiltered model URL, so whether it shows at all is decided only by
        // the visibility set in its constraints.
        MerchantLogo(
            modifier = Modifier
                .padding(top = if (isMultiShipment) 4.dp else 0.dp)
                .constrainAs(merchantLogoRef) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    // Linking the logo's bottom to the shipments' top, together with the packed
                    // chain below, keeps the logo and the list stacked with no gap between them.
                    bottom.linkTo(shipmentsRef.top)
                    end.linkTo(merchantNameRef.start)
                    horizontalBias = 0f
                    // A Gone logo shrinks to a zero-size point, but its top and bottom still
                    // anchor the name and the top of the shipment list.
                    visibility = if (merchantLogoImageExists) Visibility.Visible else Visibility.Gone
                },
            merchantLogoUrl = model.merchantLogoUrl,
            size = 24.dp,
            false
        )

        MerchantName(
            modifier = Modifier
                .padding(start = if (merchantLogoImageExists) 6.dp else 0.dp)
                .constrainAs(merchantNameRef) {
                    // With no logo, the name starts at the parent's edge and loses its 6.dp gap,
                    // so it lines up with the shipment rows.
                    start.linkTo(if (merchantLogoImageExists) merchantLogoRef.end else parent.start)
                    top.linkTo(merchantLogoRef.top)
                    bottom.linkTo(merchantLogoRef.bottom)
                    end.linkTo(shipmentsRef.end)
                    // The name spans from its start link to the end of the shipment list, so its
                    // width follows the width of the whole block.
                    width = Dimension.fillToConstraints
                },
            name = model.merchantName
        )

        ShipmentList(
            model = model,
            modifier = Modifier
                .padding(top = if (isMultiShipment) 10.dp else 6.dp)
                .constrainAs(shipmentsRef) {
                    // The shipment list is pinned below the logo row. The name is centred on the
                    // logo's top and bottom, so a tall name does not push the list down.
                    top.linkTo(merchantLogoRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
        )
        // The packed chain keeps the logo and the shipment list together as one vertical group
        // inside the layout, rather than spreading them apart.
        createVerticalChain(merchantLogoRef, shipmentsRef, chainStyle = ChainStyle.Packed)
    }
}

@Composable
private fun ShipmentList(
    model: TrackerCellModel.OrderTrackerModel,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Shipments are drawn in list order. The first one has no top padding and each later one
        // is 20.dp below the previous one.
        model.shipmentProgressInfo.forEachIndexed { index, info ->
            val progressModifier = Modifier
                .fillMaxWidth()
                .padding(top = if (index == 0) 0.dp else 20.dp)

            // Remembers the latest update as animated once the progress animation is done
            val onAnimationFinished: () -> Unit = remember(info) {
                { info.lastAnimatedUpdate = info.shipmentMostRecentUpdate }
            }

            // Each bar has four cells. A null progressTo fills no cells. For example, progressFrom
            // 2 with progressTo null gives a target of 0 cells.
            SegmentedProgressBar(
                modifier = progressModifier,
                totalCells = 4,
                initialCellsFilled = info.progressFrom,
                targetCellsFilled = info.progressTo ?: 0,
                key = info.orderAndShipmentId,
                shouldAnimate = info.isNewShipmentUpdate && (info.lastAnimatedUpdate != info.shipmentMostRecentUpdate),
                onAnimateComplete = onAnimationFinished,
            )

            // With one shipment there is no index title. With several, index 0 is shown as "1",
            // index 1 as "2", and so on.
            ShipmentStatus(
                titleIndex = if (model.shipmentProgressInfo.size <= 1) null else index,
                shipmentInfo = info,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 6.dp)
            )
        }
    }
}

@Composable
private fun ShipmentStatus(
    titleIndex: Int?,
    shipmentInfo: TrackerCellModel.OrderTrackerModel.ShipmentProgressInfo,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The package icon and the number are shown together only when a title index is given.
        if (titleIndex != null) {
            Icon(
                painter = painterResource(id = R.drawable.ic_cds_package),
                contentDescription = null,
                tint = colorResource(R.color.text_primary)
            )

            Text(
                text = (titleIndex + 1).toString(),
                modifier = Modifier.padding(start = 4.dp, end = 9.dp),
                color = (colorResource(R.color.text_primary)),
                style = MaterialTheme.typography.labelMedium
            )
        }

        // The status is kept to one line and ellipsized, so long text does not push the secondary
        // label off the row.
        Text(
            text = shipmentInfo.status,
            color = colorResource(R.color.text_primary),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelMedium.copy(
                lineBreak = LineBreak.Heading
            )
        )

        // The weighted spacer takes the free width, which pushes the secondary label to the end of
        // the row. With no secondary label, the status stays at the start with nothing after it.
        shipmentInfo.secondaryLabel?.let { text ->
            Spacer(Modifier.weight(1f))

            Text(
                text = text,
                modifier = Modifier.padding(start = 4.dp),
                color = colorResource(R.color.text_secondary),
                style = MaterialTheme.typography.labelMedium.copy(
                    textAlign = TextAlign.End,
                    lineBreak = LineBreak.Heading
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}

@Composable
private fun RowScope.ActionItem(
    @DrawableRes iconRes: Int,
    @StringRes labelRes: Int,
    backgroundColor: Color,
    onClick: () -> Unit
) {
    // Each action takes an equal share of the row through weight, which is why this is a RowScope
    // extension that can only be called inside endAction.
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .weight(1f, fill = true)
            .background(
                color = backgroundColor,
                shape = RectangleShape
            )
            .clickable(
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        // Each action shows only an icon. The label string is used as the icon's content
        // description, so it is read by accessibility services and never drawn.
        Icon(
            painter = painterResource(iconRes),
            stringResource(labelRes),
            tint = colorResource(R.color.white)
        )
    }
}
