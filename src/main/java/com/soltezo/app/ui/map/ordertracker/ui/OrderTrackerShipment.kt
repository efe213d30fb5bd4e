/*
 * Renders one shipment row of the order tracker as Compose UI from a ShipmentTrackerModel.
 * OrderTrackerShipment stacks a pill row, a content row (large thumbnail plus a ConstraintLayout
 * with merchant logo and name, segmented progress bar, status block and kebab button), the engage
 * carousel and a separator. A new update gets a secondary-accent highlight whose alpha an
 * Animatable fades to zero; the drawBehind block paints it. The fade and the viewed callbacks are
 * keyed on orderAndShipmentId, so they rerun only when the row shows another shipment. The private
 * ConstrainScope extensions at the end hold each ConstraintLayout child's link rules.
 */
package com.soltezo.app.ui.map.ordertracker.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.soltezo.app.R
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.ui.compose.common.RouteImage
import com.soltezo.app.ui.compose.components.LottieLoader
import com.soltezo.app.ui.compose.components.ordertypepill.OrderTypeView
import com.soltezo.app.ui.compose.components.progressbar.SegmentedProgressBar
import com.soltezo.app.ui.compose.imagebuttons.KebabMenuButton
import com.soltezo.app.ui.compose.merchant.MerchantLogo
import com.soltezo.app.ui.compose.order.SharedByPill
import com.soltezo.app.ui.map.ordertracker.ui.TrackerCellModel.ShipmentTrackerModel
import com.soltezo.app.ui.protect.PostPurchaseProtectEligibleCell

/**
 * Kept as a Float so it can become dp through .dp and also be assigned to the Float topPadding
 * below.
 */
private val defaultPadding = 16f

@Composable
fun OrderTrackerShipment(
    cellModel: ShipmentTrackerModel,
    handleShipmentViewed: (ShipmentTrackerModel) -> Unit,
) {
    // The fade waits 6000 ms and then runs 8000 ms linearly, so a new-update highlight is gone 14
    // s after the effect starts.
    val animationDuration = 8000
    val animationDelay = 6000
    val animatedColor: Color = colorResource(id = R.color.secondary_accent)
    // A new update starts fully opaque in light theme and at 0.4 in dark theme. Any other row
    // starts at 0, so the fade to 0 finishes at once and the highlight is invisible.
    val initialAlpha = if (cellModel.isNewUpdate) { if (isSystemInDarkTheme()) 0.4f else 1.0f } else 0.0f
    // Created without remember keys, so initialAlpha is read only on this call site's first
    // composition. Later recompositions keep the animated value rather than resetting it.
    val alpha =
        remember { Animatable(initialAlpha) }
    // Restarting on a new orderAndShipmentId cancels the running fade and animates from the
    // current alpha, not from initialAlpha.
    LaunchedEffect(cellModel.orderAndShipmentId) {
        alpha.animateTo(
            0.0f,
            animationSpec = tween(
                durationMillis = animationDuration,
                delayMillis = animationDelay,
                easing = LinearEasing
            ),
        )
    }

    // Runs when the row enters composition and again on each orderAndShipmentId change, not on
    // every recomposition. handleShipmentViewed runs first; rowViewedCallback is skipped when
    // callbacks or the callback is null.
    LaunchedEffect(cellModel.orderAndShipmentId) {
        handleShipmentViewed(cellModel)
        cellModel.callbacks?.rowViewedCallback?.invoke()
    }

    // This Box paints the row's base colour. The Column's drawBehind paints the fading highlight
    // on top of it, under the row content.
    Box(
        modifier = Modifier
            .background(colorResource(R.color.background_secondary), RectangleShape),
    ) {
        // alpha.value is read inside drawBehind, so the fade only redraws each frame and does not
        // recompose the whole row.
        Column(
            modifier = Modifier
                .drawBehind {
                    drawAlphaBackground(
                        color = animatedColor,
                        alpha = alpha.value,
                    )
                }
                .clickable { onRowClick(cellModel) },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Extra top spacing for the content row when no order type is available
            var topPadding = 0f

            // Row is an inline composable, so its content runs before the next Row is built. That
            // order is what lets the topPadding assignment below reach the content row's padding
            // in the same pass.
            Row(
                modifier = Modifier.padding(horizontal = defaultPadding.dp),
            ) {
                val cellModifier = cellModel.cellModifier
                val modifier = Modifier.padding(top = defaultPadding.dp, bottom = 8.dp)
                // Picks at most one pill. A SharedOrder modifier shows the shared-by pill;
                // otherwise a protect-eligible row shows the protect cell. Failing both, the order
                // type pill is shown if there is one, and with none the row gets topPadding of 16
                // instead.
                when (cellModifier) {
                    is ShipmentTrackerModel.CellModifier.SharedOrder -> {
                        SharedByPill(modifier, cellModifier.name, shared = false)
                    }
                    else -> {
                        if (cellModel.isProtectEligible) {
                            PostPurchaseProtectEligibleCell(
                                modifier = modifier,
                                onClick = { onProtectClick(cellModel) }
                            )
                        } else {
                            val orderType = cellModel.cellModifier?.getOrderType()
                            // OrderTypeView returns Unit, which is non-null, so the run branch is
                            // reached only when orderType is null.
                            orderType?.let { OrderTypeView(modifier, it) } ?: run { topPadding = defaultPadding }
                        }
                    }
                }
            }

            Row(
                modifier = Modifier.padding(
                    start = defaultPadding.dp,
                    top = topPadding.dp,
                    end = defaultPadding.dp,
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Chooses the big image: the first thumbnail if it is non-null and non-empty, else
                // a non-empty merchant logo URL, else null. For example, empty thumbnails with
                // logo "a" give "a".
                val thumbnail = cellModel.productThumbnails.getOrNull(0)
                val displayImageUrl = if (thumbnail.isNullOrEmpty()) {
                    val logoUrl = cellModel.merchantLogoUrl
                    if (logoUrl.isNotEmpty()) logoUrl else null
                } else {
                    thumbnail
                }
                LargeProductThumbnail(
                    thumbnailUrl = displayImageUrl,
                    itemCount = cellModel.productItemCount
                )

                // Holds the merchant, progress and status parts to the right of the 78 dp
                // thumbnail, offset from it by 16 dp.
                ConstraintLayout(
                    Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .padding(start = defaultPadding.dp)
                ) {
                    val (logoRef, nameRef, progressRef, statusRef, kebabMenuRef) = createRefs()
                    // False when there is no logo URL or when the logo already fills the big
                    // thumbnail. In the example above ("a" used as the image) the small logo is
                    // hidden, so the same picture does not appear twice.
                    val showMerchantLogo = cellModel.merchantLogoUrl.isNotEmpty() && displayImageUrl != cellModel.merchantLogoUrl
                    MerchantLogo(
                        Modifier.constrainAs(logoRef) {
                            logoConstraint(progressRef, nameRef, showMerchantLogo)
                        },
                        cellModel.safeMerchantLogoUrl,
                        24.dp,
                        false,
                    )

                    MerchantName(
                        modifier = Modifier
                            .padding(start = if (showMerchantLogo) 6.dp else 0.dp)
                            .constrainAs(nameRef) {
                                nameConstraint(logoRef, progressRef, showMerchantLogo)
                            },
                        name = cellModel.merchantName,
                    )

                    // Four segments. A null progressTo fills none. Animation runs only for a new
                    // update whose mostRecentUpdate differs from lastAnimatedUpdate.
                    SegmentedProgressBar(
                        Modifier
                            .padding(vertical = 6.dp)
                            .constrainAs(progressRef) {
                                progressConstraint(
                                    kebabMenuRef,
                                    logoRef
                                )
                            },
                        4,
                        initialCellsFilled = cellModel.progressFrom,
                        targetCellsFilled = cellModel.progressTo ?: 0,
                        key = cellModel.orderAndShipmentId,
                        shouldAnimate = cellModel.isNewUpdate &&
                                cellModel.lastAnimatedUpdate != cellModel.mostRecentUpdate,
                        onAnimateComplete = { progressAnimationEnd(cellModel) },
                    )

                    // Rows that are DELIVERED or AVAILABLE_FOR_PICKUP both show the delivered
                    // look. A null secondaryLabel becomes an empty string.
                    ShipmentStatus(
                        Modifier.constrainAs(statusRef) {
                            statusConstraint(progressRef)
                        },
                        status = cellModel.status,
                        onStatusClicked = cellModel.callbacks?.moreInformationTapped,
                        id = cellModel.orderAndShipmentId,
                        secondaryLabel = cellModel.secondaryLabel ?: "",
                        isDelivered = cellModel.shippingStatus == ShippingStatus.DELIVERED ||
                                cellModel.shippingStatus == ShippingStatus.AVAILABLE_FOR_PICKUP,
                        showWarning = cellModel.showWarningTriangle,
                        isNewUpdate = cellModel.isNewUpdate,
                    )

                    // Packs logo, progress bar and status as a vertical stack centred in the
                    // layout. The merchant name and the kebab stay out of the chain and centre on
                    // the progress bar instead.
                    createVerticalChain(
                        logoRef,
                        progressRef,
                        statusRef,
                        chainStyle = ChainStyle.Packed
                    )

                    KebabMenuButton(
                        modifier = Modifier.constrainAs(kebabMenuRef) {
                            kebabConstraint(progressRef)
                        },
                        onClick = { kebabMenuClick(cellModel) }
                    )
                }
            }

            OrderTrackerEngageCarousel(
                expanded = cellModel.isEngageCarouselOpen,
                model = cellModel.engageModel
            )

            ShipmentSeparator(
                modifier = Modifier.padding(
                    top = defaultPadding.dp
                )
            )
        }
    }
}

@Composable
fun ShipmentSeparator(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .background(colorResource(R.color.separator), RectangleShape)
            .height(1.dp)
            .fillMaxWidth(1f),
    )
}

/**
 * Draws a 25 dp box that holds the delivered Lottie animation and, overlaid on it, a state icon,
 * with the status text to its right and the secondary label under that. The icon is a check when
 * delivered (2 dp padding), otherwise a warning triangle tinted orange when showWarning is set,
 * otherwise a package (7 dp padding). The Lottie asset is chosen by system theme and cached by id.
 */
@Composable
fun ShipmentStatus(
    modifier: Modifier = Modifier,
    status: String,
    onStatusClicked: (() -> Unit)?,
    secondaryLabel: String,
    isDelivered: Boolean = false,
    id: String,
    showWarning: Boolean = false,
    isNewUpdate: Boolean = false,
) {
    ConstraintLayout(
        modifier = modifier
    ) {
        val (deliveredIndicator, icon, statusText, secondaryText) = createRefs()
        LottieLoader(
            Modifier
                .size(25.dp)
                .constrainAs(deliveredIndicator) {
                    lottieConstraint(isNewUpdate, isDelivered)
                },
            if (isSystemInDarkTheme()) {
                "lottie-animations/delivered_package_animation_dark.json"
            } else {
                "lottie-animations/delivered_package_animation.json"
            },
            Alignment.Center,
            false,
            cacheKey = id,
        )

        Icon(
            modifier = Modifier
                .constrainAs(icon) {
                    iconConstraint(deliveredIndicator, isNewUpdate, isDelivered)
                }
                .padding(if (isDelivered) 2.dp else 7.dp),
            painter = painterResource(id = (if (isDelivered)
                R.drawable.ic_heavy_check else (if (showWarning) R.drawable.ic_warning_triangle else R.drawable.ic_cds_package))),
            contentDescription = null,
            tint = if (!isDelivered && showWarning) colorResource(id = R.color.orange) else colorResource(id = R.color.text_primary)
        )

        // The status text is clickable only when onStatusClicked is non-null, and then without a
        // press indication. The clickable is placed before padding, so the 2 dp bottom padding is
        // part of the tap area.
        Text(
            modifier = (if (onStatusClicked == null) {
                Modifier
            } else {
                Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onStatusClicked,
                )
            })
                .padding(bottom = 2.dp)
                .constrainAs(statusText) {
                    statusTextConstraint(deliveredIndicator)
                },
            text = status,
            maxLines = 1,
            softWrap = false,
            overflow = TextOverflow.Ellipsis,
            color = colorResource(R.color.text_primary),
            style = MaterialTheme.typography.labelMedium.copy(textAlign = TextAlign.End, lineBreak = LineBreak.Heading),
        )

        // softWrap is false, so this label does not wrap at word breaks. A second line appears
        // only from an explicit line break in secondaryLabel, and anything past two lines is
        // ellipsized.
        Text(
            modifier = Modifier.constrainAs(secondaryText) {
                secondaryConstraint(statusText)
            },
            text = secondaryLabel,
            maxLines = 2,
            softWrap = false,
            overflow = TextOverflow.Ellipsis,
            color = colorResource(R.color.text_secondary),
            style = MaterialTheme.typography.labelMedium.copy(textAlign = TextAlign.End, lineBreak = LineBreak.Heading),
        )
    }
}

@Composable
fun MerchantName(
    modifier: Modifier = Modifier,
    name: String,
) {
    // Merchant name kept to a single unwrapped line, ellipsized when it runs out of width.
    Text(
        modifier = modifier,
        text = name,
        maxLines = 1,
        softWrap = false,
        overflow = TextOverflow.Ellipsis,
        color = colorResource(R.color.text_primary),
        style = MaterialTheme.typography.labelLarge,
    )
}

/**
 * A 78 dp square with 4 dp rounded corners. Background and border come before clip, and clip then
 * trims the image and the badge to the same corners.
 */
@Composable
fun LargeProductThumbnail(
    thumbnailUrl: String?,
    itemCount: Int,
) {
    Box(
        modifier = Modifier
            .size(78.dp)
            .background(colorResource(R.color.background_tertiary), RoundedCornerShape(4.dp))
            .border(1.dp, colorResource(R.color.background_secondary), RoundedCornerShape(4.dp))
            .clip(RoundedCornerShape(4.dp)),
    ) {
        RouteImage(
            thumbnailUrl,
            crossFade = true,
        ) {
            Box(modifier = Modifier.fillMaxSize())
        }

        // Badge with the number of additional items in the shipment
        if (itemCount > 1) {
            // Modifier order makes the first 5 dp an outer margin from the corner. The circle and
            // translucent black fill cover the text plus 4 dp of inner padding. itemCount 3 shows
            // "+2".
            Text(
                modifier = Modifier
                    .padding(5.dp)
                    .clip(CircleShape)
                    .background(colorResource(R.color.black).copy(alpha = 0.3f), RectangleShape)
                    .align(Alignment.BottomEnd)
                    .padding(4.dp),
                text = "+${itemCount - 1}",
                color = colorResource(R.color.white),
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

// region Actions
private fun onRowClick(model: ShipmentTrackerModel) {
}

private fun onProtectClick(model: ShipmentTrackerModel) {
}

private fun kebabMenuClick(model: ShipmentTrackerModel) {
}
private fun progressAnimationEnd(model: ShipmentTrackerModel) {
}
// endregion

// region Constraint Helpers
private fun ConstrainScope.logoConstraint(progress: ConstrainedLayoutReference, name: ConstrainedLayoutReference, showMerchantLogo: Boolean) {
    // The logo is centred on the progress bar's vertical span and pinned to the layout start.
    top.linkTo(progress.top)
    bottom.linkTo(progress.bottom)
    start.linkTo(parent.start)
    // When hidden, the logo is Gone and its end links to the progress start instead of the name.
    // The name then links straight to the progress start as well.
    end.linkTo(if (showMerchantLogo) name.start else progress.start)
    visibility = if (showMerchantLogo) Visibility.Visible else Visibility.Gone
}

private fun ConstrainScope.nameConstraint(logo: ConstrainedLayoutReference, progress: ConstrainedLayoutReference, showMerchantLogo: Boolean) {
    top.linkTo(progress.top)
    bottom.linkTo(progress.bottom)
    // With the logo shown, the name follows the logo end, plus the 6 dp start padding set by the
    // caller.
    start.linkTo(if (showMerchantLogo) logo.end else progress.start)
}

/**
 * The progress bar stretches from the logo's start, which is the layout start, to the kebab
 * button's start. Its width therefore fills whatever space the kebab leaves.
 */
private fun ConstrainScope.progressConstraint(kebabMenu: ConstrainedLayoutReference, logo: ConstrainedLayoutReference) {
    start.linkTo(logo.start)
    end.linkTo(kebabMenu.start)
    width = Dimension.fillToConstraints
}

/**
 * Both sides are linked with default bias, so the wrap-content status block is centred between the
 * progress start and a point 48 dp before the progress end.
 */
private fun ConstrainScope.statusConstraint(progress: ConstrainedLayoutReference) {
    start.linkTo(progress.start)
    end.linkTo(progress.end, margin = 48.dp)
    width = Dimension.wrapContent
}

/**
 * The kebab sits 4 dp in from the layout's end, centred vertically on the progress bar.
 */
private fun ConstrainScope.kebabConstraint(progress: ConstrainedLayoutReference) {
    end.linkTo(parent.end, margin = 4.dp)
    top.linkTo(progress.top)
    bottom.linkTo(progress.bottom)
}

private fun ConstrainScope.lottieConstraint(isNewUpdate: Boolean, isDelivered: Boolean) {
    // Top and bottom link to the parent, so the 25 dp animation box is centred vertically in the
    // status layout.
    top.linkTo(parent.top, margin = 0.dp)
    bottom.linkTo(parent.bottom)
    // The delivered animation is Invisible unless isDelivered, so its box still holds the icon.
    // The -8 dp margins let it overhang its parent, except that a delivered row with no new
    // update keeps its start edge flush.
    start.linkTo(parent.start, margin = if (isDelivered && !isNewUpdate) 0.dp else (-8).dp)
    end.linkTo(parent.end, margin = if (isNewUpdate) 0.dp else (-8).dp)
    width = Dimension.preferredWrapContent
    visibility = if (isDelivered) Visibility.Visible else Visibility.Invisible
}

/**
 * The icon is centred on the animation box and is always Visible. In a delivered row the check
 * therefore sits over the Lottie animation. A new update insets it 8 dp from each side of that
 * box.
 */
private fun ConstrainScope.iconConstraint(lottie: ConstrainedLayoutReference, isNewUpdate: Boolean, isDelivered: Boolean) {
    top.linkTo(lottie.top)
    bottom.linkTo(lottie.bottom)
    start.linkTo(lottie.start, margin = if (isNewUpdate) 8.dp else 0.dp)
    end.linkTo(lottie.end, margin = if (isNewUpdate) 8.dp else 0.dp)
    visibility = Visibility.Visible
}

/**
 * preferredWrapContent keeps the status text within the space between the animation box and the
 * layout end. A long status is cut by its ellipsis rather than overflowing.
 */
private fun ConstrainScope.statusTextConstraint(lottie: ConstrainedLayoutReference) {
    top.linkTo(lottie.top)
    bottom.linkTo(lottie.bottom)
    start.linkTo(lottie.end)
    end.linkTo(parent.end)
    width = Dimension.preferredWrapContent
}

/**
 * The secondary label hangs under the status text and shares its horizontal span.
 */
private fun ConstrainScope.secondaryConstraint(statusText: ConstrainedLayoutReference) {
    top.linkTo(statusText.bottom)
    start.linkTo(statusText.start)
    end.linkTo(statusText.end)
    width = Dimension.preferredWrapContent
}

/**
 * Insets the rectangle by one pixel on each side. A 300 by 120 px area gets a 298 by 118 px
 * rectangle starting at (1, 1).
 */
private fun DrawScope.drawAlphaBackground(
    color: Color,
    alpha: Float,
) {
    drawRect(
        color = color,
        alpha = alpha,
        topLeft = Offset(x = 1f, y = 1f),
        size =
        Size(
            width = size.width - 2,
            height = size.height - 2,
        ),
    )
}
