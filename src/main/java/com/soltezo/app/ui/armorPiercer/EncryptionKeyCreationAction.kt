/*
 * Handles the enablement prompt's positive button. It logs the click, then builds an AES/GCM
 * cipher in encrypt mode using the keystore key named biometric_encryption_key. It publishes that
 * cipher, with the biometric type, in showBiometricSavePrompt. If the key has been permanently
 * invalidated, it clears credentials and keystore for that name and retries once with a key from
 * getOrCreateSecretKey. If the retry fails, the published pair carries a null cipher.
 */
package com.soltezo.app.ui.armorPiercer

import android.security.keystore.KeyPermanentlyInvalidatedException
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CryptographyManager
import com.soltezo.app.util.biometrics.GetBiometricAvailableUseCase
import javax.crypto.Cipher
import kotlinx.coroutines.flow.update

class EncryptionKeyCreationAction(
    private val fragment: ArmorPiercerFragment,
    private val biometricType: GetBiometricAvailableUseCase.BiometricType,
    private val positiveButtonText: String
) : () -> Unit {
    override fun invoke() {
        with(fragment.viewModel) {
            with(monitor) {
                eventManager.track(
                    TrackEvent.TrackAmazonBiometricsEnablementButtonClicked(biometricType.eventVal, positiveButtonText)
                )
            }
            with(cryptographyManager) {
                val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                // Holds the cipher unless the retry fails. A first-init failure other than
                // KeyPermanentlyInvalidatedException is not caught and propagates out of invoke.
                var initializedCipher: Cipher? = cipher
                try {
                    val secretKey = CryptographyManager.getOrCreateSecretKey("biometric_encryption_key")
                    cipher.init(Cipher.ENCRYPT_MODE, secretKey)
                } catch (e: KeyPermanentlyInvalidatedException) {
                    clearCredentialsAndKeystore("biometric_encryption_key")
                    val secretKey = CryptographyManager.getOrCreateSecretKey("biometric_encryption_key")
                    try {
                        cipher.init(Cipher.ENCRYPT_MODE, secretKey)
                    } catch (e: Exception) {
                        initializedCipher = null
                    }
                }

                // The UI state is always updated, even with a null cipher, so observers must
                // handle a pair whose first element is null.
                _uiState.update {
                    it.copy(
                        showBiometricSavePrompt = Pair(initializedCipher, biometricType)
                    )
                }
            }
        }
    }
}
