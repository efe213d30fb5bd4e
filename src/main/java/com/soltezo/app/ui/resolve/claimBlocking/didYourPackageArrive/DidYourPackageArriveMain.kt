/*
 * Builds the screen that asks whether a package arrived, turning the view model's state into
 * display values and passing its two click handlers to a stateless content composable.
 * DidYourPackageArriveMain works out whether to show the top icon and which description to show,
 * both from the claim's deflection flow. DidYourPackageArriveContent draws a shared
 * option-selection screen with a "yes" and a "no" option. Taps call straight back into the view
 * model, which decides where to navigate.
 */
package com.soltezo.app.ui.resolve.claimBlocking.didYourPackageArrive

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soltezo.app.R
import com.soltezo.app.resolve.model.enums.ClaimDeflectionFlow
import com.soltezo.app.ui.resolve.claimBlocking.ClaimBlockingOption
import com.soltezo.app.ui.resolve.claimBlocking.ClaimBlockingOptionSelectionScreen

@Composable
fun DidYourPackageArriveMain(
    viewModel: DidYourPackageArriveViewModel,
) {
    // Collecting the StateFlow as Compose state makes this composable recompose each time the view
    // model emits a new DidYourPackageArriveUiState.
    val uiState by viewModel.uiState.collectAsState()

    // The icon shows only for NO_TRACKING, so a null flow (the state's default) or any other flow
    // hides it.
    val showTopIcon =
        uiState.claimDeflectionFlow == ClaimDeflectionFlow.NO_TRACKING

    // Only NO_TRACKING gets text, for example the merchant name "Acme" inserted into the
    // description string resource. LABEL_CREATED, TOO_EARLY, null and every other value give an
    // empty string, which makes the content skip the subtitle entirely.
    val description =
        when (uiState.claimDeflectionFlow) {
            ClaimDeflectionFlow.NO_TRACKING ->
                stringResource(
                    id = R.string.did_your_package_arrive_description,
                    uiState.merchantName,
                )

            ClaimDeflectionFlow.LABEL_CREATED,
            ClaimDeflectionFlow.TOO_EARLY,
            -> ""

            else -> ""
        }

    // The view model's handlers are passed as method references, so the content composable holds
    // no state and can be previewed or tested with plain lambdas.
    DidYourPackageArriveContent(
        showTopIcon = showTopIcon,
        description = description,
        onYesClicked = viewModel::onYesClicked,
        onNoClicked = viewModel::onNoClicked,
    )
}

/**
 * Stateless rendering: everything it shows comes from its parameters, and clicks are only
 * forwarded through the two callbacks.
 */
@Composable
fun DidYourPackageArriveContent(
    showTopIcon: Boolean,
    description: String,
    onYesClicked: () -> Unit,
    onNoClicked: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(vertical = 40.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        // The option list order sets the display order, with the positive option wired to
        // onYesClicked first and the negative option to onNoClicked second.
        ClaimBlockingOptionSelectionScreen(
            stringResource(R.string.did_your_package_arrive_title),
            listOf(
                ClaimBlockingOption(R.string.did_you_package_arrive_positive_option, null, onYesClicked),
                ClaimBlockingOption(R.string.did_you_package_arrive_negative_option, null, onNoClicked),
            ),
            iconContent = {
                if (showTopIcon) {
                    // Calling align(Alignment.CenterHorizontally) means iconContent runs in a
                    // ColumnScope, which centres the icon across the width.
                    Image(
                        painter = painterResource(R.drawable.ic_find_tracking_info_icon),
                        contentDescription = null,
                        modifier =
                            Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(8.dp)
                                .padding(bottom = 24.dp),
                        colorFilter = ColorFilter.tint(colorResource(R.color.text_primary)),
                    )
                }
            },
            subTitleContent = {
                if (description.isNotEmpty()) {
                    // This only runs for a non-empty description, so screens without text get no
                    // extra top padding for an empty Text.
                    Text(
                        text = description,
                        modifier =
                            Modifier
                                .padding(horizontal = 40.dp)
                                .padding(top = 16.dp),
                        color = colorResource(R.color.text_secondary),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            },
        )
    }
}
