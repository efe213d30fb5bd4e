/*
 * Manages an AES key in the Android Keystore and the private preferences file that holds a saved
 * encrypted credential. The companion's getOrCreateSecretKey returns the key already stored under
 * a name, or generates a 256-bit GCM key that requires user authentication before each use.
 * clearCredentialsAndKeystore first wipes the preferences file, logging a biometrics-disabled
 * event only if a ciphertext wrapper was stored, then deletes the named key entry.
 */
package com.soltezo.app.api

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.core.content.edit
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.tracker.EventManager
import java.security.KeyStore
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.inject.Inject

class CryptographyManager @Inject constructor(
    internal val appContext: Context,
    private val eventManager: EventManager,
) {

    companion object {

        private const val BIOMETRIC_PREFS = "biometric_prefs"
        private const val CIPHERTEXT_WRAPPER = "ciphertext_wrapper"

        fun getOrCreateSecretKey(keyName: String): SecretKey {
            // If Secretkey was previously created for that keyName, then grab and return it.
            val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
            // getKey returns null when no entry exists, so a new key is generated only the first
            // time a name is used; the cast assumes the entry holds a secret key.
            keyStore.getKey(keyName, null)?.let { return it as SecretKey }

            val paramsBuilder = KeyGenParameterSpec.Builder(
                keyName, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            )
            paramsBuilder.apply {
                setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                // GCM is a stream-style mode, so the Keystore requires NoPadding with it.
                setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                setKeySize(256)
                // With no timeout set, the key can be used only after the user authenticates,
                // typically through a biometric prompt.
                setUserAuthenticationRequired(true)
            }

            val keyGenParams = paramsBuilder.build()
            val keyGenerator = KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore"
            )
            keyGenerator.init(keyGenParams)
            return keyGenerator.generateKey()
        }
    }

    fun clearCredentialsAndKeystore(keyName: String) {
        // This always clears the default biometric preferences file, not one chosen by the caller.
        clearSavedAmazonCredentials()
        // Delete Secretkey for keyName
        KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.deleteEntry(keyName)
    }

    fun clearSavedAmazonCredentials(filename: String = BIOMETRIC_PREFS) {
        val prefs = appContext.getSharedPreferences(filename, MODE_PRIVATE)

        // Check if we have any saved credentials before tracking biometrics disablement
        val hasSavedCredentials = prefs.getString(CIPHERTEXT_WRAPPER, null) != null

        // Clear the saved credentials
        if (hasSavedCredentials) {
            // clear() removes every entry in the file, not only the ciphertext wrapper.
            prefs.edit { clear() }

            // The event is sent only when something was actually removed, so repeated calls log
            // the disablement just once.
            eventManager.track(
                TrackEvent.TrackAmazonBiometricsEnablementAuthState(
                    false,
                    null
                )
            )
        }
    }
}
