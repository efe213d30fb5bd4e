/*
 * Runs after the user authenticates to turn on biometric sign-in. It logs the successful
 * authentication and clears the pending save prompt in the UI state. When the result carries a
 * cipher, it encrypts the view model's email and password as one JSON string. It wraps the
 * ciphertext with the cipher's IV, serializes the pair with Gson and stores it under a single key
 * in private shared preferences. The flow then ends through handleDone(true).
 */
package com.soltezo.app.ui.armorPiercer

import android.content.Context
import androidx.biometric.BiometricPrompt
import com.google.gson.Gson
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CiphertextWrapper
import com.soltezo.app.util.biometrics.GetBiometricAvailableUseCase
import java.nio.charset.Charset
import kotlinx.coroutines.flow.update
import org.json.JSONObject

class BiometricEnablementSuccessHandler(
    private val fragment: ArmorPiercerFragment,
    private val biometricType: GetBiometricAvailableUseCase.BiometricType
) : (BiometricPrompt.AuthenticationResult) -> Unit {
    override fun invoke(result: BiometricPrompt.AuthenticationResult) {
        with(fragment.viewModel) {
            with(monitor) {
                eventManager.track(
                    TrackEvent.TrackAmazonBiometricsEnablementAuthState(true, biometricType.eventVal)
                )
            }

            // Resets showBiometricSavePrompt to an empty pair once authentication succeeds.
            _uiState.update {
                it.copy(
                    showBiometricSavePrompt = Pair(null, null)
                )
            }

            // With no crypto object or no cipher, nothing is stored, but handleDone(true) still
            // runs.
            result.cryptoObject?.cipher?.let { cipher ->
                val plaintext = JSONObject().apply {
                    put("email", email)
                    put("password", password)
                }.toString()

                val encryptedData = cipher.doFinal(plaintext.toByteArray(Charset.forName("UTF-8")))
                // The IV is read from the same cipher after doFinal. It is saved beside the
                // ciphertext because decryption needs it.
                val iv = cipher.iv
                val wrapper = CiphertextWrapper(encryptedData, iv)
                val wrapperJson = Gson().toJson(wrapper)

                // apply() writes asynchronously and replaces any earlier wrapper.
                cryptographyManager.appContext.getSharedPreferences("biometric_prefs", Context.MODE_PRIVATE)
                    .edit()
                    .putString("ciphertext_wrapper", wrapperJson)
                    .apply()
            }
            handleDone(true)
        }
    }
}
