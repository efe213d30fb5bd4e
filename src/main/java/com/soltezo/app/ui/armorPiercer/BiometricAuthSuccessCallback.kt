/*
 * Runs after a successful biometric prompt: it records analytics, decrypts the stored credentials
 * with the prompt's cipher and starts the Amazon operation. The decrypted bytes are read as UTF-8
 * JSON whose email and password fields fill the view model. With no stored wrapper or no cipher,
 * email and password are left unchanged.
 */
package com.soltezo.app.ui.armorPiercer

import androidx.biometric.BiometricPrompt
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.extensions.getOptionalString
import com.soltezo.app.util.biometrics.GetBiometricAvailableUseCase
import java.nio.charset.Charset
import javax.crypto.AEADBadTagException
import org.json.JSONObject

class BiometricAuthSuccessCallback(
    private val fragment: ArmorPiercerFragment,
    private val biometricType: GetBiometricAvailableUseCase.BiometricType
) : (BiometricPrompt.AuthenticationResult) -> Unit {
    override fun invoke(auth: BiometricPrompt.AuthenticationResult) {
        val viewModel = fragment.viewModel
        // A failure the monitor flagged earlier is tracked before the success event, so both reach
        // analytics.
        if (viewModel.monitor.biometricAuthHadAFailure) {
            viewModel.monitor.eventManager.track(TrackEvent.TrackAmazonBiometricsSigninFailedButtonClicked(biometricType.eventVal, null))
        }

        viewModel.monitor.eventManager.track(TrackEvent.TrackAmazonBiometricsSigninSuccessPopupViewed(biometricType.eventVal))
        val encryptedWrapper = viewModel.getCiphertextWrapper()
        val cipher = auth.cryptoObject?.cipher
        if (encryptedWrapper != null && cipher != null) {
            val cipherText = encryptedWrapper.ciphertext
            val cryptographyManager = viewModel.cryptographyManager
            // A bad tag means the stored key no longer matches, so the saved credentials are dropped
            val obj = try {
                JSONObject(String(cipher.doFinal(cipherText), Charset.forName("UTF-8")))
            } catch (e: AEADBadTagException) {
                cryptographyManager.clearCredentialsAndKeystore("biometric_encryption_key")
                null
            }
            // When decryption failed, obj is null and both email and password become empty strings
            // rather than null.
            viewModel.email = obj?.getOptionalString("email").orEmpty()
            viewModel.password = obj?.getOptionalString("password").orEmpty()
        }

        // Called even when nothing was decrypted, so the operation starts with whatever email and
        // password the view model already holds.
        viewModel.startAmazonOperation()
    }
}
