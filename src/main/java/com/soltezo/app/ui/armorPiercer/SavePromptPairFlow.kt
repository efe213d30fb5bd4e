/*
 * Presents the UI state flow as a flow of cipher and biometric-type pairs for the save prompt,
 * mapping states through SavePromptPairCollector.
 */
package com.soltezo.app.ui.armorPiercer

import com.soltezo.app.util.biometrics.GetBiometricAvailableUseCase
import javax.crypto.Cipher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

internal class SavePromptPairFlow(
    private val source: StateFlow<ArmorPiercerUiState>,
) : Flow<Pair<Cipher?, GetBiometricAvailableUseCase.BiometricType?>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<Cipher?, GetBiometricAvailableUseCase.BiometricType?>>,
    ) {
        // StateFlow drops only equal whole states, so a new state carrying the same pair is
        // forwarded again.
        source.collect(SavePromptPairCollector(collector))
    }
}
