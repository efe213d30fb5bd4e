/*
 * Turns each cipher-and-biometric-type pair from the screen's state into a biometric prompt with
 * success, error and failure handlers attached, then resets the failure flag, tracks that the
 * prompt was viewed and clears the request in the view model's UI state.
 */
package com.soltezo.app.ui.armorPiercer

import com.soltezo.app.R
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.util.biometrics.GetBiometricAvailableUseCase
import javax.crypto.Cipher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class BiometricPromptCollector(
  private val fragment: ArmorPiercerFragment,
) : FlowCollector<Pair<Cipher?, GetBiometricAvailableUseCase.BiometricType?>> {
  override suspend fun emit(value: Pair<Cipher?, GetBiometricAvailableUseCase.BiometricType?>) {
    val (cipher, biometricType) = value
    // Both parts must be present, so the Pair(null, null) this method writes back after showing a
    // prompt, or a pair with either side null, shows nothing.
    if (cipher != null && biometricType != null) {
      // The same cancel text goes to the error handler and to the negative button label.
      val cancelText = fragment.getString(R.string.cancel)
      fragment.showBiometricPrompt(
        fragment,
        onSuccess = BiometricAuthSuccessCallback(fragment, biometricType),
        onError = BiometricSignInErrorHandler(fragment, biometricType, cancelText),
        onFailure = BiometricSignInFailedHandler(fragment, biometricType),
        cipher = cipher,
        defaultTitle = fragment.getString(R.string.default_bio_sign_in_title),
        subtitle = fragment.getString(R.string.amazon_bio_reauth_description),
        negativeButtonText = cancelText,
      )
      val viewModel = fragment.viewModel
      val monitor = viewModel.monitor
      // The flag is cleared each time a new prompt is shown, so a failure from an earlier prompt
      // does not carry over.
      monitor.biometricAuthHadAFailure = false
      monitor.eventManager.track(
        TrackEvent.TrackAmazonBiometricsSigninPopupViewed(biometricType.eventVal)
      )
      // The prompt request is consumed so it is not shown again
      viewModel._uiState.update { it.copy(showBiometricAuthPrompt = Pair(null, null)) }
    }
  }
}
