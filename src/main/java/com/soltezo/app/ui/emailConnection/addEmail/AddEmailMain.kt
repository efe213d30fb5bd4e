/*
 * Builds the add-email screen in Jetpack Compose: a top bar with close and next actions, a title,
 * Google and Yahoo sign-in buttons, an "or" divider and an email field. AddEmailMain collects the
 * view model's uiState flow and passes it, with view-model callbacks, to the stateless
 * AddEmailContent. Typed text goes back trimmed through onEmailChange, and the view model updates
 * uiState. The next action is clickable only while that stored email passes isValidEmail.
 * OutlineProviderButton draws one provider row from an EmailProvider's icon and display name.
 */
package com.soltezo.app.ui.emailConnection.addEmail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.soltezo.app.R
import com.soltezo.app.api.model.EmailProvider
import com.soltezo.app.extensions.isValidEmail
import com.soltezo.app.ui.compose.common.OutlineButton
import com.soltezo.app.ui.compose.textfield.CDSTextField
import com.soltezo.app.ui.compose.theme.RouteColors

/**
 * Keeps no state of its own: it reads uiState.email and reports every user action through the
 * lambda parameters.
 */
@Composable
fun AddEmailContent(
    uiState: AddEmailUiState,
    handleClose: () -> Unit,
    handleNext: () -> Unit,
    onEmailChange: (String) -> Unit,
    startGoogle: () -> Unit,
    startYahoo: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(RouteColors.backgroundPrimary)) {
        Row(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .padding(top = 6.dp)
                .fillMaxWidth(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_cds_close_32),
                contentDescription = stringResource(R.string.back),
                modifier = Modifier.clickable(onClick = handleClose),
                tint = RouteColors.textPrimary,
            )

            // isValidEmail is checked twice, once for the modifier and once for the color. When it
            // fails, no clickable modifier is attached, so taps do nothing and the label is drawn
            // at 30% alpha. Because clickable comes before padding, the 8 dp padding is part of
            // the tap area.
            Text(
                modifier = if (uiState.email.isValidEmail())
                    Modifier.clickable(onClick = handleNext).padding(8.dp)
                else
                    Modifier.padding(8.dp),
                text = stringResource(R.string.next),
                color = if (uiState.email.isValidEmail())
                    RouteColors.textPrimary else RouteColors.textPrimary.copy(alpha = 0.3f),
                style = MaterialTheme.typography.labelLarge,
            )
        }

        Text(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 14.dp),
            text = stringResource(R.string.add_email_title),
            color = RouteColors.textPrimary,
            style = MaterialTheme.typography.headlineMedium,
        )

        // Each provider button starts its OAuth callback directly, whatever the email field holds.
        OutlineProviderButton(
            provider = EmailProvider.GMAIL,
            modifier = Modifier.padding(top = 30.dp),
            onClick = startGoogle
        )
        OutlineProviderButton(
            provider = EmailProvider.YAHOO,
            modifier = Modifier.padding(top = 16.dp),
            onClick = startYahoo
        )

        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 24.dp)
                .fillMaxWidth(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Both dividers have weight 1f, so they split the width left after the padded "or"
            // text equally, which centers the text.
            HorizontalDivider(modifier = Modifier.weight(1f), thickness = 1.dp, color = RouteColors.separator)
            Text(
                modifier = Modifier.padding(horizontal = 34.dp),
                text = stringResource(R.string.or),
                color = RouteColors.textSecondary,
                style = MaterialTheme.typography.bodyLarge,
            )
            HorizontalDivider(modifier = Modifier.weight(1f), thickness = 1.dp, color = RouteColors.separator)
        }
        CDSTextField(
            label = "",
            placeholder = stringResource(R.string.email),
            value = uiState.email,
            onValueChange = { onEmailChange(it.trim()) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(1f)
                .padding(top = 24.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(colorResource(id = R.color.entry_field))
                .padding(start = 16.dp),
        )
    }
}

/**
 * collectAsState keeps this composable subscribed to uiState, and each new value triggers a
 * recomposition.
 */
@Composable
fun AddEmailMain(viewModel: AddEmailViewModel) {
    val uiState by viewModel.uiState.collectAsState()
    // The handleNext lambda is rebuilt on each recomposition and captures that composition's
    // email. It calls userActionStarted before handleNext with that email.
    AddEmailContent(
        uiState = uiState,
        handleClose = viewModel::handleClose,
        handleNext = { viewModel.userActionStarted(); viewModel.handleNext(uiState.email) },
        onEmailChange = viewModel::onEmailChange,
        startGoogle = viewModel::startGoogleOAuth,
        startYahoo = viewModel::startYahooOAuth,
    )
}

@Composable
fun OutlineProviderButton(provider: EmailProvider, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The caller's modifier, such as top padding, is applied first, followed by 32 dp side padding
    // and full width.
    OutlineButton(onClick = onClick,
        modifier = modifier.padding(horizontal = 32.dp).fillMaxWidth(1f)
    ) {
        // The Box overlays the icon at the start edge on top of full-width centered text. This
        // keeps the label centered on the button whatever the icon's width.
        Box(modifier = Modifier.fillMaxWidth(1f)) {
            // contentDescription is null because the text beside the icon already names the
            // provider.
            Image(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .width(18.dp)
                    .align(Alignment.CenterStart),
                painter = painterResource(provider.noPaddingImageRes), contentDescription = null)
            // The provider's displayName resource is resolved first and then inserted into the
            // sign_in_with_x format string.
            Text(
                modifier = Modifier.fillMaxWidth(1f).align(Alignment.Center),
                text = stringResource(R.string.sign_in_with_x, stringResource(provider.displayName)),
                color = colorResource(id = R.color.text_primary),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelLarge,
            )
        }
    }
}
