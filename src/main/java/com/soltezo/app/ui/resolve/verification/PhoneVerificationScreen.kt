/*
 * Renders the phone verification form in Compose, driven by one state object collected from
 * PhoneVerificationViewModel. PhoneVerificationScreen reads that state on each emission and passes
 * plain values and callbacks down to the helper composables: the phone field with its country
 * picker, the code field, text buttons and the terms footer. User edits, clicks and dismissals are
 * all sent to view model methods, and the new text or flags come back through the next state. Only
 * the country dialog's visibility and the phone field's caret tracking are held locally in
 * remember.
 */
package com.soltezo.app.ui.resolve.verification

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.soltezo.app.R
import com.soltezo.app.extensions.toast
import com.soltezo.app.resolve.model.CountryCode
import com.soltezo.app.ui.compose.common.CDSConfirmationPopup
import com.soltezo.app.ui.compose.components.loadingindicator.CDSLoadingIndicator
import com.soltezo.app.ui.compose.theme.RouteColors
import com.soltezo.app.ui.compose.theme.RouteTypo
import com.soltezo.app.ui.extensions.data.CdsPopupButton
import kotlinx.coroutines.flow.update

@Composable
fun PhoneVerificationScreen(viewModel: PhoneVerificationViewModel) {
    // collectAsState subscribes to the flow, so each new state emission recomposes the whole
    // screen with the latest snapshot.
    val state = viewModel.uiState.collectAsState().value

    // The popup stays composed for as long as the state holds a string resource id; it disappears
    // only when onInfoDialogDismissed leads to a state where the id is null.
    state.infoDialogString?.let {
        val message = stringResource(id = it)
        CDSConfirmationPopup(
            positiveButton = CdsPopupButton(text = stringResource(R.string.okay)),
            message = message,
            onDismiss = {
                viewModel.onInfoDialogDismissed()
            },
        )
    }

    // The toast is fired during composition, so the id is cleared right away; while it stayed
    // non-null, every recomposition would show the same toast again.
    state.toastMessageString?.let {
        stringResource(id = it).toast(LocalContext.current)
        // update is the MutableStateFlow extension, so _uiState is the flow behind uiState and the
        // copy is applied atomically.
        viewModel._uiState.update { uiState -> uiState.copy(toastMessageString = null) }
    }

    // Box draws later children over earlier ones, so the Column is drawn above the centered
    // loading indicator.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        if (state.isLoading) {
            CDSLoadingIndicator(modifier = Modifier.align(Alignment.Center))
        }
        Column(modifier = Modifier.padding(horizontal = 30.dp), horizontalAlignment = Alignment.Start) {
            TopMessage()
            if (state.showChangeNumberButton) {
                TextButton(
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 16.dp),
                    text = stringResource(R.string.change_number),
                    onClick = { viewModel.onChangeNumberClicked() }
                )
            }

            // Arguments are positional and must stay in the parameter order of
            // PhoneNumberTextField; error ids are resolved to strings here, so the field only sees
            // text.
            PhoneNumberTextField(
                state.isPhoneNumberEditable,
                state.phoneNumber,
                state.countries,
                state.selectedCountry,
                state.phoneNumberErrorMessage?.let { stringResource(id = it) },
                { code: CountryCode -> viewModel.onCountrySelected(code) },
                { phoneNumber: String -> viewModel.onNewPhoneNumber(phoneNumber) },
                { viewModel.onPhoneNumberInfoClicked() }
            )

            // Same positional contract as the phone field, in the parameter order of
            // VerificationCodeTextField.
            VerificationCodeTextField(
                state.isVerificationCodeEditable,
                state.verificationCode,
                state.verificationCodeErrorMessage?.let { stringResource(id = it) },
                { code: String -> viewModel.onNewVerificationCode(code) },
                { viewModel.onVerificationCodeInfoClicked() }
            )

            if (state.showResendCodeButton) {
                TextButton(
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 16.dp),
                    text = stringResource(R.string.resend_code),
                    onClick = {
                        viewModel.onResendCodeClicked()
                    }
                )
            }

            // weight(1f) gives this spacer the Column's leftover height, which pushes
            // BottomMessage down; defaultMinSize keeps at least 16 dp of gap when little height is
            // left.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 16.dp)
                    .weight(1f)
            )
            BottomMessage(onTermsOfServiceClicked = {
                viewModel.onTermsOfServiceClicked()
            })
        }
    }
}

/**
 * A plain clickable Text with no ripple-sized touch padding of its own; callers add padding
 * through modifier.
 */
@Composable
fun TextButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    Text(
        text = text,
        modifier = modifier
            .clickable { onClick() },
        color = colorResource(id = R.color.text_primary),
        style = MaterialTheme.typography.bodyLarge,
    )

}

@Composable
fun TopMessage() {
    Text(
        text = stringResource(R.string.verify_phone_usage),
        color = colorResource(id = R.color.text_secondary),
        style = MaterialTheme.typography.bodyMedium,
        modifier = Modifier.Companion.padding(horizontal = 0.dp, vertical = 16.dp)
    )
}

/**
 * The field is controlled: text always comes from the caller, and edits are only reported through
 * onNewPhoneNumber, so nothing changes on screen until the caller passes the new text back.
 */
@Composable
fun PhoneNumberTextField(
    enabled: Boolean,
    text: String,
    countries: List<CountryCode>,
    selectedCountry: CountryCode,
    errorMessage: String? = null,
    onCountrySelected: (CountryCode) -> Unit,
    onNewPhoneNumber: (String) -> Unit,
    onPhoneNumberInfoClicked: () -> Unit
) {
    // NumberPassword asks the keyboard for a digits-only pad; it does not filter pasted text, so
    // onNewPhoneNumber can still receive other characters.
    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword)

    // An empty error string counts as no error here, though the Text below is still added for any
    // non-null message.
    val isError = !errorMessage.isNullOrEmpty()
    // Clear button is only shown when field is editable (enabled)
    val isClearButtonShown = enabled && text.isNotEmpty()

    // These two values survive recomposition and are rewritten on every edit, so the caret
    // survives the round trip through the view model.
    var isCursorAtTheEnd by remember { mutableStateOf(true) }
    var cursorPosition by remember { mutableStateOf(0) }

    // Keyed on the cursor flags and the text. With the cursor at the end, the caret follows the text
    // length, e.g. "555" gives TextRange(3, 3), so text the view model appends keeps the caret
    // after the last digit; otherwise the last recorded caret offset is reused.
    val selectionRange by remember(isCursorAtTheEnd, cursorPosition, text) {
        derivedStateOf {
            if (isCursorAtTheEnd) {
                TextRange(text.length, text.length)
            } else {
                TextRange(cursorPosition, cursorPosition)
            }
        }
    }

    // Rebuilt on each recomposition from the caller's text plus the remembered caret, because
    // TextField needs a full TextFieldValue to place the selection.
    val textFieldValue = TextFieldValue(
        text = text,
        selection = selectionRange
    )

    Column(modifier = Modifier.padding(horizontal = 10.dp)) {
        // onValueChange records the caret before forwarding the text. For example, placing the
        // caret after "55" in "5551" gives a collapsed selection at 2, not at length 4, so
        // isCursorAtTheEnd becomes false and cursorPosition becomes 2.
        TextField(
            enabled = enabled,
            value = textFieldValue,
            onValueChange = { newValue ->
                // Track if cursor is at the end
                isCursorAtTheEnd = newValue.selection.collapsed &&
                        newValue.selection.end == newValue.text.length
                cursorPosition = newValue.selection.end
                onNewPhoneNumber(newValue.text)
            },
            placeholder = {
                TextFieldPlaceHolder(R.string.phone_number)
            },
            leadingIcon = {
                CountryPicker(enabled, countries, selectedCountry, onCountrySelected)
            },
            trailingIcon = {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The clear button and the spacer fill the same slot, so the info icon keeps
                    // its place whether or not clearing is offered.
                    if (isClearButtonShown) {
                        // Clearing goes through onNewPhoneNumber like a typed edit, so the view
                        // model handles an empty number the same way either way.
                        ClearButton(
                            onClick = { onNewPhoneNumber("") },
                            modifier = Modifier.Companion.padding(end = 8.dp)
                        )
                    } else {
                        TrailingIconSpacer()
                    }
                    InfoButton(onPhoneNumberInfoClicked)
                }
            },
            keyboardOptions = keyboardOptions,
            isError = isError,
            singleLine = true,
            colors = getDefaultTextFieldColors()
        )

        // The message is shown only under the field; the field itself is marked as an error only
        // through isError.
        if (errorMessage != null) {
            Text(
                text = errorMessage,
                color = colorResource(R.color.text_red),
                style = RouteTypo.paragraph3
            )
        }
    }

}

/**
 * Unlike the phone field, this takes a plain String, so the caret position is managed by TextField
 * itself.
 */
@Composable
fun VerificationCodeTextField(
    enabled: Boolean,
    text: String,
    errorMessage: String? = null,
    onNewVerificationCode: (String) -> Unit,
    onVerificationCodeInfoClicked: () -> Unit,
) {
    val isError = !errorMessage.isNullOrEmpty()
    // Decimal asks for a numeric keypad that may include a separator key; the code is still passed
    // through unfiltered.
    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal)

    Column(modifier = Modifier.padding(horizontal = 10.dp)) {
        TextField(
            enabled = enabled,
            value = text,
            onValueChange = onNewVerificationCode,
            placeholder = {
                TextFieldPlaceHolder(R.string.verification_code)
            },
            trailingIcon = {
                Row(verticalAlignment = Alignment.Top) {
                    // Always the spacer here, since this field has no clear button, so both info
                    // icons line up at the same offset.
                    TrailingIconSpacer()
                    InfoButton(onVerificationCodeInfoClicked)
                }
            },
            keyboardOptions = keyboardOptions,
            isError = isError,
            singleLine = true,
            colors = getDefaultTextFieldColors()
        )
        if (errorMessage != null) {
            Text(
                text = errorMessage,
                color = colorResource(R.color.text_red),
                style = RouteTypo.paragraph3
            )
        }
    }

}

@Composable
fun TextFieldPlaceHolder(@StringRes text: Int) {
    Text(
        text = stringResource(text),
        color = colorResource(id = R.color.text_secondary),
        style = MaterialTheme.typography.bodyLarge,
    )
}

@Composable
fun CountryPicker(
    enabled: Boolean,
    countries: List<CountryCode>,
    code: CountryCode,
    onCountrySelected: (CountryCode) -> Unit
) {
    // Local UI state: the dialog lives only inside this picker, and the view model hears only the
    // final selection.
    var showCountrySelector by remember { mutableStateOf(false) }

    // Show country selector dialog when requested
    if (showCountrySelector) {
        CountrySelectorDialog(
            countries = countries,
            onDismiss = { showCountrySelector = false },
            onItemSelected = {
                showCountrySelector = false
                onCountrySelected(it)
            }
        )
    }

    // When disabled, the plain Modifier leaves the row non-clickable, so the dialog cannot open
    // while the number is locked.
    Row(
        modifier =
            if (enabled) {
                Modifier.clickable { showCountrySelector = true }
            } else {
                Modifier
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Shows whatever CountryCode.getFlag returns for the selected entry.
        Text(
                text = code.getFlag(),
                fontSize = 17.sp,
            )
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_down),
            contentDescription = null,
            modifier = Modifier.padding(start = 8.dp),
            tint = colorResource(id = R.color.text_primary)
        )
    }
}

@Composable
fun TrailingIconSpacer() {
    // Fixed 18 dp width with a 1 dp height; the end padding is laid out inside that width, so the
    // total footprint stays 18 dp.
    Spacer(
        modifier = Modifier
            .height(1.dp)
            .width(18.dp)
            .padding(end = 8.dp)
    )
}

@Composable
fun InfoButton(onClick: () -> Unit) {
    val tintColor = colorResource(R.color.text_secondary)
    // Decorative icon with no content description; the whole icon is the touch target.
    Icon(
        painter = painterResource(id = R.drawable.ic_cds_info_32),
        contentDescription = null,
        modifier = Modifier.clickable {
            onClick()
        },
        tint = tintColor
    )
}

@Composable
fun ClearButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Color.Unspecified keeps the drawable's own colors instead of tinting it.
    Icon(
        painter = painterResource(id = R.drawable.ic_cds_clear_tertiary),
        contentDescription = null,
        modifier = modifier
            .clickable { onClick() },
        tint = Color.Unspecified
    )
}

@Composable
fun BottomMessage(
    onTermsOfServiceClicked: () -> Unit
) {
    Column(
        modifier = Modifier.padding(vertical = 40.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(id = R.drawable.phone_verification),
            contentDescription = null,
            tint = Color.Unspecified
        )
        Text(
            text = stringResource(R.string.verifying_phone_terms_of_service),
            modifier = Modifier.padding(top = 19.dp),
            color = colorResource(id = R.color.text_primary),
            style = RouteTypo.paragraph3.copy(textAlign = TextAlign.Center)
        )
        // Only this line is clickable; the explanatory text above it is not.
        Text(
            text = stringResource(R.string.termsOfService),
            modifier = Modifier.clickable {
                onTermsOfServiceClicked()
            },
            color = colorResource(id = R.color.link_secondary),
            style = RouteTypo.l2TextLink.copy(textAlign = TextAlign.Center)
        )
    }
}

@Composable
fun getDefaultTextFieldColors(): TextFieldColors {
    val textPrimary = RouteColors.textPrimary

    return TextFieldDefaults.colors(
        focusedTextColor = textPrimary,
        unfocusedTextColor = textPrimary,
        focusedContainerColor = Color.Transparent,
        unfocusedContainerColor = Color.Transparent,
        disabledContainerColor = Color.Transparent,
        cursorColor = textPrimary
    )
}
