/*
 * Declares the suspend Retrofit endpoints for email-provider lookup, email connection, account
 * linking, route-bot enabling and order tracking. Every call sends a has_pii header, and all but
 * the provider-info call fill an apiVersion path segment. Each returns a Retrofit Response, so a
 * non-2xx status arrives as a value to inspect rather than as an exception.
 */
package com.soltezo.app.core.repositories.api

import com.soltezo.app.api.model.request.LinkMicrosoftRequest
import com.soltezo.app.api.model.response.YahooUrlResponse
import com.soltezo.app.core.repositories.model.EmailConnectionRequest
import com.soltezo.app.core.repositories.model.EnableRouteBotRequest
import com.soltezo.app.core.repositories.model.ProviderConnectionInfoResponse
import com.soltezo.app.core.repositories.model.ProviderResponse
import com.soltezo.app.tracker.repositories.model.ArmorPiercerTrackingResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CoreService {

    @GET("v{apiVersion}/email-connections/providers")
    suspend fun getProvider(
        @Header("has_pii") hasPii: Boolean,
        @Path("apiVersion") apiVersion: String,
        @Query("email_address_domain") emailAddressDomain: String,
    ): Response<ProviderResponse>

    /**
     * The emailAccountID placeholder is bound to the emailId parameter, and Response<Unit> means
     * any response body is ignored.
     */
    @PUT("v{apiVersion}/email-connections/connections/{emailAccountID}")
    suspend fun connectEmail(
        @Header("has_pii") hasPii: Boolean,
        @Path("apiVersion") apiVersion: String,
        @Path("emailAccountID") emailId: String,
        @Body request: EmailConnectionRequest,
    ): Response<Unit>

    /**
     * This path carries no version segment, so it resolves directly against the base URL.
     */
    @GET("app-support/emailproviders.json")
    suspend fun getProviderConnectionInfo(
        @Header("has_pii") hasPii: Boolean,
    ): Response<ProviderConnectionInfoResponse>

    @GET("v{apiVersion}/auth/yahoo/link")
    suspend fun startLinkYahooEmail(
        @Header("has_pii") hasPii: Boolean,
        @Path("apiVersion") apiVersion: String,
    ): Response<YahooUrlResponse>

    /**
     * The version segment follows "auth/" here, unlike the "v{apiVersion}/..." prefix used by the
     * other endpoints.
     */
    @POST("auth/v{apiVersion}/microsoft/android_link")
    suspend fun linkMicrosoftEmail(
        @Header("has_pii") hasPii: Boolean,
        @Body linkMicrosoftRequest: LinkMicrosoftRequest,
        @Path("apiVersion") apiVersion: String,
    ): Response<Unit>

    @POST("v{apiVersion}/mobile/android_route_bot")
    suspend fun enableGmailRouteBot(
        @Header("has_pii") hasPii: Boolean,
        @Body routeBotRequest: EnableRouteBotRequest,
        @Path("apiVersion") apiVersion: String,
    ): Response<Unit>

    /**
     * The page content travels as the raw String request body. isSignedIn is a String query value,
     * which callers in this code set to "1" or "0".
     */
    @POST("v{apiVersion}/orders/{orderId}/track/{shipmentId}")
    suspend fun trackWithArmorPiercer(
        @Header("has_pii") hasPii: Boolean,
        @Path("orderId") orderId: String,
        @Path("shipmentId") shipmentId: String,
        @Body htmlContent: String,
        @Path("apiVersion") apiVersion: String,
        @Query("isSignedIn") isSignedIn: String,
    ): Response<ArmorPiercerTrackingResponse>
}
