/*
 * Renders a centered screen that tells the user to wait before filing a claim, with wording chosen
 * from the current claim deflection flow. HangTightMain collects the view model's state and turns
 * the flow value into a title, a description and optional extra text. It passes these, with two
 * view model callbacks, to the stateless HangTightContent. That function stacks them above an okay
 * button and a tappable link-styled line.
 */
package com.soltezo.app.ui.resolve.claimBlocking.hangTight

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.soltezo.app.R
import com.soltezo.app.resolve.model.enums.ClaimDeflectionFlow
import com.soltezo.app.ui.compose.common.MediumPrimaryButton
import com.soltezo.app.ui.compose.theme.RouteColors
import com.soltezo.app.ui.compose.theme.RouteTypo
import androidx.compose.ui.res.stringResource

/**
 * Stateless layout: every value and action comes from the caller, so it can be shown with fixed
 * strings and no view model.
 */
@Composable
fun HangTightContent(
    title: String,
    description: String,
    extraInfo: String?,
    onOkayClicked: () -> Unit,
    onAdditionalInfoClicked: () -> Unit,
) {
    // Children are centered vertically as a group and left-aligned, except the image, which
    // overrides its own horizontal alignment.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(40.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_package_ships_soon),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(8.dp),
            colorFilter = ColorFilter.tint(RouteColors.textPrimary),
        )

        Text(
            modifier = Modifier.padding(top = 16.dp),
            text = title,
            color = RouteColors.textPrimary,
            style = RouteTypo.h5
        )

        Text(
            modifier = Modifier.padding(top = 16.dp),
            text = description,
            color = RouteColors.textSecondary,
            style = RouteTypo.paragraph2
        )

        // A null or empty extraInfo shows a 45 dp spacer in place of the text. Text returns Unit
        // rather than null, so the elvis fires only when the chain itself is null.
        extraInfo
            ?.takeIf(String::isNotEmpty)
            ?.let { info ->
                Text(
                    modifier = Modifier.padding(top = 28.dp),
                    text = info,
                    color = RouteColors.textPrimary,
                    style = RouteTypo.label2
                )
            } ?: Spacer(modifier = Modifier.height(45.dp))

        // With the 45 dp top padding, the button sits 45 dp below the extra text, or 90 dp below
        // the description when the spacer is used.
        MediumPrimaryButton(
            text = stringResource(id = R.string.okay),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 45.dp),
            onClick = onOkayClicked
        )

        // The top padding is applied before clickable, so that gap is not tappable. The inner 8 dp
        // vertical padding enlarges the tap target.
        Text(
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth()
                .clickable(onClick = onAdditionalInfoClicked)
                .padding(vertical = 8.dp),
            text = stringResource(R.string.claim_deflection_additional_information),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelSmall,
            color = colorResource(R.color.link_secondary)
        )
    }
}

@Composable
fun HangTightMain(viewModel: HangTightViewModel) {
    // Recomposes whenever the view model's state flow emits a new HangTightUiState.
    val uiState by viewModel.uiState.collectAsState()
    HangTightContent(
        title = stringResource(
            when (uiState.claimDeflectionFlow) {
                // Both flows share one title; they differ only in description and extra info.
                ClaimDeflectionFlow.LABEL_CREATED,
                ClaimDeflectionFlow.NO_TRACKING -> R.string.hang_tight_title
                ClaimDeflectionFlow.TOO_EARLY -> R.string.hang_tight_title_too_early
                else -> R.string.empty_string
            }
        ),
        description = when (uiState.claimDeflectionFlow) {
            ClaimDeflectionFlow.LABEL_CREATED -> stringResource(
                R.string.hang_tight_description_label_created,
                uiState.merchantName
            )
            // The merchant name fills two format arguments in this string.
            ClaimDeflectionFlow.NO_TRACKING -> stringResource(
                R.string.hang_tight_description_no_tracking,
                uiState.merchantName,
                uiState.merchantName
            )
            // Uses the claim window start as given; it is already a String in the state.
            ClaimDeflectionFlow.TOO_EARLY -> stringResource(
                R.string.hang_tight_description_too_early,
                uiState.claimFileWindowStart
            )
            else -> ""
        },
        extraInfo = uiState.takeIf { it.claimDeflectionFlow == ClaimDeflectionFlow.LABEL_CREATED }
            ?.let {
                // Reached only for LABEL_CREATED, so other flows pass null and get the spacer.
                stringResource(R.string.hang_tight_tracking_number_content, uiState.trackingNumber)
            },
        onOkayClicked = viewModel::onOkayClicked,
        onAdditionalInfoClicked = viewModel::onAdditionalInfoClicked
    )
}
