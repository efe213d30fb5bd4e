/*
 * Builds the Compose screen where the user types an Amazon e-mail address and moves on with Next.
 * The screen reads one observed state from AddTrackInfoAmazonEmailViewModel and sends every user
 * action back to it as a call. The text field, the Next button and the dialogs hold no state of
 * their own. Flags in that state decide which of three dialogs, and whether a loading indicator,
 * is composed on top of the form. Navigation is never done here: it is requested by passing an
 * AddTrackInfoAmazonEmailNavigation value to updateDestination.
 */
package com.soltezo.app.ui.addTrackInfo.v2.amazonflow.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.soltezo.app.R
import com.soltezo.app.extensions.isValidEmail
import com.soltezo.app.ui.compose.common.RouteDialog
import com.soltezo.app.ui.compose.common.TextButton
import com.soltezo.app.ui.compose.components.loadingindicator.CDSLoadingIndicator
import com.soltezo.app.ui.compose.theme.RouteColors
import com.soltezo.app.ui.compose.theme.RouteTypo

/**
 * Root of the screen. Each new uiState emission recomposes it. Every branch below is a plain if,
 * so more than one dialog is composed when more than one flag is set together.
 */
@Composable
fun AddTrackInfoAmazonEmailScreen(viewModel: AddTrackInfoAmazonEmailViewModel) {
    // Delegated with by, so each read of uiState below sees the latest collected value and
    // recomposes when it changes.
    val uiState by viewModel.uiState.collectAsState()

    // Shown while the view model reports that an e-mail connection is needed. The primary button
    // starts the connection and the secondary button asks the view model to dismiss. Tapping the
    // highlighted part of the description requests the DataPrivacy destination.
    if (uiState.isEmailConnectionRequired) {
        RouteDialog(
            title = R.string.add_track_dialog_title,
            desc = R.string.add_track_dialog_description,
            descHighlight = R.string.add_track_dialog_highlight,
            button1Text = R.string.add_track_dialog_primary_button,
            button2Text = R.string.add_track_dialog_secondary_button,
            button1TextColor = colorResource(id = R.color.white),
            button2TextColor = colorResource(id = R.color.text_primary),
            button1Click = { viewModel.onConnectEmailClicked() },
            button2Click = { viewModel.dismissDialog() },
            descHighlightClick = {
                viewModel.updateDestination(AddTrackInfoAmazonEmailNavigation.DataPrivacy)
            }
        )
    }

    // Same buttons and actions as the dialog above, but with the linked-only description. The
    // isEmailLinkingRequired flag selects this text.
    if (uiState.isEmailLinkingRequired) {
        RouteDialog(
            title = R.string.add_track_dialog_title,
            desc = R.string.add_track_dialog_linked_only_description,
            descHighlight = R.string.add_track_dialog_highlight,
            button1Text = R.string.add_track_dialog_primary_button,
            button2Text = R.string.add_track_dialog_secondary_button,
            button1TextColor = colorResource(id = R.color.white),
            button2TextColor = colorResource(id = R.color.text_primary),
            button1Click = { viewModel.onConnectEmailClicked() },
            button2Click = { viewModel.dismissDialog() },
            descHighlightClick = {
                viewModel.updateDestination(AddTrackInfoAmazonEmailNavigation.DataPrivacy)
            }
        )
    }

    // Success dialog with only the second button. Its click requests CloseFlow, so leaving it ends
    // the whole flow instead of going back one step.
    if (uiState.amazonConnectedWithSuccess) {
        RouteDialog(
            title = R.string.add_track_successful_flow_dialog_title,
            desc = R.string.add_track_successful_flow_dialog_description,
            button2Click = {
                viewModel.updateDestination(AddTrackInfoAmazonEmailNavigation.CloseFlow)
            },
            button2Text = R.string.add_track_successful_flow_dialog_action_text
        )
    }
    // Main form. It fills the width but not the height, so its background covers only as much
    // height as the content needs.
    Column(
        modifier = Modifier
            .background(colorResource(R.color.background_primary))
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween pushes the close button to the start and the Next button to the end of this
        // row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 4.dp,
                    top = 16.dp,
                    end = 24.dp
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Close requests the Back destination. It does not call dismissDialog or clear the
            // typed e-mail.
            CloseButton(
                onClose = {
                    viewModel.updateDestination(AddTrackInfoAmazonEmailNavigation.Back)
                }
            )

            DoneButton(viewModel)
        }
        AmazonHeader()
        // Controlled field: it shows uiState.amazonEmail, and every keystroke goes to
        // onEmailTextChanged. The text only changes on screen once the view model writes it back
        // into state.
        EmailTextField(
            onEmailChangedListener = { email -> viewModel.onEmailTextChanged(email) },
            onNextClickListener = { viewModel.onNextClicked() },
            amazonEmail = uiState.amazonEmail
        )
    }
    // While isLoading is true, the indicator is centred in a box that fills all the space its
    // parent allows. It is emitted after the form, so it is drawn later than the form.
    if (uiState.isLoading) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CDSLoadingIndicator()
        }
    }
}

/**
 * Emits a logo row and two texts without a wrapping container. The caller's Column stacks them
 * vertically.
 */
@Composable
fun AmazonHeader() {
    Row(
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 16.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Color.Unspecified turns off tinting, so each logo keeps its own drawable colours.
        Icon(
            painter = painterResource(R.drawable.ic_gradient_route_logo),
            contentDescription = stringResource(R.string.description_generic_route_logo),
            modifier = Modifier.size(32.dp),
            tint = Color.Unspecified
        )
        Icon(
            painter = painterResource(R.drawable.ic_cds_plus_32),
            contentDescription = stringResource(R.string.description_generic_plus),
            modifier = Modifier.size(12.dp),
            tint = Color.Unspecified
        )
        Icon(
            painter = painterResource(R.drawable.ic_amazon_smile_logo),
            contentDescription = stringResource(R.string.description_generic_amazon_logo),
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified
        )
    }
    Text(
        text = stringResource(R.string.sign_in_to_amazon),
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 8.dp),
        color = colorResource(R.color.text_primary),
        style = MaterialTheme.typography.headlineMedium
    )

    Text(
        text = stringResource(R.string.add_track_amazon_email_subtitle),
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
        color = colorResource(R.color.text_secondary),
        style = MaterialTheme.typography.bodyLarge
    )
}

/**
 * Stateless icon button. The caller decides what closing means through onClose.
 */
@Composable
fun CloseButton(onClose: () -> Unit) {
    IconButton(
        onClick = onClose,
        content = {
            Icon(
                painter = painterResource(R.drawable.ic_cancel_close),
                contentDescription = stringResource(R.string.description_generic_cancel_close),
                modifier = Modifier.size(24.dp),
                tint = colorResource(R.color.icon_primary)
            )
        }
    )
}

/**
 * Collects uiState itself instead of taking the e-mail as a parameter, so it recomposes on every
 * state change. The same isValidEmail result drives both the colour and the enabled flag. An
 * invalid address gives secondary text colour and a disabled button, and a valid one gives the
 * accent colour and an enabled button.
 */
@Composable
fun DoneButton(viewModel: AddTrackInfoAmazonEmailViewModel) {
    val uiState by viewModel.uiState.collectAsState()
    TextButton(
        text = stringResource(R.string.next),
        innerPadding = PaddingValues(),
        textColor = if (!uiState.amazonEmail.isValidEmail()) {
            colorResource(R.color.text_secondary)
        } else {
            colorResource(R.color.primary_accent)
        },
        isEnabled = uiState.amazonEmail.isValidEmail(),
        textStyle = MaterialTheme.typography.labelLarge,
        onClick = { viewModel.onNextClicked() },
    )
}

/**
 * Stateless input row. The label and the field share a clipped, rounded, elevated background, and
 * all state lives with the caller.
 */
@Composable
fun EmailTextField(
    onEmailChangedListener: (String) -> Unit,
    onNextClickListener: () -> Unit,
    amazonEmail: String
) {
    Row(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, top = 16.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(RouteColors.backgroundElevated)
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.email),
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 0.dp,
                    bottom = 0.dp
                ),
            color = RouteColors.textPrimary,
            style = RouteTypo.h6
        )
        // onValueChange forwards the raw text with no trimming or filtering. Any clean-up is left
        // to the view model.
        TextField(
            value = amazonEmail,
            onValueChange = {
                onEmailChangedListener(it)
            },
            modifier = Modifier
                .padding(end = 16.dp)
                .fillMaxWidth(),
            textStyle = RouteTypo.paragraph1,
            colors = TextFieldDefaults.colors(
                focusedTextColor = RouteColors.textSecondary,
                unfocusedTextColor = RouteColors.textSecondary,
                disabledTextColor = RouteColors.backgroundElevated,
                errorTextColor = RouteColors.backgroundElevated,
                focusedLeadingIconColor = RouteColors.textSecondary,
                errorIndicatorColor = RouteColors.textSecondary,
                cursorColor = RouteColors.backgroundElevated,
                errorContainerColor = RouteColors.backgroundElevated
            ),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                if (amazonEmail.isValidEmail()) {
                    // Keyboard Done calls Next only when the address is valid. This matches
                    // DoneButton's enabled rule, so an invalid address cannot be submitted from
                    // the keyboard either.
                    onNextClickListener()
                }
            }),
            singleLine = true
        )
    }
}
