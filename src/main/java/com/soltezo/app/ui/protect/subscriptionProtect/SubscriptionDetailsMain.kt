/*
 * Renders a full-page offer screen from a SubscriptionDetailPageObject: logo, header, optional
 * subheader, a list of value-prop cells, a bottom button section and a close control.
 * SubscriptionDetailsMain collects the view model's uiState. It shows a loading indicator until
 * flagInfo is present, then passes flagInfo to SubscriptionDetailsScreen together with the view
 * model's handleClose and onContinue. Two flags on the page object drive almost every choice
 * below. isBlueTheme selects the gradient background and light text; isIcons selects between the
 * icon cell and the checkmark cell and changes the button section background. The two example
 * lists provide sample items for each cell style.
 */
package com.soltezo.app.ui.protect.subscriptionProtect

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.soltezo.app.R
import com.soltezo.app.ui.compose.common.LargePrimaryButton
import com.soltezo.app.ui.compose.common.LargeSecondaryButton
import com.soltezo.app.ui.compose.common.SubscriptionCloseButton
import com.soltezo.app.ui.compose.components.loadingindicator.CDSLoadingIndicator
import com.soltezo.app.ui.compose.theme.RouteTypo
import com.soltezo.app.ui.compose.theme.rmneue

/**
 * Sample items for the checkmark layout. Only the first two carry a tag, which the checkmark cell
 * draws as a pill after the title. Every icon is null, and the checkmark cell never reads it.
 */
val exampleCheckmarkValuePropList = listOf(
    SubscriptionValuePropItem(
        title = "Shipping protection",
        desc = "Protect orders from loss, damage or theft",
        tag = "$500 value",
        icon = null
    ),
    SubscriptionValuePropItem(
        title = "Extended protection",
        desc = "1 year product warranties on all orders",
        tag = "$2500 value",
        icon = null
    ),
    SubscriptionValuePropItem(
        title = "Instant returns",
        desc = "No-hassle returns in a couple clicks.",
        tag = null,
        icon = null
    ),
    SubscriptionValuePropItem(
        title = "Carbon-neutral shipping",
        desc = "Support agroforestry projects around the world",
        tag = null,
        icon = null
    ),
    SubscriptionValuePropItem(
        title = "On-time delivery guarantee",
        desc = "No more guessing when your order will arrive",
        tag = null,
        icon = null
    ),
    SubscriptionValuePropItem(
        title = "Issue notifications",
        desc = "Get alerted of any shipping issues",
        tag = null,
        icon = null
    )
)

/**
 * Sample items for the icon layout. Each names a different icon, so all three named branches of
 * the icon `when` in SubscriptionValuePropCellIconsVersion get exercised.
 */
val exampleIconsValuePropList = listOf(
    SubscriptionValuePropItem(
        title = "Premium protection",
        desc = "Guaranteed safe delivery on all your orders.",
        tag = null,
        icon = SubscriptionValuePropIcon.PROTECT
    ),
    SubscriptionValuePropItem(
        title = "Instant resolution",
        desc = "Resolve shipping issues instantly in a couple clicks.",
        tag = null,
        icon = SubscriptionValuePropIcon.RESOLVE
    ),
    SubscriptionValuePropItem(
        title = "Carbon-neutral shipping",
        desc = "Support certified carbon-offset project around the world.",
        tag = null,
        icon = SubscriptionValuePropIcon.CARBON
    )
)

/**
 * Stacks the logo, header, optional subheader and the value-prop list in one column. The caller
 * supplies the modifier, and SubscriptionDetailsScreen adds vertical scrolling and 37 dp side
 * padding there, so a long list scrolls inside its weighted area instead of pushing the buttons
 * off-screen.
 */
@Composable
fun DetailsContent(details: SubscriptionDetailPageObject, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        val routeMainImage = painterResource(id = R.drawable.route_plus)
        // The logo is tinted rather than drawn in its own colours, so one drawable serves both
        // themes: sorrento_blue on the blue theme, text_primary otherwise.
        val routeMainImageColorFilter =
            if (details.isBlueTheme) {
                ColorFilter.tint(colorResource(id = R.color.sorrento_blue))
            } else {
                ColorFilter.tint(colorResource(id = R.color.text_primary))
            }
        Image(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            painter = routeMainImage,
            contentDescription = null,
            colorFilter = routeMainImageColorFilter,
        )
        Text(
            text = details.header,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            style = MaterialTheme.typography.headlineMedium,
            textAlign = TextAlign.Center,
            color = if (details.isBlueTheme) colorResource(id = R.color.white) else colorResource(
                id = R.color.text_primary
            )
        )
        // Optional header line
        details.subHeader?.let {
            // When subHeader is null nothing is emitted here, and the 32 dp spacer follows the
            // header directly.
            Text(
                text = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                style = RouteTypo.h5,
                textAlign = TextAlign.Center,
                color = if (details.isBlueTheme) colorResource(id = R.color.white) else colorResource(
                    id = R.color.text_primary
                )
            )
        }
        // Icons or Checkmarks?
        Spacer(modifier = Modifier.height(32.dp))
        // isIcons picks one cell style for every item, so the two styles are never mixed. Icon
        // cells get 16 dp after each one; checkmark cells get 12 dp, on top of their own divider
        // with 12 dp top padding. A spacer also follows the last item.
        if (details.isIcons) {
            details.items.forEach {
                SubscriptionValuePropCellIconsVersion(item = it, isBlueTheme = details.isBlueTheme)
                Spacer(modifier = Modifier.height(16.dp))
            }
        } else {
            details.items.forEach {
                // This call compiles only because the checkmark cell is an extension on
                // ColumnScope and this forEach runs inside the Column's lambda.
                SubscriptionValuePropCellCheckmarkVersion(
                    item = it,
                    isBlueTheme = details.isBlueTheme
                )
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }
}

/**
 * Lays out optional small text, the caller's button slot, then more optional small text. The slot
 * runs with ColumnScope as its receiver, so the button can use column modifiers. Null texts emit
 * nothing, so with both null only the button and the section padding remain.
 */
@Composable
fun SubscriptionButtonSection(
    backgroundColor: Color,
    textColor: Color,
    textAbove: String?,
    textBelow: String?,
    button : @Composable ColumnScope.() -> Unit
) {
    // The background is applied before the padding, so the colour also fills the 6 dp top, 23 dp
    // bottom and 16 dp side insets.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = backgroundColor, shape = RectangleShape)
            .padding(top = 6.dp, bottom = 23.dp)
            .padding(horizontal = 16.dp)
    ) {
        // This is the same 12 sp size with 16 sp line height used for the description line of the
        // checkmark cell, so helper text matches cell descriptions.
        val commonTextStyle = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = rmneue,
            lineHeight = 16.sp
        )
        textAbove?.let { textAbove ->
            Text(
                text = textAbove,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 9.dp),
                color = textColor,
                style = commonTextStyle,
                textAlign = TextAlign.Center
            )
        }
        // The button sits between the two texts. textAbove's 9 dp bottom padding separates it from
        // the button, and the buttons passed in by SubscriptionDetailsScreen add 10 dp below
        // themselves before textBelow.
        button()
        textBelow?.let { textBelow ->
            Text(
                text = textBelow,
                modifier = Modifier
                    .fillMaxWidth(),
                color = textColor,
                style = commonTextStyle,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Connects the view model to the screen. collectAsState makes each new uiState trigger
 * recomposition. flagInfo acts as the loaded page data: once it is non-null, the screen is drawn
 * with the view model's handleClose and onContinue passed as method references.
 */
@Composable
fun SubscriptionDetailsMain(viewModel: SubscriptionDetailsViewModel) {
    val uiState = viewModel.uiState.collectAsState().value
    uiState.flagInfo?.let { flagInfo ->
        SubscriptionDetailsScreen(
            flagInfo,
            viewModel::handleClose,
            viewModel::onContinue
        )
    }
    // This check and the let above depend on the same flagInfo value, so each composition shows
    // exactly one of the screen or the full-size centered loading indicator.
    if (uiState.flagInfo == null) {
        Box(modifier = Modifier.fillMaxSize()) {
            CDSLoadingIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}

/**
 * A full-size Box holds a Column and the close control. In the Column, the details area takes the
 * leftover height and the button section sits at the bottom. The close control is emitted after
 * the Column, so it draws on top of it in the top-right corner.
 */
@Composable
fun SubscriptionDetailsScreen(
    details: SubscriptionDetailPageObject,
    onClose: () -> Unit,
    onContinue: () -> Unit
) {
    // Outermost container
    Box(
        modifier = if (details.isBlueTheme) {
            // The gradient runs from subscription_dark_blue to black. With no start or end offsets
            // given, Compose stretches it diagonally from the top-left to the bottom-right of the
            // box.
            Modifier
                .fillMaxSize()
                .background(
                    Brush.linearGradient(
                        listOf(
                            colorResource(R.color.subscription_dark_blue),
                            colorResource(id = R.color.black)
                        )
                    )
                )
        } else {
            Modifier
                .fillMaxSize()
                .background(color = colorResource(R.color.background_primary))
        },
        contentAlignment = Alignment.TopStart
    ) {
        // The details Box has weight(1f), so the button section is measured at its natural height
        // and the details fill the rest. Center alignment vertically centers a short list. The 48
        // dp top padding keeps content below the close control.
        Column(modifier = Modifier.fillMaxSize()) {
            // Details content
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 48.dp)
                    .weight(1f),
                contentAlignment = Alignment.Center
            ) {
                DetailsContent(
                    details = details,
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(state = rememberScrollState())
                        .padding(horizontal = 37.dp),
                )
            }
            
            // Button section
            val backgroundColor = if (details.isIcons) {
                // In the icon layout the button band is transparent, so the gradient or page
                // background continues under the button. In the checkmark layout it is a solid
                // band: black on the blue theme, background_secondary otherwise. For example,
                // isIcons=false with isBlueTheme=true gives a black band under the gradient.
                Color.Transparent            
            } else if (details.isBlueTheme) {
                colorResource(id = R.color.black)
            } else {
                colorResource(id = R.color.background_secondary)
            }
            val contentColor = if (details.isBlueTheme) {
                colorResource(id = R.color.white)
            } else {
                colorResource(id = R.color.text_primary)
            }
            // Both button variants share the text, full width, 10 dp bottom padding and
            // onContinue. Only the primary or secondary style changes with the theme.
            SubscriptionButtonSection(
                backgroundColor = backgroundColor,
                textColor = contentColor,
                textAbove = details.buttonTextAbove,
                textBelow = details.buttonTextBelow,
            ) {
                if (details.isBlueTheme) {
                    LargePrimaryButton(
                        text = details.button,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 10.dp),
                        onClick = onContinue
                    )
                } else {
                    LargeSecondaryButton(
                        text = details.button,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 10.dp),
                        onClick = onContinue
                    )
                }
            }
        }

        // Top right button
        if (details.closeText != null) {
            // A non-null closeText replaces the icon button with a tappable text label, and both
            // routes call onClose. Because the padding comes before clickable, only the text
            // itself responds to taps, not the 18 dp and 28 dp margins.
            Text(
                text = details.closeText,
                style = MaterialTheme.typography.labelLarge,
                color = if (details.isBlueTheme) {
                    colorResource(id = R.color.white)
                } else {
                    colorResource(id = R.color.text_primary)
                },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 18.dp, end = 28.dp)
                    .clickable(onClick = { onClose() })
            )
        } else {
            // Close button
            SubscriptionCloseButton(
                containerColor = if (details.isBlueTheme) {
                    // On the blue theme the container is button_tertiary_light_mode at 8% alpha, a
                    // faint overlay on the dark gradient. The light theme uses button_tertiary as
                    // is.
                    colorResource(R.color.button_tertiary_light_mode).copy(alpha = 0.08f)
                } else {
                    colorResource(R.color.button_tertiary)
                },
                contentColor = if (details.isBlueTheme) {
                    colorResource(R.color.white)
                } else {
                    colorResource(R.color.text_secondary)
                },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 16.dp, end = 16.dp),
                handleClose = onClose
            )
        }
    }
}

// Value prop cell with a title, optional tag, description and a trailing checkmark
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ColumnScope.SubscriptionValuePropCellCheckmarkVersion(
    item: SubscriptionValuePropItem,
    isBlueTheme: Boolean
) {
    // The text column takes weight(1f), so the checkmark keeps its natural width at the end of the
    // row, and long titles or descriptions wrap before reaching it.
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            // FlowRow moves the tag to its own line under the title when both do not fit on one
            // line. align(CenterVertically) lines up title and tag when they share a line. This
            // API needs the ExperimentalLayoutApi opt-in declared above.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    item.title,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(end = 6.dp, bottom = 4.dp),
                    style = MaterialTheme.typography.labelMedium,
                    color = if (isBlueTheme) colorResource(id = R.color.white) else colorResource(id = R.color.text_primary)
                )
                // The 4 dp bottom padding comes before the background and stays outside the pill.
                // The 8 dp and 4 dp padding comes after it and sits inside, around the text. The
                // tag is always black on button_primary, whatever the theme.
                item.tag?.let { tag ->
                    Text(
                        text = tag,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(bottom = 4.dp)
                            .background(
                                color = colorResource(id = R.color.button_primary),
                                RoundedCornerShape(48.dp)
                            )
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                        style = MaterialTheme.typography.labelSmall,
                        color = colorResource(id = R.color.black)
                    )
                }
            }
            Text(
                item.desc,
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = rmneue,
                    lineHeight = 16.sp
                ),
                color = if (isBlueTheme) colorResource(id = R.color.text_secondary_dark) else colorResource(
                    id = R.color.text_secondary
                )
            )
        }
        Icon(
            painter = painterResource(id = R.drawable.ic_heavy_check),
            tint = if (isBlueTheme) colorResource(id = R.color.white) else colorResource(id = R.color.text_primary),
            contentDescription = null
        )
    }
    // Every checkmark cell ends with this divider, including the last one. It is emitted into the
    // caller's column below the row, using the separator colour at 70% alpha.
    HorizontalDivider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp)
            .background(
                color = colorResource(R.color.separator).copy(alpha = 0.7f),
                shape = RectangleShape
            )
    )
}

// Value prop cell with a circular icon, title and description
@Composable
fun SubscriptionValuePropCellIconsVersion(item: SubscriptionValuePropItem, isBlueTheme: Boolean) {
    // The icon circle is fixed at 28 dp, and the text column starts 20 dp after it and takes the
    // remaining width. Top alignment keeps the circle level with the title when the description
    // wraps to several lines.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier
                .size(28.dp)
                .background(
                    color = if (isBlueTheme) colorResource(id = R.color.white) else colorResource(
                        id = R.color.text_primary
                    ),
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center,
        ) {
            // A null icon falls back to the same shield drawable as PROTECT, so items without an
            // icon still show one.
            val icon = when (item.icon) {
                SubscriptionValuePropIcon.PROTECT, null -> painterResource(id = R.drawable.protect_shield)
                SubscriptionValuePropIcon.RESOLVE -> painterResource(id = R.drawable.ic_resolvelightning)
                SubscriptionValuePropIcon.CARBON -> painterResource(id = R.drawable.ic_cds_carbon_tree)
            }
            // The icon fills the 28 dp circle minus 6 dp on each side, leaving 16 dp of width. Its
            // tint contrasts with the circle: black on white on the blue theme, text_reversed on
            // text_primary otherwise.
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 6.dp),
                tint = if (isBlueTheme) colorResource(R.color.black) else colorResource(R.color.text_reversed)
            )
        }
        Column(
            modifier = Modifier
                .padding(start = 20.dp)
                .weight(1f)
        ) {
            Text(
                text = item.title,
                modifier = Modifier.fillMaxWidth(),
                style = RouteTypo.h5,
                color = if (isBlueTheme) colorResource(id = R.color.white) else colorResource(
                    id = R.color.text_primary
                )
            )
            // The description sits 6 dp below the title. It uses the paragraph1 style with
            // text_secondary_dark or text_secondary, which keeps it quieter than the h5 title.
            Text(
                text = item.desc,
                modifier = Modifier
                    .padding(top = 6.dp)
                    .fillMaxWidth(),
                style = RouteTypo.paragraph1,
                color = if (isBlueTheme) colorResource(id = R.color.text_secondary_dark) else colorResource(
                    id = R.color.text_secondary
                )
            )
        }
    }
}
