/*
 * Shows a subscription payment sheet with rounded top corners. SubscriptionPaymentMain collects
 * the view model's uiState and shows a loading indicator until flagInfo arrives, then the drawer
 * built from it. A close button sits on top in both cases. SubscriptionPaymentDrawer takes only
 * the loaded SubscriptionPaymentScreenObject and a callback, and sends its button click back to
 * the view model's onContinue.
 */
package com.soltezo.app.ui.protect.subscriptionProtect.subscriptionPayment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.soltezo.app.R
import com.soltezo.app.ui.compose.common.LargeSecondaryButton
import com.soltezo.app.ui.compose.common.SubscriptionCloseButton
import com.soltezo.app.ui.compose.components.loadingindicator.CDSLoadingIndicator
import com.soltezo.app.ui.compose.theme.RouteColors
import com.soltezo.app.ui.compose.theme.RouteTypo
import com.soltezo.app.ui.protect.subscriptionProtect.SubscriptionButtonSection
import com.soltezo.app.ui.protect.subscriptionProtect.SubscriptionPaymentScreenObject

@Composable
fun SubscriptionPaymentMain(viewModel: SubscriptionPaymentViewModel) {
    // collectAsState keeps this composable subscribed to uiState, so each new state recomposes it.
    // That is how flagInfo going from null to a value swaps the spinner for the drawer.
    val state = viewModel.uiState.collectAsState()
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(
                    colorResource(R.color.background_secondary),
                    shape = RoundedCornerShape(topStart = 6.dp, topEnd = 6.dp),
                ),
    ) {
        // The drawer is built only when flagInfo is non-null. The null check below is its exact
        // complement, so each state shows either the drawer or the spinner, never both and never
        // neither.
        state.value.flagInfo?.let {
            SubscriptionPaymentDrawer(flagInfo = it, onContinue = viewModel::onContinue)
        }

        if (state.value.flagInfo == null) {
            // Centred with 48dp padding, which gives the sheet some height while nothing else but
            // the close button is laid out.
            CDSLoadingIndicator(modifier = Modifier.align(Alignment.Center).padding(48.dp))
        }

        // Declared last in the Box, so it is drawn above the drawer or spinner. It is pinned to
        // the top end so it can be reached while loading as well as after.
        SubscriptionCloseButton(
            modifier =
                Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 16.dp, end = 16.dp),
            handleClose = viewModel::handleClose,
        )
    }
}

/**
 * Holds no state of its own. Everything it shows comes from flagInfo or string resources, and its
 * only action is the onContinue callback.
 */
@Composable
fun SubscriptionPaymentDrawer(
    flagInfo: SubscriptionPaymentScreenObject,
    onContinue: () -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(RouteColors.backgroundSecondary, shape = RoundedCornerShape(topStart = 6.dp, topEnd = 6.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The 70dp top padding leaves clear space above the header, where SubscriptionPaymentMain
        // overlays its close button.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 70.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.route_plus),
                contentDescription = null,
                modifier = Modifier.height(24.dp),
                tint = RouteColors.textPrimary,
            )
            Text(
                text = stringResource(R.string.route_plus),
                modifier =
                    Modifier
                        .padding(start = 12.dp),
                color = RouteColors.textPrimary,
                style = RouteTypo.h4,
            )
        }
        HorizontalDivider(
            modifier = Modifier.padding(vertical = 24.dp, horizontal = 16.dp),
            thickness = 1.dp,
            color = RouteColors.separator,
        )

        // Copies label2 and changes only the font weight, so this line keeps that style's size and
        // spacing but is drawn in bold.
        Text(
            text = flagInfo.boldedText,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            color = RouteColors.textPrimary,
            style = RouteTypo.label2.copy(fontWeight = FontWeight.Bold),
        )
        HorizontalDivider(
            modifier = Modifier.padding(vertical = 24.dp, horizontal = 16.dp),
            thickness = 1.dp,
            color = RouteColors.separator,
        )

        // The 44dp bottom padding separates this fixed payment text from the button section below
        // it.
        Text(
            text = stringResource(R.string.payment_details),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 44.dp),
            color = RouteColors.textPrimary,
            style = RouteTypo.paragraph2,
        )
        // Kotlin lets this null be passed by position between named arguments only because it sits
        // in the third parameter's own position. The trailing lambda supplies the section's
        // content, and textBelow shows flagInfo.buttonSubtext.
        SubscriptionButtonSection(
            backgroundColor = RouteColors.backgroundSecondary,
            textColor = RouteColors.textPrimary,
            null,
            textBelow = flagInfo.buttonSubtext,
        ) {
            // The bottom padding keeps the button apart from the subtext that the section places
            // below it.
            LargeSecondaryButton(
                text = stringResource(R.string.payment_button_text),
                modifier = Modifier.fillMaxWidth().padding(bottom = 10.dp),
                onClick = onContinue,
            )
        }
    }
}
