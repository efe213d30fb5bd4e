/*
 * First checks through the AndroidX manager that strong biometric authentication is usable. If it
 * is, on API 31 and later it guesses the sensor kind from the platform's button label. A null
 * result means no prompt can be shown, and an unmatched or unavailable label falls back to the
 * generic type.
 */
package com.soltezo.app.util.biometrics

import com.soltezo.app.util.biometrics.GetBiometricAvailableUseCase.BiometricType

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import androidx.biometric.BiometricManager

@TargetApi(31)
class GetBiometricAvailableUseCaseNewOS(
    appContext: Context,
    private val determineBiometricTypeUseCase: DetermineBiometricTypeUseCase
) : GetBiometricAvailableUseCase {

    private val biometricManager = BiometricManager.from(appContext)

    override fun invoke(): BiometricType? {
        // Only BIOMETRIC_SUCCESS counts, so any other status, such as no enrolled biometrics or no
        // hardware, yields null.
        val canUsePrompt = biometricManager
            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) ==
            BiometricManager.BIOMETRIC_SUCCESS

        return if (!canUsePrompt) {
            null
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // The system button label hints at which biometric sensor is in use
                determineBiometricTypeUseCase.biometricHardwareManager?.let { bhm ->
                    val bioStringDeterminer =
                        bhm.getStrings(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                    when {
                        // The matches are case-insensitive substring checks. This one runs first,
                        // so a label such as "Use biometric or face" resolves to the generic type.
                        bioStringDeterminer?.buttonLabel?.contains("biometric", true) == true -> {
                            BiometricType.BIOMETRIC
                        }
                        bioStringDeterminer?.buttonLabel?.contains("face", true) == true -> {
                            BiometricType.FACE
                        }
                        bioStringDeterminer?.buttonLabel?.contains("finger", true) == true
                            || bioStringDeterminer?.buttonLabel?.contains("touch", true) == true -> {
                            BiometricType.TOUCH
                        }
                        else -> {
                            BiometricType.BIOMETRIC
                        }
                    }
                } ?: BiometricType.BIOMETRIC
            } else {
                BiometricType.BIOMETRIC
            }
        }
    }
}
