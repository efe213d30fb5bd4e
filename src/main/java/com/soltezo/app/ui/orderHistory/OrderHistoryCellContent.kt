/*
 * Draws one order-history row in Compose: optional type and shared-by pills, then the merchant
 * logo beside a block of title, status lines and item previews, then an optional recommendation
 * carousel and a closing divider. OrderHistoryCellContent reads an OrderHistoryCell, caches its
 * fields with remember keyed on their values, and hands plain values down to MainOrderData.
 * MainOrderData places them with ConstraintLayout and delegates to MerchantTitleAndContextualInfo,
 * ItemTitleList and ItemThumbnails. No state changes here: taps go to the cell's order callback or
 * to EngageCallbacks, and view analytics fire from LaunchedEffects keyed on the order id.
 */
package com.soltezo.app.ui.orderHistory

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.soltezo.app.R
import com.soltezo.app.analytics.events.EngageAccessPoint
import com.soltezo.app.analytics.events.EngageParentView
import com.soltezo.app.core.ImmutableList
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.ui.compose.common.SmallPrimaryButton
import com.soltezo.app.ui.compose.components.ordertypepill.OrderTypeView
import com.soltezo.app.ui.compose.merchant.MerchantLogo
import com.soltezo.app.ui.compose.order.ItemImageAndQuantityBadge
import com.soltezo.app.ui.compose.order.SharedByPill
import com.soltezo.app.ui.compose.theme.rmneue
import com.soltezo.app.ui.discover.engage.ExpandableEngageCarousel
import com.soltezo.app.ui.discover.engage.model.ExpandableEngageCarouselData
import com.soltezo.app.ui.orderHistory.model.EngageCallbacks
import com.soltezo.app.ui.orderHistory.model.OrderHistoryCell
import com.soltezo.app.ui.orderHistory.model.OrderHistoryShipmentStatus
import com.soltezo.app.ui.orderHistory.model.OrderItemThumbnail

/** The row, its logo, sign-in and kebab all open the order. */
private fun OrderHistoryCell.onClick() = orderClickCallback?.invoke(orderId)

@Composable
fun OrderHistoryCellContent(
    cell: OrderHistoryCell,
    engageCallbacks: EngageCallbacks,
    onCellViewedCallback: (OrderInfo, Boolean) -> Unit,
    isMerchantOrderHistory: Boolean
) {
    // Reports the cell as viewed once per order id.
    LaunchedEffect(cell.orderId) {
        // The second argument is fixed to false here. Keying the effect on orderId means a
        // recomposition with the same order does not fire it again. A new order reusing this slot
        // fires it again.
        onCellViewedCallback(cell.orderInfo, false)
    }

    // Each remember(key) { derivedStateOf { ... } } pair reads plain cell properties rather than
    // Compose State. So the cached value is rebuilt only when its key changes, not when the
    // lambda's reads change.
    val orderType by remember(cell.orderType) { derivedStateOf { cell.orderType } }
    val sharedBy by remember(cell.sharedBy) { derivedStateOf { cell.sharedBy } }
    val spacerVisible by remember(cell.isSpacerVisible) { derivedStateOf { cell.isSpacerVisible } }
    // Keyed on the list size because the derived value depends only on emptiness. For example, a
    // change from 0 to 2 recommendations flips it to true.
    val hasRecommendations by remember(cell.orderInfo.recommendations.size) { derivedStateOf { cell.orderInfo.recommendations.isNotEmpty() } }
    val merchant = cell.orderInfo.merchant
    // The key reads the logo URL through the local merchant, and the lambda reads it through cell
    // again. Both paths reach the same property.
    val merchantLogo by remember(merchant.safeLogoUrl) { derivedStateOf { cell.orderInfo.merchant.safeLogoUrl } }
    val nameOrNickname by remember(cell.orderInfo.nicknameOrMerchantName) { derivedStateOf { cell.orderInfo.nicknameOrMerchantName } }
    val message by remember(cell.contextualMessage) { derivedStateOf { cell.contextualMessage } }
    val signInButtonVisible by remember(cell.requireSignIn) { derivedStateOf { cell.requireSignIn }}
    val missingOrderDetailsVisible by remember(cell.hasMissingOrderDetails) { derivedStateOf { cell.hasMissingOrderDetails } }
    val itemThumbnailsVisible by remember(cell.areThumbnailsVisible) { derivedStateOf { cell.areThumbnailsVisible } }
    val recommendations by remember(cell.orderInfo.recommendations) { derivedStateOf { cell.orderInfo.recommendations } }
    val carouselTitle by remember(cell.orderInfo.recommendationData?.title) { derivedStateOf { cell.orderInfo.recommendationData?.title }}
    val engageCarouselOpen by remember(cell.isEngageCarouselOpen) { derivedStateOf { cell.isEngageCarouselOpen }}

    // clickable comes before both paddings, so the 24dp top and 16dp side insets are also tappable
    // and open the order.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { cell.onClick() }
            .padding(top = 24.dp)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When this is null, no pill is visible
        orderType?.let {
            OrderTypeView(
                modifier = Modifier.padding(top = 3.dp, bottom = 5.dp),
                orderTypeList = it
            )
        }
        // Shown only when sharedBy is non-null. Only its name is passed on.
        sharedBy?.let { SharedByPill(Modifier, it.name, true) }
        // Adds 8dp below the pills only when the cell asks for it. This flag is separate from
        // whether any pill is shown.
        if (spacerVisible) Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A null logo URL is turned into an empty string before it reaches MerchantLogo.
            MerchantLogo(
                merchantLogoUrl = merchantLogo.orEmpty(),
                size = dimensionResource(R.dimen.order_history_merchant_logo_size),
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable { cell.onClick() })
            // Every cell-derived value is passed as an argument, so MainOrderData does not depend
            // on OrderHistoryCell. Both the sign-in and kebab callbacks route to the same order
            // click.
            MainOrderData(
                titleString = nameOrNickname,
                messageRes = message,
                isSignInButtonVisible = signInButtonVisible,
                signInCallback = { cell.onClick() },
                kebabCallback = { cell.onClick() },
                shipmentStatuses = cell.shipmentStatuses,
                isMissingOrderDetailsVisible = missingOrderDetailsVisible,
                itemsTitleList = cell.itemsTitleList,
                areThumbnailsVisible = itemThumbnailsVisible,
                itemsThumbnailList = cell.itemsThumbnailList,
            )
        }
        // Everything in this block, including the effect below, exists only while the order has at
        // least one recommendation. If recommendations go from empty to non-empty, the effect
        // enters composition and fires again.
        if (hasRecommendations) {
            // Send analytics event
            LaunchedEffect(key1 = cell.orderId) {
                // Reports the merchant id, the parent view (merchant or general order history) and
                // the order id. The effect is keyed on orderId only, so a change to
                // isMerchantOrderHistory alone does not re-send it.
                engageCallbacks.engageViewedAnalyticsCallback.invoke(
                    cell.orderInfo.merchant.id,
                    if(isMerchantOrderHistory)
                        EngageParentView.MERCHANT_ORDER_HISTORY
                    else
                        EngageParentView.ORDER_HISTORY,
                    cell.orderId
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // A null title from recommendationData falls back to the localized string. The third
            // argument is the negation of areRecommendedProductsFromAmazon.
            val data = ExpandableEngageCarouselData(
                carouselTitle
                    ?: stringResource(R.string.recommended_you_might_also_like),
                recommendations,
                cell.orderInfo.areRecommendedProductsFromAmazon.not()
            )
            // Computed once per composition and captured by the tap, view and chevron lambdas
            // below. All of them report the same access point.
            val accessPoint = if (isMerchantOrderHistory) EngageAccessPoint.MERCHANT_ORDER_HISTORY else EngageAccessPoint.ORDER_HISTORY
            ExpandableEngageCarousel(
                data,
                engageCarouselOpen,
                { product ->
                    engageCallbacks.productTappedAnalyticCallback.invoke(product.productId, cell.orderInfo, accessPoint)
                    // Runs after the tap analytics call. A product with no URL is passed on as an
                    // empty string, together with the source flag.
                    engageCallbacks.recommendedProductClicked.invoke(product.productUrl ?: "", cell.orderInfo.areRecommendedProductsFromAmazon)
                },
                { product -> engageCallbacks.recommendedProductBookmarkClicked.invoke(product.productId) },
                { productId -> engageCallbacks.productViewedAnalyticCallback.invoke(productId, cell.orderInfo, accessPoint) },
                { engageCallbacks.expandChevronTapped.invoke(cell.orderInfo, accessPoint, !engageCarouselOpen) },
                {
                    // The shipment ids and statuses are two lists mapped from the same shipments
                    // in the same order. So index i in both lists describes the same shipment.
                    engageCallbacks.trackEngageProductCarouselViewed(
                        if (isMerchantOrderHistory) EngageParentView.MERCHANT_ORDER_HISTORY else EngageParentView.ORDER_HISTORY,
                        cell.orderInfo.merchant.id,
                        recommendations.size,
                        cell.orderInfo.merchant.name,
                        cell.orderId,
                        cell.orderInfo.shipments.map { it.id },
                        cell.orderInfo.shipments.map { it.calculatedStatus.value },
                    )
                },
                2,
                true,
                false
            )
        }
        // Divider - Always visible
        Divider(
            modifier = Modifier.padding(top = 24.dp),
            thickness = 1.dp,
            color = colorResource(R.color.separator)
        )
    }
}

/**
 * Lays out the text column to the right of the logo. The title block, optional sign-in button and
 * kebab share the top line, and the status and item column hangs below the title.
 */
@Composable
fun MainOrderData(
    titleString: String,
    messageRes: Int?,
    isSignInButtonVisible: Boolean,
    signInCallback: () -> Unit,
    kebabCallback: () -> Unit,
    shipmentStatuses: ImmutableList<OrderHistoryShipmentStatus>,
    isMissingOrderDetailsVisible: Boolean,
    itemsTitleList: ImmutableList<String>,
    areThumbnailsVisible: Boolean,
    itemsThumbnailList: ImmutableList<OrderItemThumbnail>
) {
    // Each cached value is keyed on its parameter, so it follows whatever the caller passes on
    // every recomposition.
    val titleStr by remember(titleString) { derivedStateOf { titleString } }
    val message by remember(messageRes) { derivedStateOf { messageRes } }
    ConstraintLayout(
        modifier = Modifier
            .padding(start = 12.dp)
            .fillMaxWidth()
    ) {
        // getHelpRef is always created but only constrained when the sign-in button is composed.
        // The title links to it only in that same case.
        val(titleContextualInfoRef, getHelpRef, kebabRef, lineItemsRef) = createRefs()

        MerchantTitleAndContextualInfo(
            titleStr,
            message,
            modifier = Modifier.constrainAs(titleContextualInfoRef) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                // fillToConstraints lets the title take exactly the gap up to the button or kebab.
                // This lets MerchantTitleAndContextualInfo ellipsize long names instead of
                // overlapping the controls.
                end.linkTo(if (isSignInButtonVisible) getHelpRef.start else kebabRef.start)
                width = Dimension.fillToConstraints
            }
        )
        if(isSignInButtonVisible) {
            // Sits immediately left of the kebab, aligned to the top of the layout.
            SmallPrimaryButton(
                text = stringResource(R.string.sign_in),
                onClick = signInCallback,
                modifier = Modifier.constrainAs(getHelpRef) {
                    top.linkTo(parent.top)
                    end.linkTo(kebabRef.start)
                }
            )
        }
        // Only its end is constrained horizontally, pinning it to the right edge. Taps go to
        // kebabCallback.
        Image(
            painter = painterResource(id = R.drawable.ic_cds_kebab_32),
            contentDescription = stringResource(id = R.string.more_about_this_order_button),
            modifier = Modifier
                .constrainAs(kebabRef) {
                    end.linkTo(parent.end)
                }
                .clickable(onClick = kebabCallback)
        )
        // Starts below the title block and at the left edge. Its width is not constrained to the
        // controls, because it sits below them.
        Column(
            modifier = Modifier.constrainAs(lineItemsRef) {
                top.linkTo(titleContextualInfoRef.bottom)
                start.linkTo(parent.start)
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // One line per shipment status, in list order. The status string resource is resolved
            // here, the date is the subtitle, and warningVisibility decides the alert.
            shipmentStatuses.items.forEach { status ->
                OrderHistoryShipmentLineItem(
                    statusTitle = stringResource(id = status.statusStringId),
                    statusSubtitle = status.date,
                    showAlert = status.warningVisibility,
                    modifier = Modifier.padding(top = 2.dp),
                )
            }
            // Order Details Not Available
            if (isMissingOrderDetailsVisible) {
                // Uses the secondary text color, unlike the item titles, and has 16dp of top
                // spacing.
                TextAndMissingImageLineItem(
                    stringResource(id = R.string.item_details_not_available),
                    textColor = colorResource(id = R.color.text_secondary),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                )
            }
            // Item Titles
            if (itemsTitleList.items.isNotEmpty()) {
                // Titles and thumbnails are controlled separately, so both, either or neither can
                // appear.
                ItemTitleList(itemsTitleList)
            }
            // Item Thumbnails
            if (areThumbnailsVisible) {
                ItemThumbnails(itemList = itemsThumbnailList)
            }
        }
    }
}

/**
 * Shows at most three item images in a row, followed by a "+N" tile when more items exist.
 */
@Composable
fun ItemThumbnails(itemList: ImmutableList<OrderItemThumbnail>) {
    Row(
        modifier = Modifier.padding(top = 5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        val imageSize = dimensionResource(R.dimen.order_history_thumbnail_size)
        // Indexes 0 to 2 draw an image, index 3 draws the overflow tile, and higher indexes draw
        // nothing. For example, 6 items give 3 images and "+3". With exactly 4 items, the fourth
        // image becomes "+1". Lists of 3 or fewer get no tile.
        itemList.items.forEachIndexed { index, thumbnail ->
            when {
                index < 3 -> {
                    ItemImageAndQuantityBadge(
                        imageUrl = thumbnail.imageUrl,
                        size = imageSize,
                        quantity = thumbnail.quantity
                    )
                }

                index == 3 -> {
                    // Padding comes before clip, background and size. The rounded background
                    // therefore covers an imageSize square inside the 11dp top and end insets, and
                    // wrapContentHeight centers the text vertically in that square.
                    Text(
                        text = "+" + (itemList.items.size - 3),
                        style = TextStyle(
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = rmneue,
                            letterSpacing = (-0.01).sp
                        ),
                        color = colorResource(id = R.color.text_primary),
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .padding(top = 11.dp, end = 11.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(colorResource(id = R.color.background_elevated))
                            .size(imageSize)
                            .wrapContentHeight(align = Alignment.CenterVertically)
                    )
                }
            }
        }
    }
}

/**
 * Lists up to three item names, then a "more" line counting the rest.
 */
@Composable
fun ItemTitleList(itemList: ImmutableList<String>) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The same cut-off as the thumbnails: 5 names show 3 rows and a count of 2, and indexes
        // past 3 render nothing.
        itemList.items.forEachIndexed { index, itemName ->
            when {
                index < 3 -> {
                    TextAndMissingImageLineItem(
                        text = itemName,
                        textColor = colorResource(id = R.color.text_primary),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp)
                    )
                }

                index == 3 -> {
                    // The remaining count is formatted into the quantity_more string resource. The
                    // 40dp start padding offsets it from the left edge of the column.
                    Text(
                        text = stringResource(
                            R.string.quantity_more,
                            itemList.items.size - 3
                        ),
                        style = MaterialTheme.typography.bodyMedium,
                        color = colorResource(R.color.text_primary),
                        modifier = Modifier.padding(start = 40.dp, top = 8.dp)
                    )
                }
            }
        }
    }
}

/**
 * Draws the merchant name on one line and, when a message resource is given, a second line of
 * secondary text. Both lines cut off with an ellipsis at the width set by the caller's modifier.
 */
@Composable
fun MerchantTitleAndContextualInfo(
    titleString: String,
    messageRes: Int?,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A nested ConstraintLayout with a single reference, pinned to its top-start corner.
        ConstraintLayout {
            val(titleRef) = createRefs()
            Text(
                text = titleString,
                style = TextStyle(
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = rmneue
                ),
                color = colorResource(id = R.color.text_primary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.constrainAs(titleRef) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
            )
        }
        // messageRes is a string resource id. Null leaves out the second line entirely.
        messageRes?.let {
            Text(
                text = stringResource(id = it),
                style = MaterialTheme.typography.bodyMedium,
                color = colorResource(id = R.color.text_secondary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
