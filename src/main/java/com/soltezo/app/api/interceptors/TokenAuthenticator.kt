/*
 * Answers OkHttp authentication challenges by refreshing the session's access token. A failed
 * request is considered only if it sent a Bearer Authorization header and its body parses to an
 * invalid_token error. The lock on this authenticator makes concurrent callers go one at a time,
 * and each caller either reuses a token that was already replaced or refreshes it. Returning null
 * tells OkHttp not to retry.
 */
package com.soltezo.app.api.interceptors

import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.model.response.SessionTokenError
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.io.IOException
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(
  private val sessionManager: SessionManager,
  moshiBuilder: Moshi.Builder
) : Authenticator {

  private val adapter =
    moshiBuilder.build().adapter(SessionTokenError::class.java)

  override fun authenticate(route: Route?, response: Response): Request? {
    val authHeader = response.request.header("Authorization")

    if (authHeader?.startsWith("Bearer") == true) {
      // A body that cannot be read or parsed becomes null, so the request is not retried and the
      // session is kept.
      val body = try {
        val responseBody = response.body?.byteStream()?.bufferedReader()
          ?.readText() ?: ""
        adapter.fromJson(responseBody)
      } catch (e: JsonDataException) {
        null
      } catch (e: IOException) {
        null
      }

      if (body?.error == "invalid_token") {
        // The token is taken from the failed request. If it differs once inside, a thread that
        // waited reuses the refreshed token instead of refreshing again.
        val startingToken = authHeader.removePrefix("Bearer").trim()
        synchronized(this) {
          // Another request already refreshed the token
          if (startingToken != sessionManager.accessToken) {
            return response.request
              .newBuilder()
              .header("Authorization", "Bearer ${sessionManager.accessToken}")
              .build()
          }

          val success = sessionManager.refreshAccessToken()

          // A refresh that reports success but leaves the token unchanged is treated as a failure.
          if (success && startingToken != sessionManager.accessToken) {
            return response.request
              .newBuilder()
              .header("Authorization", "Bearer ${sessionManager.accessToken}")
              .build()
          }
        }

        // Reached only after a failed refresh and outside the lock; the null below then ends
        // retrying.
        sessionManager.destroySession(true)
      }
    }

    return null
  }
}
