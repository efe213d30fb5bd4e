package com.soltezo.app.feature.email.connection

import android.accounts.AccountManager
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.BadParcelableException
import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.soltezo.app.analytics.events.EventProvider
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.data.RouteError
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.model.EmailProvider
import com.soltezo.app.api.model.response.RouteAppError
import com.soltezo.app.api.repository.AuthRepository
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.api.util.Connectivity
import com.soltezo.app.core.extensions.noConnectionDialog
import com.soltezo.app.core.repositories.ConnectEmailRepository
import com.soltezo.app.core.utils.DevOptions
import com.soltezo.app.core.utils.LoadingIndicator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import javax.inject.Inject

class GmailConnectionUseCase @Inject constructor(
    val dispatchers: CoroutineDispatchProvider,
    val applicationScope: CoroutineScope,
    val loadingIndicator: LoadingIndicator,
    val eventManager: EventManager,
    val errorManager: ErrorManager,
    val sessionManager: SessionManager,
    val connectivity: Connectivity,
    val authRepository: AuthRepository,
    val connectEmailRepository: ConnectEmailRepository,
    val devOptions: DevOptions,
) {

    /**
     * This method handles the result of Gmail account access request
     * to let us get the Gmail email that the user wants to connect
     * @param owner The fragment that is the lifecycle owner for this request
     * @param result The result of the Gmail connection request (should be an OK result and contain the email as intent data)
     * @param onChooseSuccess this lambda is called on success. It receives an [Intent] object that can be used to launch
     * a new activity in order to request the user to grant the Gmail and Profile permissions to our app
     * @param onError this lambda is called when the result is not okay (typically when the user declines the permission)
     */
    fun handleChooseGmailResult(
        owner: Fragment,
        result: ActivityResult?,
        onChooseSuccess: (Intent) -> Unit,
        onError: (Boolean, String?) -> Unit,
    ) {
        if (result != null && result.resultCode == RESULT_OK) {
            // If the OK result carries no account name, neither onChooseSuccess nor onError is
            // called.
            result.data?.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)?.let { account ->
                onChooseSuccess(getGooglePermissionIntent(account, false, true))
            }
        } else {
            // Any non-OK or null result is reported as not cancelled, with the fixed code "10000".
            handleResultNotOkay(owner, false, "10000", onError)
        }
    }

    /**
     * After the user has chosen an account to connect, we need to ask for permissions to read the email and profile.
     * We use Google API here to request permissions
     *
     */
    fun getGooglePermissionIntent(
        accountName: String?,
        requestIdToken: Boolean,
        connectGmail: Boolean,
    ): Intent {
        // Passing true forces a server auth code that can be exchanged for a refresh token.
        val builder = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestServerAuthCode(SERVER_CLIENT_ID, true)
            .requestEmail()
        if (connectGmail) {
            // The read-only Gmail scope is requested only when connecting mail. Otherwise only
            // email and basic profile are asked for.
            builder.requestScopes(Scope("https://www.googleapis.com/auth/gmail.readonly"))
        }
        // A null or blank name is not set, so the sign-in flow lets the user pick the account.
        if (accountName != null && accountName.isNotBlank()) {
            builder.setAccountName(accountName)
        }
        if (requestIdToken) {
            builder.requestIdToken(SERVER_CLIENT_ID)
        }
        val client = GoogleSignIn.getClient(authRepository.appContext, builder.build())
        return client.signInIntent
    }

    /**
     * Sends the server auth code to our backend to enable the Gmail route bot
     *
     */
    fun handleGoogleOAuthResult(
        result: GoogleSignInResult,
        successSource: String,
        onSuccess: (authAccountName: String?) -> Unit,
        onConnectionError: (RouteError) -> Unit,
    ) = with(result) {
        loadingIndicator.show()
        val authAccountName = signInAccount?.email
        // With no server auth code, nothing is sent and onConnectionError receives
        // GOOGLE_API_ERROR.
        signInAccount?.serverAuthCode?.let { authCode ->
            applicationScope.launch(dispatchers.io) {
                // This dev option skips the backend call but still tracks the event and refreshes
                // the user.
                if (devOptions.simulateEmailVerification) {
                    handleConnectionStartedSuccessfully(successSource, authAccountName, onSuccess)
                } else {
                    if (connectEmailRepository.enableGmailRouteBot(authCode) is DataResult.Success) {
                        handleConnectionStartedSuccessfully(successSource, authAccountName, onSuccess)
                    } else {
                        onConnectionError(errorManager.makeAppError(RouteAppError.GOOGLE_API_ERROR))
                        loadingIndicator.hide()
                    }
                }
            }
        } ?: run {
            onConnectionError(errorManager.makeAppError(RouteAppError.GOOGLE_API_ERROR))
            loadingIndicator.hide()
        }
    }

    private suspend fun handleConnectionStartedSuccessfully(
        successSource: String,
        authAccountName: String?,
        onSuccess: (authAccountName: String?) -> Unit,
    ) {
        eventManager.track(TrackEvent.EmailConnectionRequested(EmailProvider.GMAIL.eventName, successSource))
        // The user is refreshed before the indicator is hidden and onSuccess is called, so
        // onSuccess always sees the refreshed session.
        sessionManager.refreshUser()
        loadingIndicator.hide()
        onSuccess(authAccountName)
    }

    /**
     * This method handles the result of Google OAuth call for GMail connection.
     * @param owner The fragment that is the lifecycle owner for this request
     * @param result The result of the Google OAuth call (should be an OK result and contain a [GoogleSignInResult] object as intent data)
     * @param successSource the source reported with the connection request event
     * @param onSuccess when set, the auth code is sent to our backend and this lambda is called on success
     * @param onGoogleSignInResult this lambda is called with the sign-in result
     * @param onError this lambda is called when the result is not okay (typically when the user declines the permission)
     * @param onConnectionError this lambda is called when the connection with our backend fails
     */
    operator fun invoke(
        owner: Fragment,
        result: ActivityResult?,
        successSource: String,
        onSuccess: ((authAccountName: String?) -> Unit)? = null,
        onGoogleSignInResult: ((GoogleSignInResult?) -> Unit)? = null,
        onError: (Boolean, String?) -> Unit = { _, _ -> },
        onConnectionError: (RouteError) -> Unit = {},
    ) {
        val data = result?.data
        if (result != null && result.resultCode == RESULT_OK && data != null) {
            try {
                val signInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data)
                // This may receive null when the intent holds no sign-in result.
                onGoogleSignInResult?.invoke(signInResult)
                // With no onSuccess, only onGoogleSignInResult is notified and the auth code is
                // never sent to the backend.
                onSuccess?.let {
                    if (signInResult != null) {
                        handleGoogleOAuthResult(signInResult, successSource, it, onConnectionError)
                    } else {
                        onConnectionError(errorManager.makeAppError(RouteAppError.GOOGLE_API_ERROR))
                    }
                }
            } catch (e: BadParcelableException) {
                val error = RouteAppError.GOOGLE_API_PARCELABLE_ERROR
                errorManager.makeAppError(error)
                handleResultNotOkay(owner, false, error.code, onError)
            }
        } else {
            val googleSignInStatus: Status? =
                result?.data?.extras?.get("googleSignInStatus") as? Status
            val statusCode = googleSignInStatus?.statusCode
            // 12501: the user cancelled the sign-in
            handleResultNotOkay(
                owner,
                statusCode == 12501,
                statusCode.toString(),
                onError,
            )
        }
    }

    fun handleResultNotOkay(
        owner: Fragment,
        userCancelled: Boolean,
        errorCode: String?,
        onError: (Boolean, String?) -> Unit,
    ) {
        // A user cancellation skips failure tracking and the no-connection dialog. onError is
        // always called either way.
        if (!userCancelled) {
            // A null code is tracked as an empty string.
            eventManager.track(TrackEvent.OAuthConnectEmailFailed(EventProvider.GOOGLE, errorCode ?: ""))
            if (!connectivity.isConnected()) {
                owner.noConnectionDialog(eventManager) {}
            }
        }
        onError(userCancelled, errorCode)
    }

    fun getGoogleChooseAccountIntent(): Intent {
        // Only accounts of type "com.google" are offered, with no preselected account.
        return AccountManager.newChooseAccountIntent(
            null,
            null,
            arrayOf("com.google"),
            null,
            null,
            null,
            null,
        )
    }

    companion object {
        private const val SERVER_CLIENT_ID = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"
    }
}
