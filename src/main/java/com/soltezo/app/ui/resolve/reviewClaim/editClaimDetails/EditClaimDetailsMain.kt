/*
 * Shows a full-screen text editor for claim details, with a divider and a Done action below it.
 * When Done is tapped, the typed text goes out through a callback. EditClaimDetailsScreen watches
 * the view model's UI state and shows a loading indicator until loading ends. It then shows the
 * editor and wires Done to saveNewDetails. The editor keeps its own text state, seeded once from
 * the loaded details, so the view model only sees the text at the moment Done is pressed.
 */
package com.soltezo.app.ui.resolve.reviewClaim.editClaimDetails

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import com.soltezo.app.R
import com.soltezo.app.ui.compose.components.loadingindicator.CDSLoadingIndicator
import com.soltezo.app.ui.compose.theme.RouteColors
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.job

@Composable
fun EditClaimDetailsContent(
    initialDetails: String,
    onDoneCallback: (String) -> Unit
) {
    // Seeded only on first composition; later changes to initialDetails are ignored while this
    // content stays composed, so edits survive recomposition.
    val details = remember { mutableStateOf(initialDetails) }
    val focusRequester = remember { FocusRequester() }

    // With no details yet, focus the field once the effect has completed
    LaunchedEffect(Unit) {
        if (initialDetails.isBlank()) {
            // The handler runs whenever the job finishes, cancellation included; the block does
            // nothing else, so that happens right after it starts, and with the Unit key only once
            // per entry into composition.
            this.coroutineContext.job.invokeOnCompletion {
                focusRequester.requestFocus()
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The weight gives the field all height the divider and Done text leave over, which pins
        // those two to the bottom.
        TextField(
            value = details.value,
            onValueChange = { details.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 8.dp)
                .weight(1f)
                .focusRequester(focusRequester),
            textStyle = MaterialTheme.typography.bodyLarge,
            placeholder = { Text(text = stringResource(R.string.edit_claim_details_placeholder)) },
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
            colors = TextFieldDefaults.colors(
                focusedTextColor = RouteColors.textSecondary,
                unfocusedTextColor = RouteColors.textSecondary,
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            )
        )

        Divider(
            modifier = Modifier.padding(horizontal = 20.dp),
            color = RouteColors.separator
        )
        // The vertical padding before clickable sits outside the tap target, while the padding
        // after it widens the tappable area around the label.
        Text(
            text = stringResource(R.string.done),
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(bottom = 19.dp)
                .align(Alignment.CenterHorizontally)
                .clickable {
                    // Passes the text exactly as typed, blank or untrimmed alike; saving and
                    // closing are left to the callback.
                    onDoneCallback(details.value)
                }
                .padding(horizontal = 24.dp, vertical = 8.dp),
            color = RouteColors.textPrimary, style = MaterialTheme.typography.labelLarge
        )

    }
}

@Composable
fun EditClaimDetailsScreen(viewModel: EditClaimDetailsViewModel) {
    val state by viewModel.uiState.collectAsState()
    // Content is created only after loading ends, so its remembered text starts from the loaded
    // details rather than the empty default.
    if (state.isLoading) {
        CDSLoadingIndicator()
    } else {
        EditClaimDetailsContent(initialDetails = state.initialDetails, viewModel::saveNewDetails)
    }
}
