/*
 * Wraps CoreService calls that look up the mail provider for an email domain and link mailboxes
 * through Gmail, Microsoft and Yahoo flows. Each call goes through safeApiCall with the shared
 * error manager, connectivity object and io dispatcher. The methods keep no state between calls
 * and need no set order.
 */
package com.soltezo.app.core.repositories

import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.model.request.LinkMicrosoftRequest
import com.soltezo.app.api.util.Connectivity
import com.soltezo.app.api.util.safeApiCall
import com.soltezo.app.core.repositories.api.CoreService
import com.soltezo.app.core.repositories.model.EmailConnectionRequest
import com.soltezo.app.core.repositories.model.EnableRouteBotRequest
import com.soltezo.app.core.repositories.model.ProviderResponse
import javax.inject.Inject

/**
 * Passed as the API version by every call except getProviderConnectionInfo.
 */
private const val API_VERSION = "1"

class ConnectEmailRepository @Inject constructor(
    val coreService: CoreService,
    val connectivity: Connectivity,
    val dispatchers: CoroutineDispatchProvider,
    val errorManager: ErrorManager
) {
    /**
     * This is the only method with a declared return type; the others take theirs from
     * safeApiCall.
     */
    suspend fun getProvider(emailAddressDomain: String): DataResult<ProviderResponse> = safeApiCall(errorManager, connectivity, dispatchers.io) {
        coreService.getProvider(
            hasPii = true,
            apiVersion = API_VERSION,
            emailAddressDomain = emailAddressDomain
        )
    }

    suspend fun connectEmail(
        emailId: String,
        emailConnectionRequest: EmailConnectionRequest
    ) = safeApiCall(errorManager, connectivity, dispatchers.io) {
        coreService.connectEmail(
            true,
            API_VERSION,
            emailId,
            emailConnectionRequest
        )
    }

    suspend fun enableGmailRouteBot(authCode: String) = safeApiCall(errorManager, connectivity, dispatchers.io) {
        // The argument order differs from connectEmail: the request comes before API_VERSION, and
        // the auth code is wrapped in EnableRouteBotRequest.
        coreService.enableGmailRouteBot(
            true,
            EnableRouteBotRequest(authCode),
            API_VERSION
        )
    }

    suspend fun getProviderConnectionInfo() = safeApiCall(errorManager, connectivity, dispatchers.io) {
        // Passes false and no API_VERSION, unlike the other calls, which pass true first.
        coreService.getProviderConnectionInfo(false)
    }

    suspend fun linkMicrosoftEmail(idToken: String) = safeApiCall(errorManager, connectivity, dispatchers.io) {
        coreService.linkMicrosoftEmail(true, LinkMicrosoftRequest(id_token = idToken), API_VERSION)
    }

    /**
     * Takes no input and sends only true and API_VERSION.
     */
    suspend fun startLinkYahooEmail() = safeApiCall(errorManager, connectivity, dispatchers.io) {
        coreService.startLinkYahooEmail(true, API_VERSION)
    }
}
