/*
 * Forwards each UI state's save-prompt pair, a cipher with a biometric type, to downstream for
 * every state, without filtering.
 */
package com.soltezo.app.ui.armorPiercer

import com.soltezo.app.util.biometrics.GetBiometricAvailableUseCase
import javax.crypto.Cipher
import kotlinx.coroutines.flow.FlowCollector

internal class SavePromptPairCollector<T>(
    private val downstream: FlowCollector<Pair<Cipher?, GetBiometricAvailableUseCase.BiometricType?>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as ArmorPiercerUiState).showBiometricSavePrompt)
    }
}
