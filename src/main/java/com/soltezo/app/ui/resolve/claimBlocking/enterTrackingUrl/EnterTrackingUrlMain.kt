/*
 * Draws the tracking-URL entry screen as a centered column holding an icon, a title, a
 * description, a URL text field and a Continue button. EnterTrackingUrlMain collects the view
 * model's state flow and passes its fields down. EnterTrackingUrlContent holds no state of its own
 * and reports each edit and the button press back through callbacks. The field shows only the url
 * it is given, so typed text appears after handleUrlChange updates the flow.
 */
package com.soltezo.app.ui.resolve.claimBlocking.enterTrackingUrl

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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.soltezo.app.R
import com.soltezo.app.ui.compose.common.LargePrimaryButton
import com.soltezo.app.ui.compose.textfield.CDSTextField
import com.soltezo.app.ui.compose.theme.RouteTypo

@Composable
fun EnterTrackingUrlContent(
  url: String,
  isNavigating: Boolean,
  isUrlValid: Boolean,
  onUrlChange: (String) -> Unit,
  onContinueClicked: () -> Unit
) {
  Column(
    Modifier.fillMaxSize().padding(horizontal = 40.dp),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.Start
  ) {
    // A null contentDescription makes accessibility services treat the icon as decorative.
    Image(
      painter = painterResource(R.drawable.ic_find_tracking_info_icon),
      contentDescription = null,
      modifier = Modifier.align(Alignment.CenterHorizontally),
      colorFilter = ColorFilter.tint(colorResource(id = R.color.text_primary))
    )
    Text(
      text = stringResource(id = R.string.enter_tracking_url_title),
      modifier = Modifier.padding(top = 16.dp),
      color = colorResource(id = R.color.text_primary),
      style = RouteTypo.h5
    )
    Text(
      text = stringResource(id = R.string.enter_tracking_url_description),
      modifier = Modifier.padding(top = 8.dp),
      color = colorResource(id = R.color.text_secondary),
      style = RouteTypo.paragraph2
    )
    // The Uri keyboard type only changes the on-screen keyboard layout and does not check the
    // entered text.
    CDSTextField(
      modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
      value = url,
      onValueChange = onUrlChange,
      label = stringResource(R.string.tracking_url),
      keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri)
    )
    // Disabled while a navigation is pending so the action cannot fire twice.
    LargePrimaryButton(
      text = stringResource(R.string.continue_button),
      enabled = isUrlValid && !isNavigating,
      modifier = Modifier.fillMaxWidth().padding(top = 44.dp, bottom = 5.dp),
      onClick = onContinueClicked
    )
  }
}

@Composable
fun EnterTrackingUrlMain(viewModel: EnterTrackingUrlViewModel) {
  // collectAsState recomposes this function whenever the view model emits a new state.
  val state by viewModel.uiState.collectAsState()

  EnterTrackingUrlContent(
    state.url,
    isNavigating = state.navigation != null,
    isUrlValid = state.isUrlValid,
    onUrlChange = viewModel::handleUrlChange,
    onContinueClicked = viewModel::handleContinueClicked
  )
}
