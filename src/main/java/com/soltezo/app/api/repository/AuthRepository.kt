/*
 * Wraps an auth service for signup, login, email verification, code resend and password reset, and
 * builds a Google sign-in intent for read-only Gmail access. Before signup, the stored session
 * tokens are read and passed to the service, each as null when empty. Signup, resend and
 * forgot-password turn any successful payload into true and pass failures through unchanged. Login
 * and verification return the service result as it comes.
 */
package com.soltezo.app.api.repository

import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.soltezo.app.api.AuthServiceImpl
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.data.DataResult
import javax.inject.Inject

class AuthRepository @Inject constructor(
    val authService: AuthServiceImpl,
    val appContext: Context,
    val sessionManager: SessionManager
) {

    /**
     * An empty stored token gives null; otherwise the Bearer scheme is prefixed, so "abc" becomes
     * "Bearer abc".
     */
    fun determineAccessToken(): String? {
        return if (sessionManager.accessToken.isEmpty()) null
        else "Bearer ${sessionManager.accessToken}"
    }

    /**
     * Maps an empty legacy token to null, so callers never get an empty string.
     */
    fun determineLegacyToken(): String? {
        return sessionManager.legacyToken.ifEmpty { null }
    }

    suspend fun signupWithEmail(
        name: String,
        email: String,
        password: String,
        confirmPassword: String
    ): DataResult<Boolean> {
        // Both tokens are read from the session manager again on every signup call.
        val legacyToken = determineLegacyToken()
        val accessToken = determineAccessToken()

        // Success payloads collapse to true; failures pass through unchanged
        return when (val result = authService.signupWithEmail(legacyToken, accessToken, name, email, password, confirmPassword)) {
            is DataResult.Success -> DataResult.Success(true)
            is DataResult.Failure -> result
        }
    }

    /**
     * Unlike signup, the service result type is returned as is, with no collapse to Boolean.
     */
    suspend fun loginWithEmail(email: String, password: String) = authService.loginWithEmail(email, password)

    suspend fun verifyPrimaryEmail(code: String, email: String) = authService.verifyPrimaryEmail(code, email)

    suspend fun resendCode(email: String): DataResult<Boolean> {
        return when (val result = authService.resendCode(email)) {
            is DataResult.Success -> DataResult.Success(true)
            is DataResult.Failure -> result
        }
    }

    suspend fun forgotPassword(email: String): DataResult<Boolean> {
        return when (val result = authService.forgotPassword(email)) {
            is DataResult.Success -> DataResult.Success(true)
            is DataResult.Failure -> result
        }
    }

    fun generateGmailPermissionIntent(accountName: String): Intent {
        // Asks for a server auth code with forced refresh-token consent, the email and read-only
        // Gmail scope, with the given account preselected.
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestServerAuthCode("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com", true)
            .requestEmail()
            .requestScopes(Scope("https://www.googleapis.com/auth/gmail.readonly"))
            .setAccountName(accountName)
            .build()
        // The caller must launch this intent and handle its activity result.
        return GoogleSignIn.getClient(appContext, options).signInIntent
    }
}
