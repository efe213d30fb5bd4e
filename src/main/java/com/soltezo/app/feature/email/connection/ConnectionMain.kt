/*
 * Connects a VOEmailConnectionHelper to the Android activity launches used to connect Gmail and
 * Microsoft mail accounts. The helper emits Google intents on chooseGoogleAccount and
 * requestGooglePermission, and MSAL parameters on startMicrosoftOAuth. Effects started once per
 * composition collect these and launch the matching activity or token request. Activity results
 * and MSAL callbacks go back into helper methods, so the helper decides each next step and this
 * composable only performs the launches that need the UI.
 */
package com.soltezo.app.feature.email.connection

import android.app.Activity
import android.content.ContextWrapper
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.common.api.Status
import com.microsoft.identity.client.AcquireTokenParameters
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.exception.MsalException
import kotlinx.coroutines.flow.collectLatest

@Composable
fun ConnectionMain(connectionHelper: VOEmailConnectionHelper) {
    // Launcher for the account chooser. On success the chosen address is read from the
    // "authAccount" extra. An OK result without that extra calls no helper method.
    val chooseGmail = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.getStringExtra("authAccount")?.let { email ->
                    connectionHelper.handleRoutBotAccountChosen(email)
                }
            } else {
                connectionHelper.handleResultNotOkay("10000", false)
            }
        },
    )

    val gmailPrompt = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            val data = result.data
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                val authResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data)
                connectionHelper.handleGoogleSignInResult(authResult)
            } else {
                // The status code is read from the "googleSignInStatus" extra when it is present.
                // With no data or no extras it stays null, and calling toString on null passes the
                // string "null" to the helper.
                val statusCode =
                    if (data != null && data.extras != null) (data.extras!!["googleSignInStatus"] as? Status)?.statusCode
                    else null
                // 12501: the user cancelled the Google sign-in
                val shouldRetry = statusCode == 12501
                connectionHelper.handleResultNotOkay(statusCode.toString(), shouldRetry)
            }
        },
    )

    /**
     * Checks the Microsoft MSAL status once when the composable enters the composition.
     */
    LaunchedEffect(Unit) {
        connectionHelper.checkMicrosoftMSALStatus()
    }

    // Keyed on Unit, each collector starts once and runs until this composable leaves the
    // composition. Because launch returns at once, collectLatest has no running block to cancel
    // when the next intent arrives.
    LaunchedEffect(Unit) {
        connectionHelper.chooseGoogleAccount.collectLatest { intent ->
            chooseGmail.launch(intent)
        }
    }
    LaunchedEffect(Unit) {
        connectionHelper.requestGooglePermission.collectLatest { intent ->
            gmailPrompt.launch(intent)
        }
    }
    // remember keeps one callback across recompositions, so it captures the connectionHelper from
    // the first composition.
    val callback = remember {
        object : AuthenticationCallback {
            override fun onCancel() {
            }

            override fun onError(exception: MsalException?) {
                connectionHelper.emailConnectionHelper.microsoftAuthOnError(exception)
            }

            override fun onSuccess(authenticationResult: IAuthenticationResult) {
                connectionHelper.microsoftAuthSuccess(authenticationResult)
            }
        }
    }

    // Walks the ContextWrapper chain to the hosting Activity, which MSAL needs in order to start
    // authorization. A chain that holds no Activity throws.
    val activity = LocalContext.current.let {
        var ctx = it
        while (ctx !is Activity) {
            ctx = (ctx as? ContextWrapper)?.baseContext ?: throw IllegalStateException("Did not find activity")
        }
        ctx as Activity
    }
    LaunchedEffect(Unit) {
        connectionHelper.startMicrosoftOAuth.collectLatest { params ->
            val (app, scopes, currentAccountUsername) = params
            app.acquireToken(
                AcquireTokenParameters.Builder()
                    .withScopes(scopes.toList())
                    .withCallback(callback)
                    .withLoginHint(currentAccountUsername)
                    .also { it.startAuthorizationFromActivity(activity) }
                    .build(),
            )
        }
    }

}
