/*
 * Keeps the user's session token for email and Google sign-in, announces auth-state changes on an
 * AuthStateChannel and saves the token in SharedPreferences. Network calls go through
 * RouteServiceImpl. Any successful call that returns a TokenResponse passes it to onTokenReceived,
 * which stores the new token and publishes AUTHENTICATED. The constructor builds the Google client
 * and sign-in intent, and it restores a saved token in the background. signOut undoes all of this
 * by clearing the Google session, the token, the analytics identity and the preferences.
 */
package com.soltezo.app.core

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.mparticle.MParticle
import com.soltezo.app.api.NetworkResult
import com.soltezo.app.api.RouteServiceImpl
import com.soltezo.app.core.channels.AuthStateChannel
import com.soltezo.app.model.response.TokenResponse

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class Authentication(private val routeService: RouteServiceImpl,
                     private val authStateChannel: AuthStateChannel,
                     private val sharedPreferences: SharedPreferences,
                     private val appContext: Context,
                     private val mParticle: MParticle?) {

    /**
     * An empty string means there is no session. The restore coroutine in init and onTokenReceived
     * set it, and signOut resets it.
     */
    var userToken = ""
    private var googleSignInClient: GoogleSignInClient
    val lastSignedInAccount: GoogleSignInAccount?
    var signInIntent: Intent

    init {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build()
        googleSignInClient = GoogleSignIn.getClient(appContext, gso)

        // Restore a previously stored session token in the background
        GlobalScope.launch {
            // This runs off the constructor's thread, so right after construction userToken can
            // still read as empty until this assignment runs.
            userToken = sharedPreferences.getString(USER_TOKEN, "") ?: ""
            if (userToken.isNotEmpty()) {
                authStateChannel.publish(AuthState.AUTHENTICATED)
            }
        }
        signInIntent = googleSignInClient.signInIntent
        // This is read once at construction, so a later Google sign-in does not update it.
        lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(appContext)
    }

    /**
     * Signup returns no token, so success leaves the auth state unchanged. verifyPrimaryEmail is
     * the call that delivers a token.
     */
    suspend fun signupWithEmail(email: String, password: String, firstName: String, lastName: String): Boolean {
        return when (routeService.signupWithEmail(email, password, firstName, lastName)) {
            is NetworkResult.Success -> true
            else -> false
        }
    }

    suspend fun verifyPrimaryEmail(code: String, email: String): Boolean {
        return when (val result = routeService.verifyPrimaryEmail(code, email)) {
            is NetworkResult.Success -> {
                onTokenReceived(result.value)
                true
            }
            else -> false
        }
    }

    /**
     * Unlike the Boolean methods, this returns the whole NetworkResult so callers can inspect
     * outcomes that are not a success.
     */
    suspend fun googleSigning(googleUserToken: String): NetworkResult<TokenResponse> {
        return when (val result = routeService.googleSignin(googleUserToken)) {
            is NetworkResult.Success -> {
                onTokenReceived(result.value)
                result
            }
            else -> result
        }
    }

    @Throws(SecurityException::class)
    fun signOut() {
        googleSignInClient.signOut()
        userToken = ""
        authStateChannel.publish(AuthState.UNAUTHENTICATED)
        mParticle?.Identity()?.logout()
        // clear removes every key in this preferences file, not just USER_TOKEN.
        try {
            val editor = sharedPreferences.edit();
            editor.clear()
            editor.commit();
        }catch (s:SecurityException) {
            // On a SecurityException, the token key is removed and the file is cleared again
            // before the exception is rethrown to the caller.
            val editor = sharedPreferences.edit();
            editor.remove(USER_TOKEN)
            editor.commit();
            val editor2 = sharedPreferences.edit();
            editor2.clear()
            editor2.apply();
            throw s;
        }
    }

    suspend fun loginWithEmail(email: String, password: String): Boolean {
        return when (val result = routeService.loginWithEmail(email, password)) {
            is NetworkResult.Success -> {
                onTokenReceived(result.value)
                true
            }
            else -> false
        }
    }

    fun onTokenReceived(response: TokenResponse) {
        userToken = response.token
        // An empty token, for example response.token = "", leaves userToken empty and publishes
        // nothing. Any token saved earlier stays in preferences.
        if (userToken.isNotEmpty()) {
            authStateChannel.publish(AuthState.AUTHENTICATED)
            sharedPreferences.edit().putString(USER_TOKEN, userToken).apply()
        }
    }

    suspend fun forgotPassword(email: String): Boolean {
        return when (routeService.forgotPassword(email)) {
            is NetworkResult.Success -> true
            else -> false
        }
    }

    suspend fun resendCode(email: String): Boolean {
        return when (routeService.resendCode(email)) {
            is NetworkResult.Success -> true
            else -> false
        }
    }

    /**
     * This class only ever publishes UNAUTHENTICATED and AUTHENTICATED.
     */
    enum class AuthState {
        UNAUTHENTICATED,
        AUTHENTICATED,
        INVALID_AUTHENTICATION,
        REFRESH_USER
    }

    companion object {
        /**
         * The preferences key under which the token is saved, and from which init restores it.
         */
        private const val USER_TOKEN = "USER_TOKEN"
    }
}
