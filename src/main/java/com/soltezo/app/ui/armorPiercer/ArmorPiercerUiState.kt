/*
 * Holds an immutable snapshot of the screen's state. The screen gets a new copy whenever something
 * changes.
 */
package com.soltezo.app.ui.armorPiercer

import com.soltezo.app.util.biometrics.GetBiometricAvailableUseCase
import com.soltezo.app.work.AmazonWebClient
import javax.crypto.Cipher

/**
 * A (null, null) pair means no biometric prompt is pending. A non-null navigateTo asks the screen
 * to navigate.
 */
data class ArmorPiercerUiState(
  val operation: AmazonWebClient.Operation? = null,
  val signInResult: String? = null,
  val showNoConnectionError: Boolean = false,
  val navigateTo: ArmorPiercerNavigation? = null,
  val showBiometricsSaveQuestion: GetBiometricAvailableUseCase.BiometricType? = null,
  val showBiometricSavePrompt: Pair<Cipher?, GetBiometricAvailableUseCase.BiometricType?> = null to null,
  val showBiometricAuthPrompt: Pair<Cipher?, GetBiometricAvailableUseCase.BiometricType?> = null to null,
)
