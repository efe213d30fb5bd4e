/*
 * Shows a form where the user enters a tracking number and a carrier, then continues.
 * EnterTrackingNumberMain reads the view model's uiState, works out whether Continue is allowed,
 * and turns the error resource id into text. It passes those plain values and view-model method
 * references to EnterTrackingNumberContent, which only draws what it is given. Each keystroke or
 * tap goes straight to the view model, and the screen changes only when uiState later holds new
 * values.
 */
package com.soltezo.app.ui.resolve.claimBlocking.enterTrackingNumber

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.soltezo.app.R
import com.soltezo.app.ui.compose.common.MediumPrimaryButton
import com.soltezo.app.ui.compose.textfield.CDSTextField
import com.soltezo.app.ui.compose.theme.RouteTypo
import androidx.compose.ui.res.stringResource

@Composable
fun EnterTrackingNumberMain(viewModel: EnterTrackingNumberViewModel) {
    // collectAsState subscribes to the flow, so every new uiState value recomposes this function
    // with the latest snapshot.
    val uiState by viewModel.uiState.collectAsState()
    val trackingNumber = uiState.trackingNumber
    val carrier = uiState.carrier
    val trackingNumberErrorMessage = uiState.trackingNumberErrorMessage
    // Continue is enabled only when there is no error, the number is non-empty and no navigation
    // is underway. For example, "1Z9" with no error and isNavigating false enables it, while
    // isNavigating true disables it so repeat taps are blocked during navigation. Carrier is not
    // checked, so an empty carrier still allows continuing.
    val enableContinueButton =
        uiState.trackingNumberErrorMessage == null && uiState.trackingNumber.isNotEmpty() && !uiState.isNavigating

    EnterTrackingNumberContent(
        trackingNumber = trackingNumber,
        carrier = carrier,
        trackingNumberErrorMessage = trackingNumberErrorMessage?.let {
            // The state holds a string resource id, which is resolved here so the content
            // composable receives text. A null id stays null, so the field shows no supporting
            // text.
            stringResource(
                id = it
            )
        },
        enableContinueButton = enableContinueButton,
        onTrackingNumberChanged = viewModel::handleTrackingNumberChanged,
        onCarrierChanged = viewModel::handleCarrierChanged,
        onContinueClicked = viewModel::handleContinueClicked
    )
}

/**
 * Holds no state of its own: it displays exactly the arguments it receives and reports edits and
 * clicks only through the callbacks.
 */
@Composable
fun EnterTrackingNumberContent(
    trackingNumber: String,
    carrier: String,
    trackingNumberErrorMessage: String?,
    enableContinueButton: Boolean,
    onTrackingNumberChanged: (value: String) -> Unit,
    onCarrierChanged: (value: String) -> Unit,
    onContinueClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 40.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The null contentDescription marks the icon as decorative for accessibility. The SrcIn
        // tint repaints the drawable's visible pixels in text_primary.
        Image(
            painter = painterResource(id = R.drawable.ic_find_tracking_info_icon),
            contentDescription = null,
            modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
            colorFilter = ColorFilter.tint(
                color = colorResource(R.color.text_primary),
                blendMode = BlendMode.SrcIn,
            )
        )

        Text(
            text = stringResource(R.string.enter_tracking_number_title),
            modifier = Modifier.padding(top = 16.dp),
            color = colorResource(R.color.text_primary),
            style = RouteTypo.h5
        )

        // supportingText carries the error message under the field and is null when the input is
        // valid.
        CDSTextField(
            value = trackingNumber,
            onValueChange = onTrackingNumberChanged,
            label = stringResource(R.string.enter_tracking_number_tracking_label),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            supportingText = trackingNumberErrorMessage,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password)
        )

        // The carrier field has no supportingText, so no error is ever shown under it.
        CDSTextField(
            value = carrier,
            onValueChange = onCarrierChanged,
            label = stringResource(R.string.enter_tracking_number_carrier_label),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password)
        )

        // The button ignores clicks while disabled, so onContinueClicked runs only when
        // enableContinueButton is true.
        MediumPrimaryButton(
            text = stringResource(id = R.string.continue_button),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 44.dp, bottom = 5.dp),
            enabled = enableContinueButton,
            onClick = onContinueClicked
        )
    }
}
