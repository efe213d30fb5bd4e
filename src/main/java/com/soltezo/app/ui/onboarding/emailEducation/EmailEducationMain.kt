/*
 * Renders the email-education onboarding screen from a view model's UI state. It shows a loading
 * indicator or one of three variant layouts, with a skip-confirmation popup layered on top.
 * EmailEducationMain collects the state and passes view model method references down as callbacks.
 * Every tap therefore goes back to the model, which emits new state and causes recomposition.
 * ContinueWithButton is a reusable full-width button that pairs a square icon cell with a centred
 * "continue with" label.
 */
package com.soltezo.app.ui.onboarding.emailEducation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.soltezo.app.R
import com.soltezo.app.ui.compose.common.CDSConfirmationPopup
import com.soltezo.app.ui.compose.components.loadingindicator.CDSLoadingIndicator
import com.soltezo.app.ui.extensions.data.CdsPopupButton
import com.soltezo.app.ui.onboarding.SkipConnectionPopupData

/**
 * The model defaults to viewModel(), which returns the instance held by the nearest
 * ViewModelStoreOwner, so the same model survives recomposition and configuration changes unless a
 * caller passes its own.
 */
@Composable
internal fun EmailEducationMain(
  model: EmailEducationViewModel = viewModel(),
) {
  // Each new value emitted by uiState recomposes this function, so page type, dialog flag and card
  // highlight always reflect the latest state.
  val uiState by model.uiState.collectAsState()

  // The popup is composed before the page-type switch, so it can appear over any page, including
  // the loading indicator.
  Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
    RealTalkPopup(
      showDialog = uiState.showSkipConfirmationDialog,
      popupData = uiState.skipPopupData,
      onCancel = model::handleSkipCancelled,
      onSkip = model::handleSkipConfirmed,
      onDismiss = model::onSkipConfirmationDialogDismiss,
    )

    when (uiState.pageState) {
      EmailEducationPageType.LOADING -> {
        CDSLoadingIndicator(modifier = Modifier.align(Alignment.Center))
      }
      // The skip, forced-choice and direct layouts all send their skip or manual-continue action
      // to handleSkipClicked, so the model decides whether a confirmation dialog follows.
      EmailEducationPageType.SKIP_VARIANT -> {
        SkipVariantScreenContent(
          connectGoogleCallback = model::handleContinueWithGoogleTapped,
          skipTappedCallback = model::handleSkipClicked,
          learnMoreCallback = model::handleLearnMoreTapped,
          modifier = Modifier.fillMaxSize(),
        )
      }

      EmailEducationPageType.FORCED_CHOICE_VARIANT -> {
        // The highlight comes from state and the card callbacks report selections to the model, so
        // the layout holds no selection of its own.
        ForcedChoiceScreenContent(
          selected = uiState.isAutomaticOptionHighlighted,
          automaticCardCallback = model::handleAutomaticCardSelected,
          manualCardCallback = model::handleManualCardSelected,
          connectGoogleCallback = model::handleContinueWithGoogleTapped,
          manualContinueCallback = model::handleSkipClicked,
          modifier = Modifier.fillMaxSize(),
        )
      }

      EmailEducationPageType.DIRECT_VARIANT -> {
        DirectScreenContent(
          connectGoogleCallback = model::handleContinueWithGoogleTapped,
          skipTappedCallback = model::handleSkipClicked,
          modifier = Modifier.fillMaxSize(),
        )
      }
    }
  }
}

@Composable
fun RealTalkPopup(
  showDialog: Boolean,
  popupData: SkipConnectionPopupData?,
  onCancel: () -> Unit,
  onSkip: () -> Unit,
  onDismiss: () -> Unit,
) {
  // Nothing is drawn unless both conditions hold; a true flag with null popup data shows no
  // dialog.
  if (!showDialog || popupData == null) return

  val context = LocalContext.current
  val title = popupData.title.toText(context)
  val message = popupData.message.toText(context)

  // The positive button is wired to onCancel and the negative one to onSkip, so the positive
  // button backs out of skipping and the negative button confirms the skip.
  CDSConfirmationPopup(
    positiveButton = CdsPopupButton(popupData.positiveButton.toText(context), onCancel),
    negativeButton = CdsPopupButton(popupData.negativeButton.toText(context), onSkip),
    title = title,
    message = message,
    onDismiss = onDismiss,
  )
}

@Composable
fun ContinueWithButton(
  @DrawableRes iconRes: Int,
  @StringRes labelRes: Int,
  textColor: Color,
  containerColor: Color,
  iconBackgroundColor: Color,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // The background and border share the 6dp shape, and the clip comes before clickable, so the
  // touch ripple stays inside the rounded corners.
  Row(
    modifier = modifier
      .fillMaxWidth()
      .background(containerColor, RoundedCornerShape(6.dp))
      .border(1.dp, containerColor, RoundedCornerShape(6.dp))
      .clip(RoundedCornerShape(6.dp))
      .clickable(onClick = onClick),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.Start,
  ) {
    // Only the left corners are clipped so the icon cell follows the button's rounding. Padding
    // precedes the size, so the 22dp icon sits in a cell 46dp wide (22+12+12) and 50dp tall
    // (22+14+14).
    Image(
      painter = painterResource(iconRes),
      contentDescription = null,
      modifier = Modifier
        .clip(RoundedCornerShape(topStart = 6.dp, bottomStart = 6.dp))
        .background(iconBackgroundColor, RectangleShape)
        .padding(horizontal = 12.dp, vertical = 14.dp)
        .height(22.dp)
        .width(22.dp),
    )

    // The resolved label string is inserted into the continue_with_x format. fillMaxWidth with
    // centred alignment centres the text in the space to the right of the icon cell.
    Text(
      text = stringResource(R.string.continue_with_x, stringResource(labelRes)),
      style = MaterialTheme.typography.labelLarge,
      color = textColor,
      modifier = Modifier.fillMaxWidth(),
      textAlign = TextAlign.Center,
    )
  }
}
