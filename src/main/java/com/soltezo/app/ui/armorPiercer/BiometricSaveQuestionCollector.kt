/*
 * Answers each non-null biometric type by asking whether to save sign-in with that biometric. It
 * first tracks the popup view and clears the pending question in UI state, then shows a
 * confirmation popup. The accept button runs EncryptionKeyCreationAction and the decline button
 * runs BiometricEnablementDoneAction. The biometric's display label is formatted into both the
 * title and the accept text.
 */
package com.soltezo.app.ui.armorPiercer

import com.soltezo.app.R
import com.soltezo.app.analytics.events.BiometricsMethod
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.ui.extensions.data.CdsPopupButton
import com.soltezo.app.ui.extensions.data.CdsPopupIcon
import com.soltezo.app.ui.popups.cdsConfirmationPopup
import com.soltezo.app.util.biometrics.GetBiometricAvailableUseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class BiometricSaveQuestionCollector(
  private val fragment: ArmorPiercerFragment,
) : FlowCollector<GetBiometricAvailableUseCase.BiometricType?> {
  override suspend fun emit(value: GetBiometricAvailableUseCase.BiometricType?) {
    if (value != null) {
      val viewModel = fragment.viewModel
      // Tracks the popup view and consumes the save question
      viewModel._uiState.update { state ->
        val monitor = viewModel.monitor
        // The tracked method is read from the pending question in the state before the copy below
        // clears it, and falls back to UNKNOWN when no question is set.
        monitor.eventManager.track(
          TrackEvent.TrackAmazonBiometricsEnablementPopupViewed(
            state.showBiometricsSaveQuestion?.eventVal ?: BiometricsMethod.UNKNOWN,
            ScreenViewed.AMAZON_SIGN_IN.value,
          )
        )
        state.copy(showBiometricsSaveQuestion = null)
      }
      // strResValue is a string resource id, resolved here to the label used in the title and
      // accept text.
      val biometricText = fragment.getString(value.strResValue)
      // The formatted accept text is also passed to the action, so the button and its callback
      // receive the same string.
      val acceptText = fragment.getString(R.string.save_amazon_w_biometrics_accept, biometricText)

      val declineText = fragment.getString(R.string.save_amazon_w_biometrics_decline)
      fragment.cdsConfirmationPopup(
        title = fragment.getString(R.string.save_amazon_w_biometrics_title, biometricText),
        message = fragment.getString(R.string.save_amazon_w_biometrics_message),
        icon = CdsPopupIcon(value.imgRes),
        positiveButton = CdsPopupButton(
          text = acceptText,
          callback = EncryptionKeyCreationAction(
            fragment = fragment,
            biometricType = value,
            positiveButtonText = acceptText,
          ),
        ),
        negativeButton = CdsPopupButton(
          text = declineText,
          callback = BiometricEnablementDoneAction(
            fragment = fragment,
            biometricType = value,
            negativeButtonText = declineText,
          ),
        ),
      )
    }
  }
}
