/*
 * Renders a yes/no screen that asks the user to confirm the shipment's latest tracking details,
 * built from the view model's state. The main composable collects that state and hands plain
 * callbacks to a stateless screen. Each answer posts a navigation action wrapped in Event to the
 * view model's _navigation. Yes leads to the helpIsOnTheWay destination and no leads to the
 * enterTrackingUrl destination.
 */
package com.soltezo.app.ui.resolve.claimBlocking.confirmCarrierUpdate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.ActionOnlyNavDirections
import com.soltezo.app.R
import com.soltezo.app.core.model.Event
import com.soltezo.app.ui.resolve.claimBlocking.ClaimBlockingOption
import com.soltezo.app.ui.resolve.claimBlocking.ClaimBlockingOptionSelectionScreen

@Composable
fun ConfirmCarrierUpdateMain(viewModel: ConfirmCarrierUpdateViewModel) {
    // collectAsState recomposes the screen each time uiState emits a new value.
    val uiState by viewModel.uiState.collectAsState()

    ConfirmCarrierUpdateScreen(
        uiState,
        {
            // postValue can be called from any thread and hands the value over on the main thread
            // later, so observers see it after this click handler returns.
            viewModel._navigation.postValue(
                Event(ActionOnlyNavDirections(R.id.action_confirmCarrierUpdateFragment_to_helpIsOnTheWayFragment)),
            )
        },
        {
            viewModel._navigation.postValue(
                Event(ActionOnlyNavDirections(R.id.action_confirmCarrierUpdateFragment_to_enterTrackingUrlFragment)),
            )
        },
    )
}

/**
 * Takes only state and callbacks, with no view model, so it can be rendered in isolation.
 */
@Composable
fun ConfirmCarrierUpdateScreen(
    state: ConfirmCarrierUpdateUiState,
    onDataCorrectTapped: () -> Unit,
    onDataIncorrectTapped: () -> Unit,
) {
    // The options appear in list order, with yes first, and each button calls its own callback
    // when tapped.
    ClaimBlockingOptionSelectionScreen(
        stringResource(R.string.confirm_carrier_update_title),
        listOf(
            ClaimBlockingOption(R.string.yes, R.drawable.ic_cds_check_32, onDataCorrectTapped),
            ClaimBlockingOption(
                R.string.no,
                R.drawable.ic_cds_close_32,
                onDataIncorrectTapped,
            ),
        ),
    ) {
        Column(
            modifier =
                Modifier
                    .padding(top = 24.dp)
                    .padding(horizontal = 49.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A null trackingStatus falls back to the empty_string resource, so statusString still
            // resolves to a String.
            val statusString = stringResource(state.trackingStatus ?: R.string.empty_string)
            val location = state.location
            // The " · " separator is added only when both a status and a non-empty location exist.
            // For example, status "In transit" with location "Berlin" gives "In transit · Berlin",
            // while a null location gives just "In transit".
            val prefix =
                if (!(state.trackingStatus == null || location.isNullOrEmpty())) {
                    "$statusString · "
                } else {
                    statusString
                }

            Text(
                text = "$prefix${location ?: ""}",
                color = colorResource(id = R.color.text_primary),
                style = MaterialTheme.typography.labelLarge,
            )

            // The delivery line is left out entirely when estimatedDelivery is empty, which is the
            // UiState default.
            if (state.estimatedDelivery.isNotEmpty()) {
                Text(
                    text = state.estimatedDelivery,
                    color = colorResource(id = R.color.text_secondary),
                    style = MaterialTheme.typography.labelLarge,
                )
            }
        }
    }
}
