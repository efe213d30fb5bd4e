/*
 * Drives the Yahoo email-connection OAuth flow through AppAuth. getYahooUrl asks the backend for a
 * start URL, either the SSO path or the email-link path. getYahooOAuthIntent turns that URL's
 * query parameters into an AppAuth authorization intent. invoke then handles the ActivityResult
 * that comes back. On success it parses session tokens from the result's data URI and tracks a
 * connection event; otherwise it decides whether the flow was blocked, formats any AppAuth error
 * and reports it.
 */
package com.soltezo.app.feature.email.connection

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.core.net.toUri
import com.soltezo.app.analytics.events.EventProvider
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.data.RouteError
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.model.EmailProvider
import com.soltezo.app.api.model.response.RouteAppError
import com.soltezo.app.api.model.response.SessionTokenResponse
import com.soltezo.app.api.repository.AuthRepository
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.api.util.Connectivity
import com.soltezo.app.core.base.BaseRouteFragment
import com.soltezo.app.core.extensions.noConnectionDialog
import com.soltezo.app.core.repositories.ConnectEmailRepository
import com.soltezo.app.extensions.isoToDate
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.browser.AnyBrowserMatcher
import net.openid.appauth.browser.BrowserDenyList
import net.openid.appauth.browser.Browsers.SBrowser
import net.openid.appauth.browser.DelimitedVersion
import net.openid.appauth.browser.VersionRange
import net.openid.appauth.browser.VersionedBrowserMatcher
import net.openid.appauth.connectivity.DefaultConnectionBuilder
import javax.inject.Inject

class YahooConnectionUseCase @Inject constructor(
  private val eventManager: EventManager,
  private val errorManager: ErrorManager,
  private val connectivity: Connectivity,
  private val authRepository: AuthRepository,
  private val connectEmailRepository: ConnectEmailRepository
) {
  /**
   * Set on the first getYahooOAuthIntent call and reused afterwards; reading it before that call
   * throws UninitializedPropertyAccessException.
   */
  lateinit var authService: AuthorizationService
  /**
   * Kept as an unbuilt builder and built when authService is created. The second setBrowserMatcher
   * replaces the first, so the matcher in effect is the deny list that excludes Samsung Browser
   * custom tabs up to version 5.3.
   */
  private val appAuthConfig = AppAuthConfiguration.Builder()
    .setBrowserMatcher(AnyBrowserMatcher.INSTANCE)
    .setConnectionBuilder(DefaultConnectionBuilder.INSTANCE)
    .setBrowserMatcher(
      BrowserDenyList(
        VersionedBrowserMatcher(
          SBrowser.PACKAGE_NAME,
          SBrowser.SIGNATURE_SET,
          true /* customTab */,
          VersionRange.atMost(DelimitedVersion.parse("5.3"))
        )
      )
    )


 // Yahoo Service Configuration to provide urls during sign in.
  private val serviceConfiguration by lazy {
    // Built on first use, when getYahooOAuthIntent creates the AuthorizationRequest.Builder.
    AuthorizationServiceConfiguration(
      "https://api.login.yahoo.com/oauth2/request_auth".toUri(),
      "https://api.login.yahoo.com/oauth2/get_token".toUri()
    )
  }

  operator fun invoke(
    owner: BaseRouteFragment,
    result: ActivityResult?,
    successSource: String,
    onSuccess: (() -> Unit)? = null,
    onTokenResponse: ((SessionTokenResponse) -> Unit)? = null,
    onYahooError: (blockedFlow: Boolean, error: String?) -> Unit = { _, _ -> },
    onRouteAuthError: ((RouteError) -> Unit) = {}
  ) {
    // On a successful result, parse the returned session tokens; otherwise report why the flow ended.
    if (result?.resultCode == Activity.RESULT_OK) {
      // Tokens are parsed only when the caller passes onTokenResponse. onSuccess below runs
      // whether or not parsing produced a response.
      onTokenResponse?.let { onToken ->
        val data = result?.data?.data
        // Only reported when the result intent carries no data URI.
        val error = Exception("Required response values missing")
        val tokenResponse = if (data == null) {
          onRouteAuthError(errorManager.makeAppError(RouteAppError.YAHOO_SSO_ERROR, exception = error))
          null
        } else {
          val accessToken = data.getQueryParameter("accessToken")
          val refreshToken = data.getQueryParameter("refreshToken")
          val expiresInStr = data.getQueryParameter("expiresIn")
          val issuedAtStr = data.getQueryParameter("issuedAt")
          val isNewCustomerStr = data.getQueryParameter("isNewCustomer")
          // All five values must be non-blank. For example, isNewCustomer="" makes the response
          // fail here with a route error.
          if (accessToken.isNullOrBlank() || refreshToken.isNullOrBlank() || expiresInStr.isNullOrBlank() || issuedAtStr.isNullOrBlank() || isNewCustomerStr.isNullOrBlank()) {
            onRouteAuthError(errorManager.makeAppError(RouteAppError.YAHOO_SSO_ERROR, exception = Exception("Some required response values are empty or missing")))
            null
          } else {
            try {
              // A value such as "3600s" makes toInt throw NumberFormatException, which the catch
              // below turns into a route error.
              val expiresIn = expiresInStr.toInt()

              // Yields true only for "true", ignoring case; any other text gives false without
              // throwing.
              val isNewCustomer = isNewCustomerStr.toBoolean()

              // The X pattern accepts offsets such as "Z" or "+01". If isoToDate returns null, no
              // token response is built and no error callback is raised.
              issuedAtStr.isoToDate("yyyy-MM-dd'T'HH:mm:ssX")?.let { issuedAt ->
                SessionTokenResponse(
                  accessToken = accessToken,
                  refreshToken = refreshToken,
                  expiresIn = expiresIn,
                  issuedAt = issuedAt,
                  isNewCustomer = isNewCustomer
                )
              }
            } catch (exception: Exception) {
              onRouteAuthError(errorManager.makeAppError(RouteAppError.YAHOO_SSO_ERROR, exception = exception))
              null
            }
          }
        }
        // onToken is called only with a fully built response.
        tokenResponse?.let(onToken)
      }
      // The connection-requested event is tracked before the caller's onSuccess runs.
      onSuccess?.let {
        eventManager.track(
          event = TrackEvent.EmailConnectionRequested(EmailProvider.YAHOO.eventName, successSource)
        )
        it()
      }
    } else {
      // fromIntent may throw when the intent lacks an encoded exception, so any failure is treated
      // as having no AuthorizationException.
      val exception = try {
        result?.data?.let { AuthorizationException.fromIntent(it) }
      } catch (e: Exception) {
        null
      }
      // A cancelled result or a user-cancelled auth flow counts as a blocked flow.
      val blockedFlow =
        result?.resultCode == Activity.RESULT_CANCELED || exception == AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW
      // Formats as "code: error; description", dropping whatever parts are null. Code 1 with error
      // "access_denied" and description "denied" gives "1: access_denied; denied", and code 1
      // alone gives "1". With no exception the string is "".
      val errorString = try {
        exception?.let { auth ->
          buildString {
            append(auth.code.toString())
            auth.error.run {
              if (this != null || auth.errorDescription != null) append(": ")
              if (this != null) {
                append(this)
                if (auth.errorDescription != null) append("; ")
              }
              if (auth.errorDescription != null) append(auth.errorDescription)
            }
          }
        } ?: ""
      } catch (t: Exception) {
        ""
      }

      // Blocked flows skip the failure event and the connectivity dialog, but they still reach
      // onYahooError.
      if (!blockedFlow) {
        eventManager.track(TrackEvent.OAuthConnectEmailFailed(EventProvider.YAHOO, errorString))
        if (!connectivity.isConnected()) owner.noConnectionDialog(eventManager) {}
      }

      onYahooError(blockedFlow, errorString)
    }
  }

  // Builds the AppAuth authorization intent from the parameters of the given Yahoo OAuth URL.
  fun getYahooOAuthIntent(context: Context, yahooOAuthUrl: String): Intent {
    // The Context from the first call is the one kept for every later intent.
    if (!::authService.isInitialized) {
      authService = AuthorizationService(context, appAuthConfig.build())
    }

    val uri = Uri.parse(yahooOAuthUrl)
    // client_id, response_type and scope must be present, because a missing one makes its as
    // String cast throw.
    val clientId = uri.getQueryParameter("client_id") as String
    val redirectURI = uri.getQueryParameter("redirect_uri")
    val responseType = uri.getQueryParameter("response_type") as String
    val state = uri.getQueryParameter("state")
    val nonce = uri.getQueryParameter("nonce")
    val scope = uri.getQueryParameter("scope") as String
    // Scopes are split on single spaces, so "openid mail-r" becomes [openid, mail-r].
    val scopes = scope.split(" ")

    with(
      AuthorizationRequest.Builder(
        serviceConfiguration,
        clientId,
        responseType,
        Uri.parse(redirectURI)
      )
    ) {
      setScopes(scopes)
      setNonce(nonce)
      setState(state)
      setPrompt("select_account")
      // A null code verifier makes the request carry no PKCE code challenge.
      setCodeVerifier(null)

      val authRequest = build()
      // The caller launches this intent, and its ActivityResult is later handed to invoke.
      return authService.getAuthorizationRequestIntent(authRequest)
    }

  }

  // Function for SSO and non-SSO
  suspend fun getYahooUrl(useSso: Boolean): String {
    // useSso picks between the email-link start call and the SSO start call, which uses the legacy
    // and access tokens.
    val startYahooResponse = if (!useSso) {
      connectEmailRepository.startLinkYahooEmail()
    } else {
      with(authRepository) {
        authService.startYahooSSO(determineLegacyToken(), determineAccessToken())
      }
    }

    // A non-success result or a blank URL both yield "". This shows an app error, and the caller
    // receives an empty string to check.
    return (if (startYahooResponse is DataResult.Success) startYahooResponse.value.url else "").also {
      if (it.isBlank()) {
        errorManager.makeAppError(
          RouteAppError.YAHOO_SSO_ERROR,
          exception = Exception("Unable to retrieve Yahoo Url at this time")
        ).show(true)
      }
    }
  }
}
