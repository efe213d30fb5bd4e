/*
 * Renders a claim summary page from a view model's UI state as a centred loading spinner, an error
 * screen with a retry, or one scrolling page. The page has a top band with a back button, a title
 * and a product carousel. Below it come a status header and reason, the first remedy's payout or
 * shipping details, the grouped items with thumbnails and prices, and a details section. The
 * top-level screen reads the state and passes plain values down to small stateless composables, so
 * every new state value redraws the page. Going back is not done here: a click posts an Event to
 * the view model, and whatever observes it does the navigation.
 */
package com.soltezo.app.ui.resolve.issueSummary

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.soltezo.app.R
import com.soltezo.app.core.model.Event
import com.soltezo.app.resolve.model.IssueDetails
import com.soltezo.app.resolve.model.IssueItem
import com.soltezo.app.resolve.model.RemedyFulfillment
import com.soltezo.app.resolve.model.enums.CustomerPreferredResolutionType
import com.soltezo.app.resolve.model.enums.IssueStatus
import com.soltezo.app.resolve.model.enums.IssueType
import com.soltezo.app.resolve.model.enums.RemedyType
import com.soltezo.app.ui.compose.common.RouteImage
import com.soltezo.app.ui.compose.components.loadingindicator.CDSLoadingIndicator
import com.soltezo.app.ui.compose.order.CircleWithText
import com.soltezo.app.ui.compose.resolve.ResolveProductCarouselItem
import com.soltezo.app.ui.compose.resolve.ResolveProductCarousel
import com.soltezo.app.ui.compose.theme.RouteColors
import com.soltezo.app.ui.compose.theme.RouteTypo
import androidx.compose.ui.res.stringResource
import com.soltezo.app.ui.resolve.ResolveErrorScreen

/**
 * Draws a full-width row with 32dp above and 24dp below, which spaces each section's heading; icon
 * is a drawable resource id, and null leaves only the text.
 */
@Composable
fun ClaimHeader(header: String, icon: Int? = null) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 32.dp, bottom = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (icon != null) {
            Icon(painterResource(icon), null, Modifier.padding(end = 6.dp), tint = colorResource(R.color.text_primary))
        }
        Text(
            header,
            style = RouteTypo.h6,
            color = colorResource(R.color.text_primary)
        )
    }
}

/**
 * Emits a label and its value with no container, so the caller's Column stacks them; the 16dp
 * bottom padding on the value is the only gap between consecutive pairs.
 */
@Composable
fun ClaimInfoSectionAndDetails(sectionName: String, sectionDetails: String) {
    Text(
        sectionName, style = MaterialTheme.typography.bodyMedium, color = colorResource(R.color.text_secondary)
    )
    Text(
        sectionDetails,
        Modifier.padding(bottom = 16.dp),
        style = MaterialTheme.typography.labelMedium,
        color = colorResource(R.color.text_primary)
    )
}

/**
 * Shows one item as a thumbnail with an optional quantity badge, followed by a single line of name
 * and price.
 */
@Composable
fun ClaimItemInfo(issueItem: IssueItem) {
    Row(
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
    ) {
        // The 43dp height is the 32dp image plus the 11dp top offset given to the card; that
        // offset and the 11dp end margin leave room for the badge over the card's top-right
        // corner.
        ConstraintLayout(Modifier.height(43.dp)) {
            val (cardStick, circleStick) = createRefs()
            Card(
                Modifier.constrainAs(cardStick) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top, 11.dp)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end, 11.dp)
                },
                shape = RoundedCornerShape(4.dp),
            ) {
                RouteImage(
                    issueItem.imageUrl,
                    modifier = Modifier
                        .background(colorResource(R.color.background_secondary))
                        .height(32.dp)
                        .width(32.dp),
                    contentScale = ContentScale.FillBounds
                )
            }
            // A null count is treated as 1, so the badge appears only for counts of 2 or more; for
            // example, a count of 3 draws "3". Linking both start and end to the card's end
            // centres the badge on its right edge, and linking both top and bottom to the card's
            // top centres it on the top edge.
            if ((issueItem.count ?: 1) > 1) CircleWithText(
                issueItem.count.toString(), Modifier.constrainAs(circleStick) {
                    start.linkTo(cardStick.end)
                    end.linkTo(cardStick.end)
                    bottom.linkTo(cardStick.top)
                    top.linkTo(cardStick.top)
                })
        }
        // Price is divided by 100 and kept to two decimals, so a name "Mug" with price 1999 gives
        // "Mug · $19.99". A null price leaves the name alone, and a null name leaves only the " ·
        // $" part.
        val itemInfo = StringBuilder().apply {
            append(issueItem.name ?: "")
            val price = issueItem.price?.let {
                String.format("%.2f", it / 100.0)
            }
            price?.let {
                // In this template the first dollar sign is literal and the second starts the
                // interpolation of it.
                append(" · $$it")
            }
        }
        // The 11dp top padding lines the text up with the card, which sits 11dp down inside its
        // layout.
        Text(
            itemInfo.toString(),
            modifier = Modifier
                .padding(start = 8.dp, top = 11.dp)
                .align(Alignment.Top),
            style = MaterialTheme.typography.bodyMedium,
            color = colorResource(R.color.text_primary)
        )
    }
}

/**
 * A ColumnScope extension, so it can only be called inside a Column. A null or UNKNOWN remedy type
 * returns before anything is drawn, including the closing separator.
 */
@Composable
fun ColumnScope.ClaimRemedyDetails(remedyFulfillment: RemedyFulfillment, issueDetails: IssueDetails?) {
    val remedyType = remedyFulfillment.remedyType ?: return

    if (remedyType == RemedyType.UNKNOWN) return
    val shippingDetails = issueDetails?.shippingDetails

    Spacer(Modifier.height(32.dp))
    // Refund types share one heading and replace or reorder types share another. Any other type
    // gets the empty string resource but still takes the heading's space.
    Text(
        when (remedyType) {
            RemedyType.REFUND_PLATFORM, RemedyType.REFUND_MANUAL, RemedyType.MERCHANT_REFUND -> stringResource(R.string.claim_summary_refund_original)
            RemedyType.REPLACE_PLATFORM, RemedyType.MERCHANT_REPLACE, RemedyType.REORDER_PLATFORM, RemedyType.REORDER_MANUAL -> stringResource(R.string.claim_summary_ship_to)
            RemedyType.REFUND_PAYPAL -> stringResource(R.string.claim_summary_refund_via_paypal)
            else -> stringResource(R.string.empty_string)
        },
        style = RouteTypo.h6,
        color = RouteColors.textPrimary
    )

    Spacer(Modifier.height(24.dp))

    // Uses the same type groups as the heading: replace or reorder shows the recipient and
    // address, PayPal shows the email and logo, and the plain refund types show the heading only.
    when (remedyType) {
        // Show shipping details
        RemedyType.REPLACE_PLATFORM, RemedyType.MERCHANT_REPLACE, RemedyType.REORDER_PLATFORM, RemedyType.REORDER_MANUAL -> {
            // When shipping details are null, the "ship to" heading is still shown with nothing
            // under it.
            shippingDetails?.let {
                Text(
                    "${shippingDetails.firstName} ${shippingDetails.lastName}",
                    style = RouteTypo.label2,
                    color = RouteColors.textPrimary
                )
                Spacer(Modifier.height(16.dp))
                Text(
                    shippingDetails.toFormattedAddressString(),
                    style = RouteTypo.paragraph2,
                    color = RouteColors.textSecondary
                )
                Spacer(Modifier.height(16.dp))
            }
        }

        RemedyType.REFUND_PAYPAL -> {
            // The refund email fills the placeholder in the string resource; a missing email is
            // passed as an empty string.
            Text(
                stringResource(R.string.claim_summary_to, issueDetails?.refundToEmail ?: ""),
                style = RouteTypo.label2,
                color = RouteColors.textPrimary
            )
            Spacer(Modifier.height(16.dp))
            Image(
                painterResource(R.drawable.secure_paypal), null, Modifier.size(width = 112.dp, height = 39.dp)
            )
            Spacer(Modifier.height(16.dp))
        }

        else -> {
            // Default to nothing
        }
    }

    // Closes the remedy section; because of the early returns, it is drawn only when some remedy
    // heading was drawn.
    Separator()
}

/**
 * Top-level screen. It picks a layout from the page state and redraws whenever the view model's
 * uiState emits.
 */
@Composable
fun ClaimSummaryScreen(claimSummaryViewModel: ClaimSummaryViewModel) {
    // collectAsState subscribes for as long as this composable is on screen, and each new value
    // triggers recomposition.
    val state by claimSummaryViewModel.uiState.collectAsState()

    // Every page state other than LOADING and ERROR shows the content, which may still have null
    // issueDetails; that is why every field below has a fallback.
    when (state.pageState) {
        ClaimSummaryPageState.LOADING -> {
            Box(
                Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart
            ) {
                CDSLoadingIndicator(Modifier.align(Alignment.Center))
            }
        }

        ClaimSummaryPageState.ERROR -> {
            // Retry is passed to the view model, which decides how to reload and which page state
            // to emit next.
            ResolveErrorScreen(retry = {
                claimSummaryViewModel.retryLoadIssueSummary()
            })
        }

        else -> {
            // One vertical scroll wraps both the top band and the body, so they scroll together.
            Column(
                Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Column(
                    Modifier
                        .background(colorResource(R.color.background_secondary))
                        .fillMaxWidth()
                ) {
                    Box(
                        Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Posts an Event wrapping Unit to the view model's _navigateBack instead
                        // of navigating here; the Event wrapper lets the observer act on each
                        // click once.
                        IconButton(onClick = { claimSummaryViewModel._navigateBack.postValue(Event(Unit)) }, modifier = Modifier.align(Alignment.CenterStart)) {
                            Icon(
                                painterResource(R.drawable.ic_back_button),
                                contentDescription = stringResource(R.string.content_description_back_resolve),
                                modifier = Modifier.testTag("ic_back_button"),
                                tint = colorResource(R.color.icon_onlight_primary)
                            )
                        }
                        Text(
                            stringResource(R.string.claim_summary),
                            Modifier
                                .align(Alignment.Center),
                            style = MaterialTheme.typography.labelMedium,
                            color = colorResource(R.color.text_primary)
                        )
                    }
                    // A null item list gives an empty carousel. A null count becomes 1, and a null
                    // image or name becomes an empty string.
                    ResolveProductCarousel(
                        items = state.issueDetails?.groupedItems?.map {
                            ResolveProductCarouselItem(
                                it.count ?: 1,
                                it.imageUrl ?: "",
                                it.name ?: ""
                            )
                        } ?: emptyList()
                    )
                }
                Column(
                    Modifier
                        .background(colorResource(R.color.background_primary))
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                ) {
                    // The icon depends on the status. Finalized or approved issues show the
                    // replace icon when shipping details exist and the refund icon otherwise.
                    // Denied, cancelled and action-required statuses show the info icon, and
                    // anything else, including null issueDetails, shows the clock.
                    ClaimHeader(
                        state.issueDetails?.issueStatusHeader ?: "",
                        when (state.issueDetails?.issueStatus) {
                            IssueStatus.REMEDY_STATUS_FINALIZED, IssueStatus.APPROVED_RESULT -> {
                                if (state.issueDetails?.shippingDetails != null) {
                                    R.drawable.ic_replace
                                } else {
                                    R.drawable.ic_refund
                                }
                            }

                            IssueStatus.REMEDY_STATUS_REPLACEMENT_IN_PROGRESS -> R.drawable.ic_replace

                            IssueStatus.ACTION_REQUIRED_RESULT, IssueStatus.NOT_APPROVED_RESULT, IssueStatus.REMEDY_STATUS_CANCELLED, IssueStatus.SOFT_DENIED_RESULT -> {
                                R.drawable.ic_cds_info
                            }

                            IssueStatus.REMEDY_STATUS_REFUND_IN_PROGRESS -> R.drawable.ic_refund

                            else -> R.drawable.ic_cds_clock
                        }
                    )

                    Text(
                        state.issueDetails?.issueStatusReason ?: "",
                        Modifier.padding(bottom = 16.dp),
                        style = MaterialTheme.typography.bodyMedium,
                        color = colorResource(R.color.text_secondary)
                    )

                    Separator()

                    // Only the first remedy fulfillment is shown; the rest of the list is not
                    // drawn.
                    state.issueDetails?.remedyFulfillments?.firstOrNull()?.let { fulfillment ->
                        ClaimRemedyDetails(fulfillment, state.issueDetails)
                    }

                    ClaimHeader(stringResource(R.string.items))

                    // The spacer follows every item including the last, so the separator below
                    // sits 16dp after the list.
                    state.issueDetails?.groupedItems?.let { items ->
                        for (item in items) {
                            ClaimItemInfo(item)
                            Spacer(Modifier.height(16.dp))
                        }
                    }

                    Separator()

                    ClaimHeader(stringResource(R.string.details))

                    // Only LOST, BROKEN and STOLEN produce a reported-issue row; other or missing
                    // types draw nothing.
                    when (state.issueDetails?.issueTypeSelected) {
                        IssueType.LOST -> ClaimInfoSectionAndDetails(stringResource(R.string.claim_summary_issue_reported), stringResource(R.string.claim_summary_lost))
                        IssueType.BROKEN -> ClaimInfoSectionAndDetails(stringResource(R.string.claim_summary_issue_reported), stringResource(R.string.claim_summary_broken))
                        IssueType.STOLEN -> ClaimInfoSectionAndDetails(stringResource(R.string.claim_summary_issue_reported), stringResource(R.string.claim_summary_stolen))
                        else -> Unit
                    }

                    // The notes row appears whenever issueDetails exists, even when description is
                    // null, in which case its value is blank.
                    state.issueDetails?.let {
                        ClaimInfoSectionAndDetails(stringResource(R.string.claim_summary_notes), it.description ?: "")
                    }

                    when (state.issueDetails?.customerPreferredResolution) {
                        CustomerPreferredResolutionType.REPLACE -> ClaimInfoSectionAndDetails(stringResource(R.string.claim_summary_resolution_preference), stringResource(R.string.claim_summary_replace))
                        CustomerPreferredResolutionType.REFUND -> ClaimInfoSectionAndDetails(stringResource(R.string.claim_summary_resolution_preference), stringResource(R.string.claim_summary_refund_original))
                        CustomerPreferredResolutionType.PAYPAL -> ClaimInfoSectionAndDetails(stringResource(R.string.claim_summary_resolution_preference), stringResource(R.string.claim_summary_refund_via_paypal))
                        else -> Unit
                    }

                    // Plain let rather than ?.let, so the block always runs and addrStr may be
                    // null. isNullOrEmpty skips the row both when there are no shipping details
                    // and when the formatted address is empty.
                    state.issueDetails?.shippingDetails?.toFormattedAddressString().let { addrStr ->
                        if (!addrStr.isNullOrEmpty()) {
                            ClaimInfoSectionAndDetails(stringResource(R.string.claim_summary_shipping_address), addrStr)
                        }
                    }
                }
            }
        }
    }
}

/**
 * A full-width 1dp line in the separator colour, drawn with a Spacer's background, that divides
 * the sections.
 */
@Composable
fun Separator() {
    Spacer(
        Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(colorResource(R.color.separator))
    )
}
