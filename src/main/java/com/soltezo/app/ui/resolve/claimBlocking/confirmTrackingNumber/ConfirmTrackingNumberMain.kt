/*
 * Asks the user to confirm a tracking number through a yes/no choice. ConfirmTrackingNumberMain
 * reads the view model's current UI state. It passes the state's tracking number and the view
 * model's yes/no handlers to the stateless ConfirmTrackingNumberScreen. That screen fills the
 * shared option-selection layout with two options and a subtitle.
 */
package com.soltezo.app.ui.resolve.claimBlocking.confirmTrackingNumber

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.soltezo.app.R
import com.soltezo.app.ui.resolve.claimBlocking.ClaimBlockingOption
import com.soltezo.app.ui.resolve.claimBlocking.ClaimBlockingOptionSelectionScreen

@Composable
fun ConfirmTrackingNumberMain(
    viewModel: ConfirmTrackingNumberViewModel
) {
    // collectAsState subscribes to uiState, so this function recomposes with the new tracking
    // number each time the flow emits.
    val uiState = viewModel.uiState.collectAsState().value

    // Method references keep the screen independent of the view model, so it can be previewed or
    // tested with plain lambdas.
    ConfirmTrackingNumberScreen(
        trackingNumber = uiState.trackingNumber,
        onYesClicked = viewModel::onYesClicked,
        onNoClicked = viewModel::onNoClicked,
    )
}

@Composable
fun ConfirmTrackingNumberScreen(
    trackingNumber: String,
    onYesClicked: () -> Unit,
    onNoClicked: () -> Unit,
) {
    // Options appear in list order, Yes above No, and trackingNumber fills the format argument of
    // the subtitle string.
    ClaimBlockingOptionSelectionScreen(
        title = stringResource(R.string.confirm_tracking_number_title),
        optionList = listOf(
            ClaimBlockingOption(
                label = R.string.yes,
                startDrawable = R.drawable.ic_cds_check_32,
                callback = onYesClicked
            ),
            ClaimBlockingOption(
                label = R.string.no,
                startDrawable = R.drawable.ic_cds_close_32,
                callback = onNoClicked
            )
        ),
        subTitleContent = {
            Text(
                text = stringResource(R.string.confirm_tracking_number_content, trackingNumber),
                modifier = Modifier
                    .padding(horizontal = 40.dp)
                    .padding(top = 24.dp),
                color = colorResource(R.color.text_primary),
                style = MaterialTheme.typography.labelLarge
            )
        }
    )
}
