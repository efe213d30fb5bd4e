/*
 * Lazily obtains the platform biometric service on Android 12 (API 31) and later. The value is
 * null on older versions or when the service cast fails.
 */
package com.soltezo.app.util.biometrics

import android.content.Context
import android.hardware.biometrics.BiometricManager
import android.os.Build

class DetermineBiometricTypeUseCase(private val appContext: Context) {

    val biometricHardwareManager: BiometricManager? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            appContext.getSystemService(Context.BIOMETRIC_SERVICE) as? BiometricManager
        } else {
            null
        }
    }

}
