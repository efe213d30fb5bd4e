/*
 * Adapts a biometric-type collector so it accepts whole UI states, forwarding each state's
 * save-question field.
 */
package com.soltezo.app.ui.armorPiercer

import com.soltezo.app.util.biometrics.GetBiometricAvailableUseCase
import kotlinx.coroutines.flow.FlowCollector

internal class BiometricTypeCollector<T>(
    private val downstream: FlowCollector<GetBiometricAvailableUseCase.BiometricType?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every state is forwarded, with no null filter.
        downstream.emit((value as ArmorPiercerUiState).showBiometricsSaveQuestion)
    }
}
