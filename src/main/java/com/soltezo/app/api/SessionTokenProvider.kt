/*
 * Holds session tokens in memory and writes them to the encrypted preferences file
 * "UserPreferences", which is created lazily. persistTokens runs its write through
 * catchKeystoreException. That method creates the preferences when they are null and runs the
 * block. On a KeyStoreException it retries once after one second. Any other failure is reported as
 * an app error event through logException.
 */
package com.soltezo.app.api

import android.content.Context

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.model.response.RouteAppError
import com.soltezo.app.api.tracker.EventManager

import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStoreException

import kotlinx.coroutines.delay
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SessionTokenProvider @Inject constructor(
    val application: Context,
    val errorManager: ErrorManager,
    val eventManager: EventManager
) {

    suspend fun persistTokens() {
        catchKeystoreException({
            // If creation left sharedPrefs null after logging an error, the write is skipped and
            // the caller gets no signal.
            val prefs = sharedPrefs?.edit() ?: return@catchKeystoreException
            prefs
                .putString("USER_TOKEN", legacyToken)
                .putString("REFRESH_TOKEN", refreshToken)
                .putString("ACCESS_TOKEN", accessToken)
                .putLong("ACCESS_TOKEN_EXPIRATION", accessTokenExpiration)
                .apply()
        }, false)
    }

    /**
     * The tokens start as empty strings and the expiration starts at 0. persistTokens writes
     * whatever values they hold at call time, so assign them first.
     */
    var legacyToken: String = ""
    var refreshToken: String = ""
    var accessToken: String = ""
    var accessTokenExpiration: Long = 0
    /**
     * Stays null until initSharedPrefs succeeds, and is reset to null before the single retry.
     */
    var sharedPrefs: EncryptedSharedPreferences? = null

    /**
     * the second parameter [isTerminalCall] enables us to call this function from its internal catch
     * to avoid infinite recursive calling of the keystore initialization.
     */
    suspend fun catchKeystoreException(onInit: () -> Unit, isTerminalCall: Boolean) {
        try {
            // initialization can throw keystore errors, which are retried once below
            if (sharedPrefs == null) {
                initSharedPrefs()
            }
            onInit()
        } catch (e: KeyStoreException) {
            // The second attempt also failed, so it is logged and abandoned.
            if (isTerminalCall) {
                logException(e)
            }
            else {
                // Waits one second, clears the preferences to force re-creation, and retries with
                // the terminal flag, which allows at most two attempts.
                delay(1_000)
                sharedPrefs = null
                catchKeystoreException(onInit, isTerminalCall = true)
            }
        } catch (e: Exception) {
            // Any other failure, from creation or from the block itself, is logged and swallowed.
            logException(e)
        }
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    fun initSharedPrefs() {
        // This is outside the try, so its exceptions reach catchKeystoreException directly, and a
        // KeyStoreException there triggers the retry.
        val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        var preferences: EncryptedSharedPreferences? = null
        try {
            preferences = EncryptedSharedPreferences.create(
                "UserPreferences",
                masterKeyAlias,
                application,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
            ) as EncryptedSharedPreferences
        } catch (e: IOException) {
            logException(e)
        } catch (e: GeneralSecurityException) {
            // KeyStoreException is rethrown so the caller can retry. Other security errors are
            // only logged, which leaves preferences null.
            if(e is KeyStoreException) {
                throw e
            }  else {
                logException(e)
            }
        }
        // Assigned even when creation failed, leaving sharedPrefs null.
        sharedPrefs = preferences
    }

    fun logException(e: Exception) {
        // Every failure gets the same CORE_CREATE_ENCRYPTED_PREFS route, including failures from
        // the persist block.
        eventManager.track(errorManager.makeAppError(RouteAppError.CORE_CREATE_ENCRYPTED_PREFS, exception = e).toErrorEvent())
    }
}
