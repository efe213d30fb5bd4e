/*
 * Calls the registration and token endpoints and turns each outcome into a Boolean. It mirrors the
 * results into the shared ActiveChatSession fields and, for registration, into two persisted
 * Boolean stores. The public overrides only delegate to private wrappers. These rethrow coroutine
 * cancellation and log any other failure. A successful registration marks the app registered and
 * not archived. A 404 marks it both registered and archived but still returns false. A successful
 * token fetch stores the token, the current wall-clock time in milliseconds and the lifetime value
 * together.
 */
package com.syvinor.shake.internal

import com.syvinor.shake.internal.domain.models.AppRegister
import com.syvinor.shake.internal.utils.Logger2.logDebug
import com.syvinor.shake.internal.utils.Logger2.logDebugWithError
import com.syvinor.shake.internal.utils.Logger2.logError
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

internal class AppAuthRepositoryImpl(
    private val authApi: AuthApi,
    private val shakeApi: ShakeApi,
    private val registeredStorage: ArchivedStore<Boolean>,
    private val archivedStorage: ArchivedStore<Boolean>
) : AppAuthRepository {

    override suspend fun registerApp(register: AppRegister) = registerAppSafe(register)

    override suspend fun fetchAccessToken(clientId: String, clientSecret: String) =
        fetchAccessTokenSafe(clientId, clientSecret)

    // Any thrown exception but cancellation is logged and reported as an unsuccessful call
    private suspend fun registerAppSafe(register: AppRegister): Boolean {
        try {
            val response = shakeApi.registerApp(register)
            if (response.isSuccessful) {
                logDebug("Registered app successfully")
                ActiveChatSession.archived = false
                ActiveChatSession.registered = true
                // The session fields and the stores get the same values, so in-memory and
                // persisted state agree after a success.
                archivedStorage.set(false)
                registeredStorage.set(true)
                return true
            }
            logDebugWithError("Registering app failed", HttpException(response))
            // A 404 is the only failure code that changes state: both flags become true, yet the
            // method still falls through to return false.
            if (response.code() == 404) {
                ActiveChatSession.archived = true
                ActiveChatSession.registered = true
                archivedStorage.set(true)
                registeredStorage.set(true)
            }
        } catch (exception: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being swallowed by the
            // generic catch below.
            throw exception
        } catch (exception: Exception) {
            logError("Registering app failed", exception)
        }
        return false
    }

    // Any thrown exception but cancellation is logged and reported as an unsuccessful call
    private suspend fun fetchAccessTokenSafe(clientId: String, clientSecret: String): Boolean {
        try {
            val response = authApi.getAccessToken("client_credentials", clientId, clientSecret)
            if (response.isSuccessful) {
                val accessToken = response.body()?.accessToken
                // A missing body or expiresIn falls back to 60. A successful response with no body
                // therefore stores a null token with expiresIn 60.
                val expiresInSeconds = response.body()?.expiresIn ?: 60
                val currentTimeMillis = System.currentTimeMillis()
                ActiveChatSession.accessToken = accessToken
                ActiveChatSession.tokenTime = currentTimeMillis
                ActiveChatSession.expiresIn = expiresInSeconds
                return true
            }
            when (response.code()) {
                // A 401 gets a message about the credentials, and any other status gets a generic
                // one. Both paths return false.
                401 -> logError(
                    "Wrong client id or client secret. To find the correct values visit http://app.bugreports.example",
                    HttpException(response)
                )
                else -> logError("Fetching access token failed", HttpException(response))
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            logError("Fetching access token failed", exception)
        }
        return false
    }

}
