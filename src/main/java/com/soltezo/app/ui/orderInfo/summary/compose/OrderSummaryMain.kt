/*
 * Builds the Compose order summary screen from an OrderSummaryUiState. OrderSummaryMain collects
 * the view model's state and stacks three independent layers in one Box: the scrolling screen, a
 * centered loading indicator and a bottom snackbar. OrderSummaryScreen hosts a LazyColumn whose
 * rows come from orderSummaryContent, which reads the state to decide which rows exist and in what
 * order. The other composables are stateless building blocks: a merchant header, a resolve header,
 * an order status cell, a promo image, a post-purchase message and a divider. They take plain
 * values and lambdas, so all behaviour flows back through the passed callbacks.
 */
package com.soltezo.app.ui.orderInfo.summary.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.soltezo.app.R
import com.soltezo.app.database.model.Merchant
import com.soltezo.app.database.model.Order
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.extensions.capitalize
import com.soltezo.app.tracker.model.order.SharedBy
import com.soltezo.app.ui.compose.common.RouteImage
import com.soltezo.app.ui.compose.components.loadingindicator.CDSLoadingIndicator
import com.soltezo.app.ui.compose.merchant.MerchantLogo
import com.soltezo.app.ui.compose.theme.RouteColors
import com.soltezo.app.ui.compose.theme.RouteTypo
import com.soltezo.app.ui.orderInfo.summary.OrderSummaryViewModel
import com.soltezo.app.ui.orderInfo.summary.model.OrderSummaryCallbacks
import com.soltezo.app.ui.orderInfo.summary.model.OrderSummaryUiState
import java.util.Date

/**
 * Every handler ignores its arguments and does nothing, and decodeDeliveryImage always returns
 * null.
 */
private val orderSummaryCallbacks = OrderSummaryCallbacks(
    handleGoToMerchant = { /* no-op */ },
    handleResolveCenterClick = { _, _, _, _, _, _ -> /* no-op */ },
    handleProductClick = { /* no-op */ },
    handleSaveProductClick = { /* no-op */ },
    handleProductViewed = { /* no-op */ },
    handleAmazonSignInStarted = { /* no-op */ },
    merchantPromoContentClickedCallback = { _, _, _ -> /* no-op */ },
    merchantPromoContentViewedCallback = { _, _, _ -> /* no-op */ },
    handleTrackingNumberClick = { /* no-op */ },
    handleTrackingNumberLongClick = { /* no-op */ },
    handleWarningLabelClick = { _, _ -> /* no-op */ },
    handleImageClick = { _, _ -> /* no-op */ },
    copyOrderNumCallback = { /* no-op */ },
    copyDevValueCallback = { _, _ -> /* no-op */ },
    onUpdatesExpandedCollapsed = { _, _ -> /* no-op */ },
    handleEngageCarouselViewed = { /* no-op */ },
    contactClickedCallback = { _, _ -> /* no-op */ },
    buyPostPurchaseProtectionTapped = { _, _ -> /* no-op */ },
    decodeDeliveryImage = { null },
)

/**
 * Fixed sample data built positionally. The shared-by name, the merchant name and Date(0L), the
 * epoch, are the only distinctive values; most other fields are null, false or empty.
 */
private val sampleOrderInfo = OrderInfo(
    Order(
        "id",
        "ron",
        "on",
        Date(),
        "merchantId",
        true,
        "emailAccountId",
        emptyList(),
        null,
        null,
        SharedBy("Alex Example"),
        emptyList(),
        null,
        null,
        null,
        null,
        false,
        null,
        false,
        false,
        false,
        Date(0L),
        true,
        false,
        false,
        null,
        false,
        null
    ),
    emptyList(),
    Merchant("id", "Amazon", null, null, null, null, null, null, null, null, null, false, false),
    emptyList(),
    null,
    null
)

/**
 * The outer padding comes before clip and background, so it is margin outside the rounded fill.
 * The last padding comes after background and insets the content inside the fill.
 */
@Composable
fun CheckingForUpdatesSnackbar(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .padding(horizontal = 11.dp)
            .padding(bottom = 24.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(6.dp))
            .background(colorResource(id = R.color.background_elevated_secondary))
            .padding(
                horizontal = 14.dp,
                vertical = 18.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The sweep brush runs from fully transparent white through 43% alpha to opaque white.
        CDSLoadingIndicator(
            modifier = Modifier.size(20.dp),
            brush = Brush.sweepGradient(
                listOf(
                    colorResource(id = R.color.white).copy(alpha = 0.0F),
                    colorResource(id = R.color.white).copy(alpha = 0.43F),
                    colorResource(id = R.color.white),
                )
            ),
        )
        Text(
            text = stringResource(R.string.checking_for_updates),
            modifier = Modifier.padding(start = 14.dp),
            color = colorResource(id = R.color.white),
            style = MaterialTheme.typography.labelLarge,
        )

    }
}

/**
 * A 1dp full-width line filled with the separator color; Spacer draws no content of its own.
 */
@Composable
fun Divider() {
    Spacer(
        modifier = Modifier
            .height(1.dp)
            .fillMaxWidth()
            .background(colorResource(id = R.color.separator))
    )
}

@Composable
fun MerchantPromoContent(
    promoId: String,
    imageUrl: String,
    onClick: () -> Unit,
    onViewed: () -> Unit
) {
    // Keyed on promoId, this runs onViewed once when the promo enters composition and again only
    // if promoId changes. It does not fire on recomposition, or if only imageUrl changes.
    LaunchedEffect(promoId) {
        onViewed()
    }
    // clickable is applied after padding and sizing, so the tap target is the 355dp image area and
    // excludes the 32dp and 16dp margins.
    RouteImage(
        url = imageUrl,
        modifier = Modifier
            .padding(
                start = 16.dp,
                end = 16.dp,
                bottom = 32.dp,
                top = 32.dp,
            )
            .fillMaxWidth()
            .height(355.dp)
            .clickable { onClick() },
        contentScale = ContentScale.Crop,
    )
}

@Composable
fun OrderMerchantHeader(
    logoUrl: String,
    title: String,
    subtitle: String?,
    onClick: () -> Unit,
    clickable: Boolean
) {
    // When clickable is false the row gets no click handler and no chevron, and onClick is never
    // invoked.
    Row(
        modifier = if (clickable) {
            Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 24.dp)
                .clickable { onClick() }
        } else {
            Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 24.dp)
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        MerchantLogo(merchantLogoUrl = logoUrl, size = 40.dp)

        Column(
            modifier = Modifier
                .padding(start = 10.dp, end = 10.dp)
                .weight(1.0f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With a subtitle, the subtitle becomes the primary h4 line and title drops to a
            // secondary label below it. With a null subtitle, only title is shown, in the h4
            // style.
            Text(
                text = subtitle ?: title,
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(id = R.color.text_primary),
                style = RouteTypo.h4
            )
            subtitle?.let {
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(id = R.color.text_secondary),
                    style = RouteTypo.label2
                )
            }
        }
        if (clickable) {
            Icon(
                painter = painterResource(id = R.drawable.ic_cds_forward_chevron_32),
                contentDescription = null,
                tint = colorResource(id = R.color.text_primary)
            )
        }
    }
}

@Composable
fun OrderResolveHeader(
    count: Int,
    claimCount: Int,
    onClick: () -> Unit
) {
    // Padding before clip and background forms the outer margin. clickable follows the background,
    // so the ripple fills the rounded box, and the final 16dp padding insets the content inside
    // it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 24.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(colorResource(id = R.color.background_tertiary))
            .clickable { onClick() }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_cds_route_logo_square),
            contentDescription = null,
            modifier = Modifier.size(26.dp),
            colorFilter = ColorFilter.tint(
                color = RouteColors.textPrimary,
                blendMode = BlendMode.SrcIn,
            ),
        )

        Column(
            modifier = Modifier
                .padding(start = 15.dp, end = 8.dp)
                .weight(1.0f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Any claimCount below 1, including 0 or a negative value, selects the plain
            // description; 1 or more selects the claims wording.
            val subTitle = if (claimCount < 1) {
                stringResource(R.string.new_order_summary_resolve_description)
            } else {
                stringResource(R.string.new_order_summary_resolve_description_claims)
            }
            // count 0 is mapped to 1 before choosing the plural form. For example, 0 picks the
            // quantity-1 form and 3 picks the form for 3. No format arguments are passed, so count
            // only selects the variant.
            Text(
                text = pluralStringResource(
                    id = R.plurals.new_order_summary_resolve_title,
                    count = count.takeIf { it != 0 } ?: 1,
                ),
                color = RouteColors.textPrimary,
                style = MaterialTheme.typography.labelLarge,
            )
            // The subtitle is limited to a single line and ends in an ellipsis when too long.
            Text(
                text = subTitle,
                modifier = Modifier.padding(top = 2.dp),
                color = RouteColors.textPrimary,
                style = MaterialTheme.typography.bodyMedium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        Icon(
            painter = painterResource(id = R.drawable.ic_cds_forward_chevron_24),
            contentDescription = null,
            tint = RouteColors.textPrimary,
        )
    }
}

@Composable
fun OrderStatusCell(cell: OrderSummaryOrderStatusCell) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = 32.dp,
            )
            .padding(
                horizontal = 16.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // smallHeader is a string resource id. title is resolved to text through the current
        // Context before capitalize is applied.
        Text(
            text = stringResource(cell.smallHeader),
            color = colorResource(id = R.color.text_primary),
            style = MaterialTheme.typography.labelMedium,
        )
        Text(
            text = cell.title.toText(context = LocalContext.current).capitalize(),
            modifier = Modifier.padding(top = 5.dp),
            color = colorResource(id = R.color.text_tertiary),
            style = MaterialTheme.typography.headlineLarge,
        )
        // The second headline is omitted when subtitle is null.
        cell.subtitle?.let {
            Text(
                text = it,
                color = colorResource(id = R.color.text_primary),
                style = MaterialTheme.typography.headlineLarge,
            )
        }
    }
}

@Composable
fun OrderSummaryMain(viewModel: OrderSummaryViewModel) {
    // collectAsState recomposes this function each time uiState emits a new value.
    val state by viewModel.uiState.collectAsState()
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The list is composed only once orderInfo exists.
        if (state.orderInfo != null) {
            OrderSummaryScreen(state = state, callbacks = viewModel.composeCallbacks)
        }

        // This check is independent of the one above. With orderInfo present but the fetch
        // incomplete, the list and the centered indicator are drawn together, with the indicator
        // on top.
        if (state.orderInfo == null || state.isOrderFetchComplete.not()) {
            CDSLoadingIndicator(modifier = Modifier.align(Alignment.Center))
        }

        // The snackbar has its own flag and can appear over either the list or the loading
        // indicator, aligned to the bottom start.
        if (state.isOrderInArmorPiercerQueue) {
            CheckingForUpdatesSnackbar(modifier = Modifier.align(Alignment.BottomStart))
        }
    }
}

@Composable
fun OrderSummaryScreen(
    state: OrderSummaryUiState,
    callbacks: OrderSummaryCallbacks
) {
    // The remembered list state keeps the scroll position across recompositions.
    val lazyListState = rememberLazyListState()
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = lazyListState,
    ) {
        orderSummaryContent(callbacks, state)
    }
}

/** The order screen's rows in order; a row whose data is absent is left out. */
fun LazyListScope.orderSummaryContent(callbacks: OrderSummaryCallbacks, state: OrderSummaryUiState) {
    // Returns without adding any rows when orderInfo is null. info is the non-null value that the
    // later row conditions read.
    val info = state.orderInfo ?: return
    // Each row object is invoked with the item's LazyItemScope. Rows from here to the end are
    // emitted in this fixed order.
    item { OrderSummaryHeaderItem(callbacks, state)(this) }
    item { OrderSummarySharedByItem(state)(this) }
    item { OrderSummaryBadgeItem(state)(this) }
    // The status row exists only when the state carries an orderStatusCell.
    state.orderStatusCell?.let { item { OrderSummaryOrderStatusItem(it)(this) } }
    if (state.isAmazonSignInVisible) item { OrderSummaryAmazonSignInItem(callbacks, state)(this) }
    item { OrderSummaryShipmentsItem(callbacks, state)(this) }
    // Eligibility takes precedence: an eligible order gets the protect message even if a record
    // exists. Otherwise the post-purchase message appears only when a protect record exists, and
    // neither appears if both checks fail.
    if (state.isOrderEligibleForPostPurchaseProtect) item { OrderSummaryProtectMessageItem(callbacks, state)(this) }
    else if (info.postPurchaseProtectRecord != null) item { OrderSummaryMainPostPurchaseMessage() }
    item { OrderSummaryResolveItem(info, callbacks)(this) }
    item { OrderSummaryResolveSpacer() }
    item { OrderSummaryItemsDivider() }
    item { OrderSummaryItemsItem(callbacks, state)(this) }
    // The divider and the carousel are added together, only when there is at least one
    // recommendation.
    if (info.recommendations.isNotEmpty()) {
        item { OrderSummaryEngageDivider() }
        item { OrderSummaryEngageItem(callbacks, state)(this) }
    }
    // The promo row exists only when the merchant has a branded content image URL, which is passed
    // in as the image.
    info.merchant.brandedContentImageUrl?.let { item { OrderSummaryMerchantPromoItem(state, it, callbacks)(this) } }
    // The details divider and the details row appear together, only when additionalInfo is
    // non-null.
    if (state.additionalInfo != null) {
        item { OrderSummaryDetailsDivider() }
        item { OrderSummaryDetailsItem(callbacks, state)(this) }
    }
}

@Composable
fun PostPurchaseProtectMessage(
    messageId: Int,
    onClick: (() -> Unit)?
) {
    // A null onClick gives a static banner with 9dp vertical padding. A non-null onClick makes the
    // whole row clickable, and its height then comes from the chevron's 8dp vertical padding
    // instead. background precedes padding, so the padding area is tinted too.
    val rowModifier = if (onClick == null) {
        Modifier
            .background(color = colorResource(id = R.color.sorrento_blue))
            .padding(vertical = 9.dp)
            .fillMaxWidth()
    } else {
        Modifier
            .background(color = colorResource(id = R.color.sorrento_blue))
            .fillMaxWidth()
            .clickable { onClick() }
    }
    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.protect_shield),
            contentDescription = null,
            tint = colorResource(id = R.color.text_primary_light_mode)
        )
        Text(
            text = stringResource(messageId),
            modifier = Modifier.padding(start = 8.dp),
            color = colorResource(id = R.color.text_primary_light_mode),
            style = MaterialTheme.typography.labelMedium
        )
        // The trailing chevron appears only for the clickable variant.
        if (onClick != null) {
            Icon(
                painter = painterResource(id = R.drawable.heavy_forward_chevron_24),
                contentDescription = null,
                modifier = Modifier
                    .padding(vertical = 8.dp),
                tint = colorResource(id = R.color.text_primary_light_mode)
            )
        }
    }
}
