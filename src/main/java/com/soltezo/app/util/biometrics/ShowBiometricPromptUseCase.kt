/*
 * Shows a strong-biometric prompt bound to a cipher supplied by the caller. It forwards the
 * prompt's error, success and failed-attempt events to the given lambdas. On API 31 and later the
 * title comes from the platform's prompt message, and otherwise from the caller's default title.
 */
package com.soltezo.app.util.biometrics

import android.content.Context
import android.hardware.biometrics.BiometricManager
import android.os.Build
import androidx.biometric.BiometricPrompt
import com.soltezo.app.ui.armorPiercer.ArmorPiercerFragment
import javax.crypto.Cipher
import javax.inject.Inject

class ShowBiometricPromptUseCase @Inject constructor(private val appContext: Context) {

    private val biometricHardwareManager: BiometricManager? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            appContext.getSystemService(Context.BIOMETRIC_SERVICE) as? BiometricManager
        } else {
            null
        }
    }
    operator fun invoke(
        fragment: ArmorPiercerFragment,
        onSuccess: (BiometricPrompt.AuthenticationResult) -> Unit,
        onError: (Int, CharSequence) -> Unit,
        onFailure: () -> Unit,
        cipher: Cipher,
        defaultTitle: String,
        subtitle: String?,
        negativeButtonText: String
    ) {
        // Only relays events. onAuthenticationFailed reports a rejected attempt while the prompt
        // stays open, whereas an error ends the prompt.
        class ShowBiometricPromptCallback(private val onError: (Int, CharSequence) -> Unit, private val onSuccess: (BiometricPrompt.AuthenticationResult) -> Unit, private val onFailure: () -> Unit): BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                onError(errorCode, errString)
            }
            override fun onAuthenticationSucceeded(
                result: BiometricPrompt.AuthenticationResult
            ) {
                onSuccess(result)
            }

            override fun onAuthenticationFailed() {
                onFailure()
            }
        }

        val callback = ShowBiometricPromptCallback(onError, onSuccess, onFailure)
        val biometricPrompt = BiometricPrompt(fragment, callback)
        // Prefer the system-provided prompt message, falling back to the given title
        val title = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            biometricHardwareManager?.getStrings(BiometricManager.Authenticators.BIOMETRIC_STRONG)?.let {
                // The title falls back to defaultTitle for a blank message through ifBlank. A null
                // message or null strings object also falls back, through the trailing elvis.
                it.promptMessage?.toString()?.ifBlank {
                    defaultTitle
                }
            }?: defaultTitle
        } else {
            defaultTitle
        }
        // The AndroidX builder throws on build() if the negative button text is empty while device
        // credentials aren't allowed.
        val info = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setSubtitle(subtitle)
            .setNegativeButtonText(negativeButtonText)
            .build()
        // Wrapping the cipher in a CryptoObject makes the success result carry that cipher, usable
        // once the user authenticates.
        biometricPrompt.authenticate(info, BiometricPrompt.CryptoObject(cipher))
    }
}
