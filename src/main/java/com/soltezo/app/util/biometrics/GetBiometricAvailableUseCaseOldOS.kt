/*
 * Always returns null, reporting no biometric method whatever the device supports.
 */
package com.soltezo.app.util.biometrics

import com.soltezo.app.util.biometrics.GetBiometricAvailableUseCase.BiometricType

class GetBiometricAvailableUseCaseOldOS : GetBiometricAvailableUseCase {
    override fun invoke(): BiometricType? {
        return null
    }
}
