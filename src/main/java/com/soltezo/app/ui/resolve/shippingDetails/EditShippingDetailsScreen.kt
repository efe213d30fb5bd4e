/*
 * Builds the Compose screen for editing a shipping address: a header with a close button, a
 * subtitle naming the merchant, an optional error banner, nine text fields and a save button. All
 * displayed values come from the view model's uiState flow. Every user action is passed back to
 * the view model: each value change, each focus loss, the close tap and both kinds of save tap.
 * Each field's error text appears only when that field's object reports showErrorMessage. The only
 * local state is the save button's measured height, which sizes a tap-catching overlay while
 * saving is disabled.
 */
package com.soltezo.app.ui.resolve.shippingDetails

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.soltezo.app.ui.compose.common.LargeSecondaryButton
import com.soltezo.app.ui.compose.imagebuttons.RoundedCloseButton
import com.soltezo.app.ui.compose.textfield.CDSTextField
import com.soltezo.app.ui.compose.theme.RouteTypo
import androidx.compose.ui.res.stringResource
import com.soltezo.app.R

@Composable
fun EditShippingDetailsScreen(viewModel: EditShippingDetailsViewModel) {
  // collectAsState subscribes to uiState and recomposes the screen on every emission, so each
  // field below always renders the view model's latest values.
  val state by viewModel.uiState.collectAsState()

  // Modifier order matters here: the bottom padding and imePadding come after verticalScroll, so
  // they apply to the scrolled content. The keyboard inset therefore lengthens the content,
  // letting the lower fields scroll above the keyboard with 48dp of space after the save button.
  Column(
    modifier =
      Modifier
        .background(color = colorResource(id = R.color.background_primary))
        .verticalScroll(state = rememberScrollState())
        .padding(bottom = 48.dp)
        .imePadding(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // The close action is passed as a function reference, so Header has no dependency on the view
    // model.
    Header(onCloseClick = viewModel::onCloseClick)

    Text(
      text = stringResource(R.string.edit_ship_address_subtitle, state.merchantName),
      modifier = Modifier.padding(top = 16.dp).padding(horizontal = 40.dp),
      color = colorResource(R.color.text_secondary),
      style =
        MaterialTheme.typography.bodyMedium.copy(
          textAlign = TextAlign.Center,
        ),
    )

    // The banner appears only after a proceed attempt and while at least one entry in formFields
    // is invalid; before any attempt, or once all fields are valid, nothing is drawn.
    if (state.attemptedToProceed && state.formFields.any { !it.isValid }) {
      Text(
        text = stringResource(R.string.edit_ship_address_error_title),
        modifier = Modifier.padding(top = 8.dp).padding(horizontal = 40.dp),
        color = colorResource(R.color.text_red),
        style =
          MaterialTheme.typography.bodyMedium.copy(
            textAlign = TextAlign.Center,
          ),
      )
    }

    Column(
      modifier = Modifier.padding(top = 32.dp).padding(horizontal = 48.dp),
      verticalArrangement = Arrangement.spacedBy(16.dp),
      horizontalAlignment = Alignment.Start,
    ) {
      // Every field follows the same pattern. The value is read from the state's field object, and
      // onValueChange and onFocusLost hand that same object, plus any new text, to the view model.
      // supportingText is the error string when showErrorMessage is set and null otherwise.
      CDSTextField(
        value = state.firstName.value,
        onValueChange = { viewModel.onNewValue(state.firstName, it) },
        label = stringResource(R.string.edit_ship_address_first_name_field),
        supportingText =
          if (state.firstName.showErrorMessage) {
            stringResource(R.string.edit_ship_address_first_name_error)
          } else {
            null
          },
        autofillType = AutofillType.PersonFirstName,
        maxLines = 6,
        keyboardOptions =
          KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Next,
          ),
        onFocusLost = { viewModel.onFocusLost(state.firstName) },
      )

      // Same wiring as the first name, with the PersonLastName autofill hint so the platform can
      // offer a stored surname.
      CDSTextField(
        value = state.lastName.value,
        onValueChange = { viewModel.onNewValue(state.lastName, it) },
        label = stringResource(R.string.edit_ship_address_last_name_field),
        supportingText =
          if (state.lastName.showErrorMessage) {
            stringResource(R.string.edit_ship_address_last_name_error)
          } else {
            null
          },
        autofillType = AutofillType.PersonLastName,
        maxLines = 6,
        keyboardOptions =
          KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Next,
          ),
        onFocusLost = { viewModel.onFocusLost(state.lastName) },
      )

      CDSTextField(
        value = state.addressLine1.value,
        onValueChange = { viewModel.onNewValue(state.addressLine1, it) },
        label = stringResource(R.string.edit_ship_address_line1_field),
        supportingText =
          if (state.addressLine1.showErrorMessage) {
            stringResource(R.string.edit_ship_address_line1_error)
          } else {
            null
          },
        autofillType = AutofillType.AddressStreet,
        maxLines = 6,
        keyboardOptions =
          KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Next,
          ),
        onFocusLost = { viewModel.onFocusLost(state.addressLine1) },
      )

      CDSTextField(
        value = state.addressLine2.value,
        onValueChange = { viewModel.onNewValue(state.addressLine2, it) },
        label = stringResource(R.string.edit_ship_address_line2_field),
        supportingText =
          if (state.addressLine2.showErrorMessage) {
            stringResource(R.string.empty_string)
          } else {
            null
          },
        autofillType = AutofillType.AddressAuxiliaryDetails,
        maxLines = 6,
        keyboardOptions =
          KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Next,
          ),
        onFocusLost = { viewModel.onFocusLost(state.addressLine2) },
      )

      // City, state and country are capped at one line (maxLines = 1), while the other fields
      // allow up to six.
      CDSTextField(
        value = state.city.value,
        onValueChange = { viewModel.onNewValue(state.city, it) },
        label = stringResource(R.string.edit_ship_address_city_field),
        supportingText =
          if (state.city.showErrorMessage) {
            stringResource(R.string.edit_ship_address_city_error)
          } else {
            null
          },
        autofillType = AutofillType.AddressLocality,
        maxLines = 1,
        keyboardOptions =
          KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Next,
          ),
        onFocusLost = { viewModel.onFocusLost(state.city) },
      )

      // The state field reads state.state, the field object named state inside the screen state,
      // not the screen state itself.
      CDSTextField(
        value = state.state.value,
        onValueChange = { viewModel.onNewValue(state.state, it) },
        label = stringResource(R.string.edit_ship_address_state_field),
        supportingText =
          if (state.state.showErrorMessage) {
            stringResource(R.string.edit_ship_address_state_error)
          } else {
            null
          },
        autofillType = AutofillType.AddressRegion,
        maxLines = 1,
        keyboardOptions =
          KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Next,
          ),
        onFocusLost = { viewModel.onFocusLost(state.state) },
      )

      CDSTextField(
        value = state.country.value,
        onValueChange = { viewModel.onNewValue(state.country, it) },
        label = stringResource(R.string.edit_ship_address_country_field),
        supportingText =
          if (state.country.showErrorMessage) {
            stringResource(R.string.edit_ship_address_country_error)
          } else {
            null
          },
        autofillType = AutofillType.AddressCountry,
        maxLines = 1,
        keyboardOptions =
          KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Next,
          ),
        onFocusLost = { viewModel.onFocusLost(state.country) },
      )

      // Zip leaves capitalization at its default instead of Words, since postal codes are not
      // word-capitalized.
      CDSTextField(
        value = state.zip.value,
        onValueChange = { viewModel.onNewValue(state.zip, it) },
        label = stringResource(R.string.edit_ship_address_zip_code_field),
        supportingText =
          if (state.zip.showErrorMessage) {
            stringResource(R.string.edit_ship_address_zip_code_error)
          } else {
            null
          },
        autofillType = AutofillType.PostalCode,
        maxLines = 6,
        keyboardOptions =
          KeyboardOptions(
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Next,
          ),
        onFocusLost = { viewModel.onFocusLost(state.zip) },
      )

      // Phone switches to the Phone keyboard type and, like zip, does not set capitalization.
      CDSTextField(
        value = state.phone.value,
        onValueChange = { viewModel.onNewValue(state.phone, it) },
        label = stringResource(R.string.edit_ship_address_phone_field),
        supportingText =
          if (state.phone.showErrorMessage) {
            stringResource(R.string.edit_ship_address_phone_error)
          } else {
            null
          },
        autofillType = AutofillType.PhoneNumber,
        maxLines = 6,
        keyboardOptions =
          KeyboardOptions(
            keyboardType = KeyboardType.Phone,
            imeAction = ImeAction.Next,
          ),
        onFocusLost = { viewModel.onFocusLost(state.phone) },
      )

      // Box draws its children in declaration order, so the overlay declared after the button sits
      // on top of it and receives its taps first.
      Box(
        contentAlignment = Alignment.TopStart,
      ) {
        // Holds the button's height in pixels from its latest layout. It starts at 0, so the
        // overlay has zero height until onGloballyPositioned has reported once.
        var buttonHeight by remember {
          mutableStateOf(0)
        }
        LargeSecondaryButton(
          text = stringResource(R.string.save),
          modifier = Modifier
            .fillMaxWidth()
            .onGloballyPositioned {
              // Writing the measured height into state triggers a recomposition, which resizes the
              // overlay to match the button.
              buttonHeight = it.size.height
            },
          enabled = state.enableSaveButton,
          onClick = viewModel::onEnabledSaveButtonClick,
        )
        // Overlay over the disabled button so taps on it still reach the view model
        if (!state.enableSaveButton) {
          // The height converts pixels to dp by dividing by the screen density; for example, 144
          // px at density 3.0 gives 48.dp, matching the button exactly. indication = null shows no
          // ripple on tap, and the remembered interaction source survives recompositions.
          Box(
            modifier = Modifier
              .fillMaxWidth()
              .height((buttonHeight / LocalDensity.current.density).dp)
              .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = viewModel::onDisabledSaveButtonClick,
              ),
          )
        }
      }
    }
  }
}

/**
 * Places the screen title and the close button in a ConstraintLayout that starts 48dp below the
 * top of the screen; tapping the close button calls onCloseClick.
 */
@Composable
fun Header(onCloseClick: () -> Unit) {
  ConstraintLayout(
    modifier = Modifier
      .padding(top = 48.dp)
      .fillMaxWidth(),
  ) {
    // createRefs supplies one reference per child; each is bound to its composable through
    // constrainAs.
    val (close, title) = createRefs()

    Text(
      text = stringResource(R.string.edit_ship_address_title),
      modifier = Modifier.constrainAs(title) {
        // Linking both start and end with equal 40dp margins centres the title horizontally
        // between them, and the 29dp top margin offsets it from the top edge.
        top.linkTo(parent.top, margin = 29.dp)
        start.linkTo(parent.start, margin = 40.dp)
        end.linkTo(parent.end, margin = 40.dp)
      },
      color = colorResource(R.color.text_primary),
      style = RouteTypo.h5,
    )

    RoundedCloseButton(
      modifier = Modifier.constrainAs(close) {
        // The close button is pinned to the top-start corner, 8dp in from the start with no top
        // margin, independent of the title's constraints.
        start.linkTo(parent.start, margin = 8.dp)
        top.linkTo(parent.top)
      },
    ) {
      // The trailing lambda is the button's click handler and only forwards the tap to the caller.
      onCloseClick()
    }
  }
}
