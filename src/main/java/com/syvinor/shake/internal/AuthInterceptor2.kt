package com.syvinor.shake.internal

import java.io.IOException

import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Adds the chat session bearer token to each request and retries once after a 401.
 */
internal class AuthInterceptor2(
    private val sessionRefresher: AppAuthRepository?,
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(addAuthHeader(chain))

        // On 401, close the rejected response, fetch a new access token and wait for it, and resend
        // with the token read again; the retried response is returned even if it fails.
        if (!response.isSuccessful && response.code == 401) {
            response.close()
            runBlocking { sessionRefresher?.fetchAccessToken(ActiveChatSession.getClientId(), ActiveChatSession.getClientSecret()) }
            return chain.proceed(addAuthHeader(chain))
        }

        return response
    }

    private fun addAuthHeader(chain: Interceptor.Chain): Request {
        return chain.request().newBuilder()
            .addHeader(
                "Authorization",
                ActiveChatSession.authToken(),
            )
            .build()
    }

}
