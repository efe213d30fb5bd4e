/*
 * Reports a biometric sign-in failure, with its biometric type, to the monitor. It changes no UI
 * state and does not end the flow.
 */
package com.soltezo.app.ui.armorPiercer

import com.soltezo.app.util.biometrics.GetBiometricAvailableUseCase

class BiometricSignInFailedHandler(
    private val fragment: ArmorPiercerFragment,
    private val biometricType: GetBiometricAvailableUseCase.BiometricType
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.monitor.biometricsSignInPromptFailed(biometricType)
    }
}
