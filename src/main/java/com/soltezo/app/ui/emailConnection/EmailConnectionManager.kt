/*
 * Registers two activity-result launchers for Google account flows and offers a static helper for
 * acquiring Microsoft tokens. Callers supply the registry, an error manager and four callbacks.
 * Once the host lifecycle reaches onCreate, the launchers are registered, and each launched
 * activity's result is translated into the matching success or failure callback. The error manager
 * is notified when a sign-in result cannot be unparceled. The Microsoft helper builds token
 * parameters whose callback forwards cancel, error and success to the caller's lambdas, then
 * starts an interactive token request.
 */
package com.soltezo.app.ui.emailConnection

import android.app.Activity
import android.content.Intent
import android.os.BadParcelableException
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.api.Status
import com.microsoft.identity.client.AcquireTokenParameters
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.model.response.RouteAppError

/**
 * Must be added as an observer to a lifecycle before use, since the launchers only exist after
 * onCreate has run.
 */
class EmailConnectionManager constructor(
    private val registry: ActivityResultRegistry,
    private val errorManager: ErrorManager,
    private val chooseGmailOnSuccess: (email: String) -> Unit,
    private val chooseGmailOnFailure: (isCanceled: Boolean, statusCode: String) -> Unit,
    private val gmailPromptOnSuccess: (GoogleSignInResult?) -> Unit,
    private val gmailPromptOnFailure: (isCanceled: Boolean, statusCode: String) -> Unit,
) : DefaultLifecycleObserver {

    /**
     * Both launchers are set in onCreate, so reading either one earlier throws
     * UninitializedPropertyAccessException and any launch call must come after the observer has
     * seen onCreate.
     */
    lateinit var chooseGmailRegisterForActivityResult: ActivityResultLauncher<Intent>
    lateinit var gmailPromptRegisterForActivityResult: ActivityResultLauncher<Intent>

    /**
     * Reported as the status code for every non-OK result from the account chooser, always with
     * isCanceled set to false.
     */
    private val chooseGmailErrorStatusCode = "10000"

    override fun onCreate(owner: LifecycleOwner) {
        chooseGmailRegisterForActivityResult =
            registry.register(
                "chooseGmail${hashCode()}",
                owner,
                ActivityResultContracts.StartActivityForResult(),
            ) {
                if (it?.resultCode == Activity.RESULT_OK) {
                    // An OK result that lacks the authAccount extra calls neither callback.
                    it.data?.getStringExtra("authAccount")?.let(chooseGmailOnSuccess)
                } else {
                    chooseGmailOnFailure(false, chooseGmailErrorStatusCode)
                }
            }

        gmailPromptRegisterForActivityResult =
            registry.register(
                "gmailPrompt${hashCode()}",
                owner,
                ActivityResultContracts.StartActivityForResult()
            ) {
                val data = it?.data
                // A null result counts as not OK and falls through to the failure branch.
                val isOk = it?.resultCode == Activity.RESULT_OK

                if (isOk && data != null) {
                    try {
                        gmailPromptOnSuccess(Auth.GoogleSignInApi.getSignInResultFromIntent(data))
                    } catch (e: BadParcelableException) {
                        val error = RouteAppError.GOOGLE_API_PARCELABLE_ERROR
                        errorManager.makeAppError(error)
                        gmailPromptOnFailure(false, error.code)
                    }
                } else {
                    // 12501 is the Google sign-in status for a user-canceled prompt
                    val status = it?.data?.extras?.get("googleSignInStatus") as? Status
                    // When no Status is attached, isCanceled is false and the code string becomes
                    // "null". A Status of 12501 yields (true, "12501").
                    gmailPromptOnFailure(status?.statusCode == 12501, status?.statusCode.toString())
                }
            }
    }

    companion object {
        /**
         * JvmStatic lets Java callers invoke this as a static method on EmailConnectionManager.
         */
        @JvmStatic
        fun acquireMicrosoftToken(
            activity: FragmentActivity,
            accountPublicClientApplication: IMultipleAccountPublicClientApplication,
            scopes: Array<String>,
            onSuccess: (IAuthenticationResult) -> Unit,
            onError: (Exception) -> Unit,
            onCancel: () -> Unit = {},
            emailAddress: String,
        ) {
            // emailAddress is passed as the login hint, and onCancel defaults to a no-op for
            // callers that ignore cancellation.
            val authRequestParameters =
                AcquireTokenParameters.Builder()
                    .withScopes(scopes.toList())
                    .withCallback(
                        object : AuthenticationCallback {
                            override fun onCancel() {
                                onCancel.invoke()
                            }

                            override fun onError(exception: MsalException) {
                                onError.invoke(exception)
                            }

                            override fun onSuccess(authenticationResult: IAuthenticationResult) {
                                onSuccess.invoke(authenticationResult)
                            }
                        }
                    )
                    .withLoginHint(emailAddress)
                    .apply { startAuthorizationFromActivity(activity) }
                    .build()

            // The request runs asynchronously, and its outcome reaches the caller only through the
            // callback lambdas above.
            accountPublicClientApplication.acquireToken(authRequestParameters)
        }
    }

}
