/*
 * Turns the screen's UI state flow into a flow of biometric types, mapping every state through
 * BiometricTypeCollector each time it is collected.
 */
package com.soltezo.app.ui.armorPiercer

import com.soltezo.app.util.biometrics.GetBiometricAvailableUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

internal class BiometricTypeFlow(
    private val source: StateFlow<ArmorPiercerUiState>,
) : Flow<GetBiometricAvailableUseCase.BiometricType?> {
    override suspend fun collect(
        collector: FlowCollector<GetBiometricAvailableUseCase.BiometricType?>,
    ) {
        // A StateFlow never completes, so this suspends until the collecting coroutine is
        // cancelled.
        source.collect(BiometricTypeCollector(collector))
    }
}
