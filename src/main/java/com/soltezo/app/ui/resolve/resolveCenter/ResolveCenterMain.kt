/*
 * Builds a resolve-center screen in Jetpack Compose. The screen has a scrolling list with a hero
 * header, order rows or an empty or unsupported section, and merchant contact links. Over the list
 * sit a loading layer, a sticky top bar and an optional spinner. ResolveCenterMain collects the
 * view model's state and turns taps into Intents or an email address, emitted through the view
 * model's flows rather than started here. ResolveCenterContent records window positions of the
 * scrolling header and the sticky bar as they lay out, and derives the bar's opacity from them.
 * List content slides and fades in with staggered delays until the user first scrolls.
 */
package com.soltezo.app.ui.resolve.resolveCenter

import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.soltezo.app.R
import com.soltezo.app.ui.compose.common.MediumTertiaryButton
import com.soltezo.app.ui.compose.common.RouteImage
import com.soltezo.app.ui.compose.components.LottieLoader
import com.soltezo.app.ui.compose.components.loadingindicator.CDSLoadingIndicator
import com.soltezo.app.ui.compose.resolve.ImageWithCircleBackground
import com.soltezo.app.ui.compose.theme.RouteColors
import com.soltezo.app.ui.compose.theme.RouteTypo
import com.soltezo.app.ui.resolve.AllProtectedOrdersModel
import kotlinx.coroutines.delay

/**
 * Connects the view model to the stateless content. Each tap lambda reads the state it holds at
 * tap time, so the website, email and phone always come from the latest collected state.
 */
@Composable
fun ResolveCenterMain(
    viewModel: ResolveCenterComposeViewModel,
) {
    // collectAsState recomposes this function on each new state emission.
    val uiState by viewModel.uiState.collectAsState()
    ResolveCenterContent(
        uiState = uiState,
        closeCallback = viewModel::handleCloseClicked,
        websiteUrlCallback = {
            val url = uiState.websiteUrl
            Intent(Intent.ACTION_VIEW).apply {
                // The URL string is parsed as is, with no scheme check.
                data = Uri.parse(url)
            }.run {
                // Starting the activity is left to whatever collects _startIntent. tryEmit does
                // not suspend, so it can be called from a click handler, and its Boolean result is
                // not used.
                viewModel._startIntent.tryEmit(this)
            }
        },
        emailCallback = {
            val emailAddress = uiState.email
            viewModel._navigateToEmailApp.tryEmit(emailAddress)
        },
        phoneCallback = {
            val phone = uiState.phone
            Intent(Intent.ACTION_DIAL).apply {
                // Dashes are removed, so "555-123-4567" becomes "tel:5551234567". ACTION_DIAL
                // opens the dialer with the number filled in and does not place the call.
                data = Uri.parse("tel:${phone.replace("-", "")}")
            }.run {
                viewModel._startIntent.tryEmit(this)
            }
        },
        returnPolicyCallback = viewModel::handleReturnPolicyClicked,
        viewHelpCenterCallback = viewModel::handleViewHelpCenterClicked,
    )
}

/**
 * Stacks four layers in one Box, and later children draw on top: the list, the loading layer below
 * the hero, the sticky bar, then the spinner. All clicks go out through the callbacks, and all
 * data comes from uiState.
 */
@Composable
fun ResolveCenterContent(
    uiState: ResolveCenterUiState,
    closeCallback: () -> Unit,
    websiteUrlCallback: () -> Unit,
    emailCallback: () -> Unit,
    phoneCallback: () -> Unit,
    returnPolicyCallback: () -> Unit,
    viewHelpCenterCallback: () -> Unit,
) {
    // Positions are in window coordinates; Float.MAX_VALUE until measured
    val topPosition = remember { mutableStateOf(Float.MAX_VALUE) }
    // Bottom edge of the hero header in the list. It is compared with the sticky bar's bottom to
    // decide how far the hero has scrolled under it.
    val scrollableHeaderBottomPosition = remember { mutableStateOf(Float.MAX_VALUE) }
    // Bottom edge of the sticky bar, written on each of its layout passes.
    val stickyHeaderBottomPosition = remember { mutableStateOf(Float.MAX_VALUE) }
    // Top edge of the hero header. When it equals the sticky bar's top, the list is at rest.
    val scrollableHeaderTopPosition = remember { mutableStateOf(Float.MAX_VALUE) }
    // These heights are plain variables, not state, so writing them neither recomposes nor re-runs
    // the derived opacity. They are only read again when one of the position states changes.
    var scrollableHeaderHeight = remember { Float.MAX_VALUE }
    var stickyHeaderHeight = remember { Float.MAX_VALUE }
    // derivedStateOf re-runs when any position state it reads changes. Readers recompose only when
    // the resulting opacity actually differs.
    val stickyHeaderOpacity by remember {
        derivedStateOf {
            // The cases are tried from top to bottom, so an earlier match wins even if a later one
            // would also hold.
            when {
                // The sticky header is measured while the scrollable header is not
                scrollableHeaderBottomPosition.value == Float.MAX_VALUE
                        && scrollableHeaderTopPosition.value == Float.MAX_VALUE
                        && scrollableHeaderHeight == Float.MAX_VALUE
                        && topPosition.value != Float.MAX_VALUE
                        && stickyHeaderBottomPosition.value != Float.MAX_VALUE
                        && stickyHeaderHeight != Float.MAX_VALUE -> 1f

                // The scrollable header has moved up behind the sticky header.
                scrollableHeaderBottomPosition.value <= stickyHeaderBottomPosition.value -> 1f

                // The scrollable header still sits at the top, so the sticky header is transparent.
                topPosition.value == scrollableHeaderTopPosition.value -> 0f

                else -> {
                    // Fade in while the scrollable header's bottom moves up to the sticky header's bottom.
                    val range = scrollableHeaderHeight - stickyHeaderHeight
                    // Worked example: the hero is 600 px and the bar is 100 px, so range is 500. A
                    // hero bottom at 350 and a bar bottom at 100 give a boundary of 250, and 1 -
                    // 250/500 gives an opacity of 0.5.
                    val boundary =  scrollableHeaderBottomPosition.value - stickyHeaderBottomPosition.value
                    val linearValue = 1 - boundary / range

                    // Clamps the opacity to 0..1, for example when the boundary goes past range
                    // during overscroll or before both heights are set.
                    when {
                        linearValue < 0 -> 0f
                        linearValue > 1 -> 1f
                        else -> linearValue
                    }
                }
            }

        }
    }

    // Background of the loading layer. It starts in the resolve-center initial color while loading
    // and fades linearly to transparent over 500 ms once any other page state arrives.
    val backgroundColor by animateColorAsState(
        targetValue = if (uiState.pageState == ResolveCenterPageState.LOADING) {
            colorResource(R.color.resolve_center_initial_background)
        } else {
            Color.Transparent
        },
        animationSpec = tween(
            durationMillis = 500,
            easing = LinearEasing,
        ),
    )

    // Shared full-size modifier for the list and the loading layer.
    val modifier = Modifier.fillMaxSize()

    Box(
        modifier = Modifier
    ) {
        // Becomes true on the first scroll event and is never reset here. From then on, rows
        // composed later skip their entry animation.
        var scrolled by remember { mutableStateOf(false) }
        val nestedScrollConnection = remember {
            object : NestedScrollConnection {
                /**
                 * Runs after the list has consumed its scroll. Returning Offset.Zero takes none of
                 * the remainder, so parent scroll handling is unchanged.
                 */
                override fun onPostScroll(
                    consumed: Offset,
                    available: Offset,
                    source: NestedScrollSource
                ): Offset {
                    scrolled = true
                    return Offset.Zero
                }
            }
        }

        LazyColumn(
            modifier = modifier
                .background(color = colorResource(R.color.background_primary))
                .nestedScroll(nestedScrollConnection),
        ) {
            // The hero is the first list item, so it scrolls away with the content. Its measured
            // positions drive the sticky bar's opacity.
            item {
                ResolveCenterScrollableHeader(
                    imageUrl = uiState.storeHero.orEmpty(),
                    secondaryImageUrl = uiState.storeLogo,
                    modifier = Modifier.onGloballyPositioned { coords ->
                        if (scrollableHeaderHeight == Float.MAX_VALUE) {
                            // The height is taken only from the first measurement, because the
                            // MAX_VALUE check fails after that.
                            scrollableHeaderHeight = coords.size.height.toFloat()
                        }
                        // The top and bottom are refreshed on every layout pass, including each
                        // scroll frame that moves the hero.
                        scrollableHeaderTopPosition.value = coords.positionInWindow().y
                        scrollableHeaderBottomPosition.value = coords.positionInWindow().y + coords.size.height
                    },
                )
            }

            // LOADING, and any state not listed, adds nothing between the hero and the contact
            // section.
            when(uiState.pageState) {
                ResolveCenterPageState.SINGLE_ORDER, ResolveCenterPageState.ALL_ORDERS -> {
                    item {
                        // Index 0 gives the bubble a delay of 0*500 + 1*50 = 50 ms.
                        SequentialAnimatedContent(
                            shouldAnimate = !scrolled,
                            indexAndModel = 0,
                        ) {
                            MessageBubble(modifier = Modifier.padding(16.dp))
                        }
                    }
                    // Every order model passes index 1, so all rows share one delay of 1*500 +
                    // 2*50 = 600 ms instead of staggering among themselves.
                    items(uiState.displayModels) { model ->
                        SequentialAnimatedContent(
                            shouldAnimate = !scrolled,
                            indexAndModel = 1,
                        ) {
                            // Whether a row draws at all depends on the model type and the
                            // extraOrdersVisible flag.
                            ResolveCenterItemContent(
                                model,
                                uiState.extraOrdersVisible,
                            )
                        }
                    }
                }
                ResolveCenterPageState.EMPTY -> {
                    item {
                        // Shown instead of order rows when there are no orders.
                        ResolveCenterNoOrdersSection(uiState.merchantName)
                    }
                }
                ResolveCenterPageState.NOT_SUPPORTED -> {
                    item {
                        // Shown instead of order rows when the page state is NOT_SUPPORTED.
                        ResolveCenterOutOfNetworkSection(uiState.merchantName)
                    }
                }
                else -> {}
            }

            // The contact links show in every page state except LOADING, including EMPTY and
            // NOT_SUPPORTED.
            if (uiState.pageState != ResolveCenterPageState.LOADING) {
                item {
                    ResolveMerchantExtraInfo(
                        uiState.websiteUrl,
                        uiState.email,
                        uiState.phone,
                        websiteUrlCallback,
                        emailCallback,
                        phoneCallback,
                        returnPolicyCallback,
                        viewHelpCenterCallback,
                    )
                }
            }
        }

        // Loading layer, pushed down by the hero height so the top area is not covered by its
        // background. Its background follows the animated color above.
        Column(
            modifier = modifier
                .padding(top = dimensionResource(R.dimen.discover_merchant_hero_height_v2))
                .background(backgroundColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            if (uiState.pageState == ResolveCenterPageState.LOADING) {
                // The loading animation loops for as long as the page state stays LOADING.
                LottieLoader(
                    modifier = Modifier.fillMaxWidth(),
                    assetLocation = "lottie-animations/resolve_loading.json",
                    alignment = Alignment.Center,
                    repeatInfinitely = true,
                )
            }
        }

        // The sticky bar sits in its own Column over the list, so it stays in place while the list
        // scrolls beneath it.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ResolveCenterStickyHeader(
                opacity = stickyHeaderOpacity,
                modifier = Modifier
                    .onGloballyPositioned { coords ->
                        if (stickyHeaderHeight == Float.MAX_VALUE) {
                            // As with the hero, the bar's height is taken from its first
                            // measurement only.
                            stickyHeaderHeight = coords.size.height.toFloat()
                        }

                        // The bar's top is stored as topPosition, the reference the hero's top is
                        // compared against.
                        topPosition.value = coords.positionInWindow().y
                        stickyHeaderBottomPosition.value = coords.positionInWindow().y + coords.size.height
                    },
                closeCallback = closeCallback,
            )
            // The shadow strip below the bar appears only at full opacity. A partly faded bar has
            // no shadow.
            if (stickyHeaderOpacity >= 1f) {
                // The strip is 8 dp tall, with a gradient from black at 8% alpha to transparent.
                Spacer(Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                colorResource(R.color.black)
                                    .copy(alpha = 0.08f),
                                Color.Transparent,
                            ),
                        )
                    )
                )
            }
        }

        // The spinner draws last, centered over every other layer, whenever the state asks for it.
        if (uiState.showCircularLoadingSpinner) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CDSLoadingIndicator()
            }
        }
    }
}

/**
 * Top bar with a close icon and a centered title. Its background alpha and title alpha both equal
 * opacity, so at 0 only the icon is visible over the hero.
 */
@Composable
fun ResolveCenterStickyHeader(
    opacity: Float,
    modifier: Modifier = Modifier,
    closeCallback: () -> Unit,
) {
    // Keyed on opacity, so the derived value is rebuilt for each new opacity. The icon tint
    // switches at 0.5: white below it, text_primary at 0.5 and above.
    val shouldAnimateBackButtonColor = remember(opacity) {
        derivedStateOf {
            opacity < 0.5
        }
    }
    // The tint change animates linearly over 500 ms, so the icon color lags slightly behind the
    // bar's fade.
    val backButtonColor by animateColorAsState(
        targetValue = if (shouldAnimateBackButtonColor.value) {
            colorResource(R.color.white)
        } else {
            colorResource(R.color.text_primary)
        },
        animationSpec = tween(
            durationMillis = 500,
            easing = LinearEasing,
        ),
    )

    // The top padding of 32 dp is applied inside the tinted background, so the translucent color
    // also covers that band.
    Row(modifier = modifier
        .fillMaxWidth()
        .background(
            color = colorResource(R.color.background_primary)
                .copy(alpha = opacity)
        )
        .padding(top = 32.dp)
        .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_cds_close_32),
            contentDescription = stringResource(R.string.close),
            modifier = Modifier
                .clickable(
                    onClick = closeCallback
                ),
            tint = backButtonColor,
        )
        // The end padding keeps the title away from the right edge, opposite the leading icon,
        // while the text is centered in the remaining width.
        Text(
            text = stringResource(R.string.resolve_center),
            modifier = Modifier
                .padding(end = 32.dp, bottom = 8.dp)
                .fillMaxWidth(),
            color = colorResource(R.color.text_primary)
                .copy(alpha = opacity),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelLarge
        )

    }
}

/**
 * Chat-style card: a tinted logo in a bordered circle, followed by a bubble holding three fixed
 * strings.
 */
@Composable
fun MessageBubble(
    modifier: Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
    ) {
        // SrcIn tinting repaints every opaque pixel of the logo black and keeps its shape.
        Image(
            painter = painterResource(R.drawable.ic_route_logo_small),
            contentDescription = null,
            modifier = Modifier
                .background(
                    color = RouteColors.white,
                    shape = CircleShape
                )
                .border(
                    width = 0.5.dp,
                    color = RouteColors.separator
                        .copy(alpha = 0.7f),
                    shape = CircleShape,
                )
                .padding(
                    horizontal = 6.dp,
                    vertical = 9.dp,
                ),
            colorFilter = ColorFilter.tint(
                color = RouteColors.black,
                blendMode = BlendMode.SrcIn,
            )
        )

        Box(
            modifier = Modifier.fillMaxWidth().padding(start = 3.dp),
            contentAlignment = Alignment.BottomStart,
        ) {
            // The corner drawable sits at the bottom start of the Box. Because the Column below
            // starts 5 dp further in, the corner shows at the bubble's lower left edge.
            Image(
                painter = painterResource(R.drawable.message_bubble_corner),
                contentDescription = null,
                colorFilter = ColorFilter.tint(
                    color = RouteColors.backgroundTertiary,
                    blendMode = BlendMode.SrcIn,
                )
            )
            // The Column is clipped to 6 dp rounded corners before the fill, so the tertiary
            // background follows the rounded shape.
            Column(
                modifier = Modifier
                    .padding(start = 5.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(color = RouteColors.backgroundTertiary)
                    .padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.resolve_center_message_title),
                    color = RouteColors.textPrimary,
                    style = RouteTypo.h5,
                )
                Text(
                    text = stringResource(R.string.resolve_center_message_subtitle),
                    modifier = Modifier.padding(top = 12.dp),
                    color = RouteColors.textPrimary,
                    style = RouteTypo.paragraph2,
                )
                Text(
                    text = stringResource(R.string.resolve_center_message_description),
                    modifier = Modifier.padding(top = 12.dp),
                    color = RouteColors.textSecondary,
                    style = RouteTypo.paragraph3,
                )
            }
        }
    }
}

/**
 * Maps one list model to its row. Dividers, shipment headers and item groups are hidden when
 * isPastMaxOrder is set, unless showAll is true. The two buttons depend only on showAll, so
 * exactly one of them shows in any given state.
 */
@Composable
fun ResolveCenterItemContent(
    model: AllProtectedOrdersModel,
    showAll: Boolean,
) {
    when (model) {
        is AllProtectedOrdersModel.DateDivider -> {
            if (!model.isPastMaxOrder || showAll) {
                Text(
                    text = model.dateString,
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .padding(horizontal = 16.dp),
                    color = colorResource(R.color.text_primary),
                    style = MaterialTheme.typography.labelLarge,
                )
            }
        }
        is AllProtectedOrdersModel.ShipmentDivider -> {
            if (!model.isPastMaxOrder || showAll) {
                PackageItemSelectionHeader(
                    model.index,
                    model.total,
                    modifier = Modifier
                        .padding(top = if (model.needsTopMargin) 24.dp else 0.dp )
                        .padding(horizontal = 16.dp)
                )
            }
        }
        is AllProtectedOrdersModel.ItemsAndIssuesForSingleShipment -> {
            if (!model.isPastMaxOrder || showAll) {
                ResolveCenterItemColumn(
                    items = model.items,
                    issues = model.issues,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                )
            }
        }
        is AllProtectedOrdersModel.OrderDivider -> {
            if (!model.isPastMaxOrder || showAll) {
                // A 48 dp gap separates orders.
                Spacer(modifier = Modifier.height(48.dp))
            }
        }
        is AllProtectedOrdersModel.ViewMoreButton -> {
            // The "more" button appears only while the list is collapsed. Its click is handled by
            // the callback carried in the model.
            if (!showAll) {
                MediumTertiaryButton(
                    text = stringResource(model.textRes),
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    onClick = model.onClickCallback,
                )
            }
        }
        is AllProtectedOrdersModel.ViewLessButton -> {
            // The "less" button appears only while the list is expanded.
            if (showAll) {
                MediumTertiaryButton(
                    text = stringResource(model.textRes),
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    onClick = model.onClickCallback,
                )
            }
        }

        else -> {}
    }
}

/**
 * Hero banner: a remote image under a dark gradient, with the logo, an optional secondary image
 * and a white title placed over its bottom left.
 */
@Composable
fun ResolveCenterScrollableHeader(
    imageUrl: String,
    secondaryImageUrl: String?,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(color = RouteColors.backgroundPrimary),
        contentAlignment = Alignment.TopStart,
    ) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // While the image loads, a tertiary-colored filler occupies the same hero height.
            RouteImage(
                data = imageUrl,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.discover_merchant_hero_height_v2)),
                loading = {
                    Spacer(
                        Modifier
                            .fillMaxSize()
                            .background(color = RouteColors.backgroundTertiary)
                    )
                },
            )
            // The gradient overlay has the same height as the image. It darkens from 10% black at
            // the top to full black at the bottom, behind the white title.
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.discover_merchant_hero_height_v2))
                    .background(
                    brush = Brush.verticalGradient(listOf(RouteColors.black.copy(alpha = 0.1f), RouteColors.black))
                )
            )
        }
        // The logo and title row is pinned 16 dp in from the bottom left of the hero.
        Row(
            modifier = Modifier
                .align(alignment = Alignment.BottomStart)
                .padding(start = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                // The app logo always shows. The secondary image is layered in the same Box.
                ImageWithCircleBackground {
                    Image(
                        painter = painterResource(R.drawable.ic_route_logo_small),
                        contentDescription = null,
                    )
                }
                // Secondary image, drawn only when available
                if (!secondaryImageUrl.isNullOrBlank()) {
                    // Shifted 39 dp to the right of the logo's start, and drawn after it so it
                    // appears on top. Null, empty and blank URLs are all skipped.
                    ImageWithCircleBackground(
                        modifier = Modifier.padding(start = 39.dp),
                    ) {
                        RouteImage(
                            data = secondaryImageUrl,
                        )
                    }
                }
            }
            // The title is white over the darkened hero.
            Text(
                text = stringResource(R.string.resolve_center),
                modifier = Modifier.padding(start = 8.dp),
                color = RouteColors.white,
                style = RouteTypo.h5,
            )
        }
    }
}

/**
 * Delays the first appearance of content, then slides it up 10 dp with a fade. When shouldAnimate
 * is false, the content shows at once with no wrapper.
 */
@Composable
fun SequentialAnimatedContent(
    shouldAnimate: Boolean,
    indexAndModel: Int,
    content: @Composable () -> Unit,
) {
    if (shouldAnimate) {
        // The delay grows with the index. Index 0 gives 0 + 50 = 50 ms, and index 2 would give
        // 1000 + 150 = 1150 ms.
        val initialDelay = indexAndModel * 500 + (indexAndModel + 1) * 50
        // The state starts hidden with a target of visible, so AnimatedVisibility runs the enter
        // transition on first composition.
        val visibleState = remember {
            MutableTransitionState(false).apply {
                targetState = true
            }
        }
        val density = LocalDensity.current
        // 10 dp is converted to pixels because initialOffsetY expects pixels.
        val offset = with(density) { 10.dp.roundToPx()}

        var isWaitingForDelay by remember {
            mutableStateOf(true)
        }
        // Runs once while this content stays in composition, then lifts the alpha gate after the
        // delay.
        LaunchedEffect(Unit) {
            delay(initialDelay.toLong())
            isWaitingForDelay = false
        }

        // Only the slide has delayMillis. The spring-based fade starts at once, which is why the
        // alpha wrapper hides the content until the delay ends.
        val enterTransition = slideInVertically(
            animationSpec = tween(
                durationMillis = 500,
                delayMillis = initialDelay,
                easing = FastOutLinearInEasing
            ),
            initialOffsetY = { offset },
        ) + fadeIn(animationSpec = spring(stiffness = 400F))

        AnimatedVisibility(
            visibleState = visibleState,
            enter = enterTransition
        ) {
            // Keeps the content hidden until its staggered start
            Box(
                modifier = Modifier.alpha(if (isWaitingForDelay) 0f else 1f)
            ) {
                content()
            }
        }
    } else {
        // Once scrolled is true, content is composed directly with no animation state. A row that
        // was mid-animation when scrolling started therefore appears immediately.
        content()
    }
}
