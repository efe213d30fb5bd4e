/*
 * Feeds each biometric type from the flow to a BiometricSaveQuestionCollector for this fragment,
 * suspending while the flow is collected.
 */
package com.soltezo.app.ui.armorPiercer

import com.soltezo.app.util.biometrics.GetBiometricAvailableUseCase
import kotlinx.coroutines.flow.Flow

suspend fun ArmorPiercerFragment.observeBiometricSaveQuestion(
  flow: Flow<GetBiometricAvailableUseCase.BiometricType?>,
) {
  flow.collect(
    collector = BiometricSaveQuestionCollector(
      fragment = this,
    ),
  )
}
