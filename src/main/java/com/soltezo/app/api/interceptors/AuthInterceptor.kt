/*
 * Adds authentication headers to outgoing OkHttp requests. Each call first blocks its thread,
 * polling every 50 ms on the IO dispatcher until the session manager stops loading, so tokens are
 * read only after loading ends. Unless the request carries a non-empty No-Authentication header,
 * it then attaches the legacy token and a Bearer access token, each only when non-empty.
 */
package com.soltezo.app.api.interceptors

import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.SessionManager
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import javax.inject.Inject

class AuthInterceptor @Inject constructor(
  private val sessionManager: SessionManager,
  private val dispatchers: CoroutineDispatchProvider
) : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    // Block until the session manager has finished loading its tokens
    runBlocking(dispatchers.io) {
      while (sessionManager.isLoading()) {
        try {
          delay(50.milliseconds)
        } catch (e: InterruptedException) {
        }
      }
    }

    var request: Request = chain.request()

    val noAuth = request.header("No-Authentication")
    if (noAuth.isNullOrEmpty()) {
      var builder = chain.request().newBuilder()

      if (sessionManager.legacyToken.isNotEmpty()) {
        builder = builder.addHeader("token", sessionManager.legacyToken)
      }

      if (sessionManager.accessToken.isNotEmpty()) {
        builder =
          builder.addHeader("Authorization", "Bearer ${sessionManager.accessToken}")
      }

      request = builder.build()
    }

    // Requests marked No-Authentication go on unchanged, with that header still on them.
    return chain.proceed(request)
  }
}
