/*
 * Shows a biometric prompt again for each complete cipher-and-type pair, with the enablement
 * success handler and a view-model error handler attached and failed attempts ignored.
 */
package com.soltezo.app.ui.armorPiercer

import com.soltezo.app.R
import com.soltezo.app.util.biometrics.GetBiometricAvailableUseCase
import javax.crypto.Cipher
import kotlinx.coroutines.flow.FlowCollector

class BiometricPromptRetryCollector(
  private val fragment: ArmorPiercerFragment,
) : FlowCollector<Pair<Cipher?, GetBiometricAvailableUseCase.BiometricType?>> {
  override suspend fun emit(value: Pair<Cipher?, GetBiometricAvailableUseCase.BiometricType?>) {
    val (cipher, biometricType) = value
    // Unlike BiometricPromptCollector, this collector tracks no event, does not clear the request
    // from UI state and shows no subtitle.
    if (cipher != null && biometricType != null) {
      fragment.showBiometricPrompt(
        fragment,
        onSuccess = BiometricEnablementSuccessHandler(fragment, biometricType),
        onError = BiometricErrorViewModelHandler(fragment.viewModel),
        onFailure = {},
        cipher = cipher,
        defaultTitle = fragment.getString(R.string.default_bio_sign_in_title),
        subtitle = null,
        negativeButtonText = fragment.getString(R.string.cancel)
      )
    }
  }
}
