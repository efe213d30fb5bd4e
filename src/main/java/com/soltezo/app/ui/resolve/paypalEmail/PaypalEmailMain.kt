/*
 * Renders the PayPal email entry screen from a view model's UI state and sends user input back to
 * that view model. PaypalEmailScreen collects the state and shows a loading indicator and a setup
 * confirmation popup when their flags are set. It always shows the form below them.
 * PaypalEmailContent is stateless: it receives plain strings, string resource ids for errors, and
 * callbacks. PaypalEmailTextField turns a nullable error id into the field's supporting text.
 */
package com.soltezo.app.ui.resolve.paypalEmail

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.soltezo.app.R
import com.soltezo.app.ui.compose.common.CDSConfirmationPopup
import com.soltezo.app.ui.compose.components.loadingindicator.CDSLoadingIndicator
import com.soltezo.app.ui.compose.textfield.CDSTextField
import com.soltezo.app.ui.compose.theme.RouteTypo
import com.soltezo.app.ui.extensions.data.CdsPopupButton
import androidx.compose.ui.res.stringResource

@Composable
fun PaypalEmailScreen(viewModel: PaypalEmailViewModel) {
    // collectAsState subscribes to the uiState flow, so each new state value recomposes this
    // function and every state.value read below sees that latest snapshot.
    val state = viewModel.uiState.collectAsState()
    Column(
        horizontalAlignment = Alignment.Start
    ) {
        // The indicator is placed above the form rather than replacing it, so the fields stay
        // visible and editable while loading.
        if (state.value.isLoading) CDSLoadingIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))

        // The popup is shown whenever this flag is true, so it only goes away once the view model
        // clears the flag, for example from handleSetupPaypal or onPaypalSetupDialogDismissed.
        if (state.value.showSetupPayPalDialog) {
            val setupPaypalTitle = state.value.setupPaypalTitle
            val setupPaypalDescription = state.value.setupPaypalDescription
            // The title, message and confirm label come from state, while the cancel label comes
            // from a string resource and has no callback set here.
            CDSConfirmationPopup(
                positiveButton = CdsPopupButton(
                    text = state.value.setupPaypalConfirmCTA,
                    callback = viewModel::handleSetupPaypal
                ),
                negativeButton = CdsPopupButton(
                    text = stringResource(R.string.cancel)
                ),
                title = setupPaypalTitle,
                message = setupPaypalDescription,
                onDismiss = viewModel::onPaypalSetupDialogDismissed
            )
        }
        // The form is rendered on every recomposition, whatever the loading or dialog flags are.
        PaypalEmailContent(
            title = state.value.title,
            description = state.value.description,
            firstEmail = state.value.firstEmail,
            firstEmailError = state.value.firstEmailError,
            secondEmail = state.value.secondEmail,
            secondEmailError = state.value.secondEmailError,
            onFirstEmailChange = viewModel::onFirstEmailChange,
            onSecondEmailChange = viewModel::onSecondEmailChange,
            dontHavePaypalCallback = viewModel::handleDontHavePaypalClicked
        )
    }
}

/**
 * A null error id means the field shows no supporting text, and every change goes through the
 * callbacks, so the caller owns the text values.
 */
@Composable
fun PaypalEmailContent(
    title: String,
    description: String,
    firstEmail: String,
    firstEmailError: Int?,
    secondEmail: String,
    secondEmailError: Int?,
    onFirstEmailChange: (String) -> Unit,
    onSecondEmailChange: (String) -> Unit,
    dontHavePaypalCallback: () -> Unit
) {
    // fillMaxSize gives the column a bounded height, which the weighted Spacer further down needs
    // in order to push the last link to the bottom.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 40.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription makes accessibility services treat the logo as decorative.
        Image(
            modifier = Modifier
                .height(39.dp)
                .width(39.dp),
            painter = painterResource(id = R.drawable.paypal_logo),
            contentDescription = null
        )
        Text(
            modifier = Modifier.padding(top = 16.dp),
            text = title,
            color = colorResource(id = R.color.text_primary),
            style = RouteTypo.h5,
            textAlign = TextAlign.Center
        )
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = description,
            color = colorResource(id = R.color.text_secondary),
            style = RouteTypo.paragraph2,
            textAlign = TextAlign.Center
        )

        // ImeAction.Next lets the keyboard move focus on to the confirmation field, and the second
        // field uses Done.
        PaypalEmailTextField(
            labelText = R.string.paypal_email,
            email = firstEmail,
            errorMessage = firstEmailError,
            imeAction = ImeAction.Next,
            onEmailChange = onFirstEmailChange
        )

        PaypalEmailTextField(
            labelText = R.string.confirm_paypal_email,
            email = secondEmail,
            errorMessage = secondEmailError,
            imeAction = ImeAction.Done,
            onEmailChange = onSecondEmailChange
        )

        // weight(1f) takes all height left over in the column, so the link below sits at the
        // bottom whatever the content height is.
        Spacer(modifier = Modifier.weight(1f))

        // Modifier order matters here: the outer padding is outside the touch area, and the inner
        // 8dp padding enlarges the tappable region around the text.
        Text(
            modifier = Modifier
                .padding(top = 8.dp, bottom = 40.dp)
                .clickable { dontHavePaypalCallback() }
                .padding(8.dp),
            text = stringResource(R.string.dont_have_paypal_question),
            color = colorResource(id = R.color.text_secondary),
            style = RouteTypo.label2,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun PaypalEmailTextField(
    labelText: Int,
    email: String,
    errorMessage: Int?,
    imeAction: ImeAction,
    onEmailChange: (String) -> Unit
) {
    // stringResource is only called when errorMessage is non-null, so supportingText is null when
    // there is no error.
    CDSTextField(
        label = stringResource(labelText),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        value = email,
        maxLines = 1,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Email,
            imeAction = imeAction
        ),
        supportingText = errorMessage?.let { stringResource(errorMessage) },
        onValueChange = onEmailChange
    )
}
