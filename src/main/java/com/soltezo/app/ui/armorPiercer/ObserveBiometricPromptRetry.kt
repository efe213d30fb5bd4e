/*
 * Collects the retry-prompt flow with a BiometricPromptRetryCollector bound to this fragment, and
 * the call stays suspended for as long as the flow keeps emitting.
 */
package com.soltezo.app.ui.armorPiercer

import com.soltezo.app.util.biometrics.GetBiometricAvailableUseCase
import javax.crypto.Cipher
import kotlinx.coroutines.flow.Flow

suspend fun ArmorPiercerFragment.observeBiometricPromptRetry(
  flow: Flow<Pair<Cipher?, GetBiometricAvailableUseCase.BiometricType?>>,
) {
  flow.collect(
    collector = BiometricPromptRetryCollector(
      fragment = this,
    )
  )
}
