/*
 * Lays out the "how can we help" choice screen as a vertically centred column that holds a titled
 * list of three options: damaged, stolen and other issue, each tied to its own callback.
 * HowCanWeHelpMain binds those callbacks to the matching HowCanWeHelpViewModel methods. A tap
 * therefore passes from the shared option selection screen straight into the view model, which
 * decides where to navigate.
 */
package com.soltezo.app.ui.resolve.claimBlocking.howCanWeHelp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.soltezo.app.R
import androidx.compose.ui.res.stringResource
import com.soltezo.app.ui.resolve.claimBlocking.ClaimBlockingOption
import com.soltezo.app.ui.resolve.claimBlocking.ClaimBlockingOptionSelectionScreen

/**
 * Keeps no selection state of its own and only forwards taps, so it can be rendered with any set
 * of callbacks.
 */
@Composable
fun HowCanWeHelpContent(
    onDamagedOptionClicked: () -> Unit,
    onStolenOptionClicked: () -> Unit,
    onOtherIssueOptionClicked: () -> Unit
) {
  // Fills the available space with 40 dp above and below, centring the options vertically while
  // keeping them left aligned.
  Column(
      modifier =
          Modifier
              .fillMaxSize()
              .padding(vertical = 40.dp),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.Start,
  ) {
    // List order sets the order on screen, and every startDrawable is null, so no option shows a
    // leading icon.
    ClaimBlockingOptionSelectionScreen(
        title = stringResource(id = R.string.how_can_we_help_title),
        optionList =
            listOf(
                ClaimBlockingOption(
                    label = R.string.how_can_we_help_damaged_option,
                    startDrawable = null,
                    callback = onDamagedOptionClicked),
                ClaimBlockingOption(
                    label = R.string.how_can_we_help_stolen_option,
                    startDrawable = null,
                    callback = onStolenOptionClicked),
                ClaimBlockingOption(
                    label = R.string.how_can_we_help_other_issue_option,
                    startDrawable = null,
                    callback = onOtherIssueOptionClicked),
            ),
    )
  }
}

@Composable
fun HowCanWeHelpMain(viewModel: HowCanWeHelpViewModel) {
  // Method references keep the composable unaware of the view model's navigation rules.
  HowCanWeHelpContent(
      onDamagedOptionClicked = viewModel::onDamagedOptionClicked,
      onStolenOptionClicked = viewModel::onStolenOptionClicked,
      onOtherIssueOptionClicked = viewModel::onOtherIssueOptionClicked,
  )
}
