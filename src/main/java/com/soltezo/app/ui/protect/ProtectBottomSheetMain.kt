/*
 * Builds a bottom sheet that offers protection for an order: a countdown of the remaining
 * eligibility time, a merchant and order-total row, a row of coverage options, and a purchase
 * button with a close link. ProtectBottomSheetMain reads uiState from ProtectBottomSheetViewModel
 * and passes its pieces to the smaller composables, which report taps back through callbacks bound
 * to view model methods. A selection goes from a SelectableCell tap to
 * handleProtectionAmountSelected, and back through selectedProtectionValue in uiState, which
 * highlights the cell and sets the purchase button's label. The sheet's content appears only once
 * orderInfo is set.
 */
package com.soltezo.app.ui.protect

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.soltezo.app.R
import com.soltezo.app.ui.compose.common.CDSTooltip
import com.soltezo.app.ui.compose.common.LargePrimaryButton
import com.soltezo.app.ui.compose.common.RouteImage
import com.soltezo.app.ui.compose.common.SmallTertiaryButton
import com.soltezo.app.ui.compose.components.loadingindicator.CDSLoadingIndicator
import com.soltezo.app.ui.compose.theme.RouteTypo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.NumberFormat
import java.util.Locale

/**
 * One tappable row: an optional round logo, a name that takes the free width, an optional value
 * text and a chevron. The whole row triggers onClick.
 */
@Composable
fun OrderInfoSection(
    logoUrl: String?,
    name: String,
    value: String?,
    onClick: () -> Unit,
) {
    Row(
        modifier =
            Modifier
                .padding(vertical = 24.dp)
                .clickable { onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no logo URL the image and its 8dp end padding are left out, so the name starts at
        // the row's edge.
        if (logoUrl != null) {
            RouteImage(
                logoUrl,
                Modifier
                    .padding(end = 8.dp)
                    .size(28.dp)
                    .clip(CircleShape),
            )
        }
        // weight(1f) lets the name take only the space left after the value and chevron are
        // measured. A long name is cut with an ellipsis on one line instead of pushing the value
        // or chevron out of the row.
        Text(
            text = name,
            modifier =
                Modifier
                    .weight(1f)
                    .padding(end = 8.dp),
            color = colorResource(id = R.color.text_secondary),
            style = MaterialTheme.typography.labelLarge,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // A null value draws nothing here. An empty string still draws an empty Text.
        if (value != null) {
            Text(
                text = value,
                color = colorResource(id = R.color.text_secondary),
                style = MaterialTheme.typography.labelLarge,
            )
        }
        Icon(
            painter = painterResource(id = R.drawable.heavy_forward_chevron_24),
            contentDescription = null,
            tint = colorResource(id = R.color.text_secondary),
        )
    }
}

@Composable
fun ProtectBottomSheetMain(viewModel: ProtectBottomSheetViewModel) {
    // collectAsState recomposes this function on each new uiState, so every section below reflects
    // the latest selection and order.
    val uiState by viewModel.uiState.collectAsState()
    // The whole sheet body depends on orderInfo. While it is null, only the spinner branch at the
    // end can show anything.
    uiState.orderInfo?.let { order ->
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The remaining time is read on every recomposition, but ProtectInfoSection keeps its
            // own copy from first composition, so later values do not reset the running countdown.
            order.order.getRemainingPPPEligibilityTime().let {
                ProtectInfoSection(
                    secondsLeft = it,
                    onTermsClick = viewModel::handleTermsClick,
                )
            }
            HorizontalDivider(thickness = 1.dp, color = colorResource(id = R.color.separator))
            // Inside run, safeLogoUrl and name are read from order.merchant, not from the order
            // itself.
            order.merchant.run {
                // The US currency format turns a cent total into dollars. For example, 12345 cents
                // becomes 123.45 and is shown as "$123.45".
                val formatter = NumberFormat.getCurrencyInstance(Locale.US)
                // Sum of all known item prices, in cents
                val amount = order.order.items.mapNotNull { it.price }.reduceOrNull { acc, i -> acc + i }
                OrderInfoSection(
                    logoUrl = safeLogoUrl,
                    name = name,
                    value = amount?.let { formatter.format(it.toDouble() / 100) } ?: "",
                    onClick = { viewModel.showOrderInfo(order) },
                )
            }
            HorizontalDivider(thickness = 1.dp, color = colorResource(id = R.color.separator))
            // protectOptions comes from the view model itself, not from uiState, so only the
            // selection, not the list, is driven by state changes here.
            ProtectionAmountSection(
                list = viewModel.protectOptions,
                selectedItem = uiState.selectedProtectionValue,
                onSelect = viewModel::handleProtectionAmountSelected,
                showInfo = viewModel::fireInfoIconClickedEvent,
            )
            HorizontalDivider(thickness = 1.dp, color = colorResource(id = R.color.separator))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(Modifier.height(24.dp))
                // The first "$" is a literal dollar sign before the template. With no selection
                // the label is just "$".
                val buttonText = "$${uiState.selectedProtectionValue?.price.orEmpty()}"
                // The click handler reads uiState when tapped, not when composed. With no
                // selection it returns before any view model call or event.
                LargePrimaryButton(
                    text = buttonText,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        val selected = uiState.selectedProtectionValue ?: return@LargePrimaryButton
                        viewModel.updatePurchasing()
                        viewModel.setProtectOption(selected)
                        viewModel.pppMonitoring.selectProtectInAppProtectPurchaseButtonClicked(
                            orderInfo = viewModel.baseEventInfo,
                            pppHoursToExpire = ProtectBottomSheetViewModel.getHoursRemainingToPurchase(order),
                            protectionOptionUsd = buttonText,
                            premiumFeeOptionUsd = buttonText,
                        )
                    },
                )
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = stringResource(id = R.string.close),
                    color = colorResource(id = R.color.text_primary),
                    style = MaterialTheme.typography.labelLarge,
                    modifier =
                        Modifier
                            .padding(12.dp)
                            .clickable {
                                // The close event is sent before finishActivity, so it is recorded
                                // before the screen is torn down.
                                viewModel.pppMonitoring.selectProtectInAppProtectCloseButtonClicked(orderInfo = viewModel.baseEventInfo)
                                viewModel.finishActivity()
                            },
                )
                Spacer(Modifier.height(12.dp))
            }
        }
    }
    // The spinner shows only while loading and before any order arrives. Once orderInfo is set, it
    // is hidden even if showLoadingSpinner is still true.
    if (uiState.showLoadingSpinner && uiState.orderInfo == null) {
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
            contentAlignment = Alignment.Center,
        ) {
            CDSLoadingIndicator()
        }
    }
}

/**
 * Shows the protection title, a live HH:MM:SS countdown built from secondsLeft, and a terms link
 * that passes its own text to onTermsClick.
 */
@Composable
fun ProtectInfoSection(
    secondsLeft: Long,
    onTermsClick: (String) -> Unit,
) {
    val terms = stringResource(id = R.string.terms_and_conditions)
    // remember has no key, so the countdown starts from the secondsLeft of first composition and
    // ignores later values.
    var time by remember { mutableStateOf(secondsLeft) }
    // Counts the remaining eligibility time down once per second
    LaunchedEffect(time) {
        // Because the effect is keyed on time, each decrement recomposes and restarts it. The old
        // coroutine is cancelled at its next delay, so the net effect is one tick per second until
        // zero.
        while (time > 0) {
            delay(1000L)
            time--
        }
        // A negative starting value skips the loop and is clamped here, so the display never shows
        // negative time.
        if (time < 0) time = 0L
    }
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(vertical = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Image(
            modifier = Modifier.size(width = 30.dp, height = 24.dp),
            painter = painterResource(id = R.drawable.protect_shield_filled),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.width(6.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(id = R.string.route_package_protection_sentence_case),
                color = colorResource(id = R.color.text_primary),
                style = RouteTypo.h6,
            )
            Spacer(modifier = Modifier.height(8.dp))

            // For example, 3725 seconds gives 1 hour, 2 minutes and 5 seconds, shown as
            // "01:02:05". Hours of 100 or more print with more than two digits.
            val hours = time / 3600
            val minutes = (time % 3600) / 60
            val seconds = time % 60
            val formatted = String.format("%02d:%02d:%02d", hours, minutes, seconds)

            Text(
                text = stringResource(id = R.string.eligible_description_with_timer, formatted),
                color = colorResource(id = R.color.text_primary),
                style = RouteTypo.label2,
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = terms,
                color = colorResource(id = R.color.link_secondary),
                style = RouteTypo.l2TextLink,
                modifier =
                    Modifier.clickable {
                        onTermsClick(terms)
                    },
            )
        }
    }
}

/**
 * Shows the coverage header with an info tooltip and one equal-width SelectableCell per option.
 * The cell whose value equals selectedItem is drawn as selected.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProtectionAmountSection(
    list: List<ProtectBottomSheetViewModel.ProtectValues>,
    selectedItem: ProtectBottomSheetViewModel.ProtectValues?,
    onSelect: (ProtectBottomSheetViewModel.ProtectValues) -> Unit,
    showInfo: (String) -> Unit,
) {
    // One tooltip state serves both the warning text and the info icon, so either tap opens the
    // same tooltip.
    val tooltipState = rememberTooltipState()
    val scope = rememberCoroutineScope()

    Column(
        modifier = Modifier.padding(vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.choose_protection_amount),
            color = colorResource(id = R.color.text_primary),
            style = RouteTypo.h6,
        )
        Spacer(Modifier.height(4.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val info = stringResource(R.string.choose_protection_amount_warning)
            Text(
                text = info,
                color = colorResource(id = R.color.text_secondary),
                style = RouteTypo.paragraph2,
                modifier = Modifier.clickable {
                    // show() suspends, so it runs in the composition's coroutine scope while
                    // showInfo fires at once with the visible warning text.
                    scope.launch { tooltipState.show() }
                    showInfo(info)
                },
            )
            CDSTooltip(
                title = stringResource(id = R.string.payout),
                description = stringResource(id = R.string.payout_tooltip_description),
                state = tooltipState,
            ) {
                Icon(
                    modifier =
                        Modifier
                            .size(16.dp)
                            .padding(start = 4.dp)
                            .clickable {
                                scope.launch { tooltipState.show() }
                                showInfo(info)
                            },
                    painter = painterResource(id = R.drawable.ic_cds_info),
                    contentDescription = null,
                    tint = colorResource(id = R.color.text_secondary),
                )
            }
        }
        Spacer(Modifier.height(16.dp))
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top,
        ) {
            list.forEach {
                SelectableCell(
                    value = it,
                    selected = it == selectedItem,
                    onSelect = onSelect,
                )
            }
        }
    }
}

/**
 * An extension on RowScope so the cell can use weight(1f). Cells in the same row share the width
 * equally.
 */
@Composable
fun RowScope.SelectableCell(
    value: ProtectBottomSheetViewModel.ProtectValues,
    selected: Boolean,
    onSelect: (ProtectBottomSheetViewModel.ProtectValues) -> Unit,
) {
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SmallTertiaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp),
            text = "$${value.coverageAmount}",
            onClick = { onSelect(value) },
            border = if (selected) {
                BorderStroke(width = 2.dp, color = colorResource(id = R.color.primary_accent))
            } else {
                null
            },
        )
        Spacer(Modifier.height(10.dp))
        Text(
            text = "$${value.price}",
            color = colorResource(id = R.color.text_secondary),
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
