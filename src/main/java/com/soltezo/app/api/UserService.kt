/*
 * Declares a Retrofit interface for account endpoints: unlinking, linking and verifying email,
 * updating the profile and photo, deleting the account, checking username availability, and
 * reading an email by ekey. Every method is suspend and returns Response, so non-2xx statuses come
 * back as a Response to inspect, while network failures throw. Each call sends a has_pii header,
 * and apiVersion fills the "v{apiVersion}" path segment.
 */
package com.soltezo.app.api

import com.soltezo.app.api.model.request.CheckUsernameRequest
import com.soltezo.app.api.model.request.EmailVerificationRequest
import com.soltezo.app.api.model.request.LinkEmailRequest
import com.soltezo.app.api.model.request.UnlinkEmailRequest
import com.soltezo.app.api.model.request.UpdateUserRequest
import com.soltezo.app.api.model.response.EmailResponse
import com.soltezo.app.api.model.response.UsernameResponse

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * User service interface
 */
interface UserService {

    /**
     * Returns Response<Unit>, so callers can check only the status code.
     */
    @POST("v{apiVersion}/mobile/unlink")
    suspend fun unlinkEmail(
        @Header("has_pii") hasPii: Boolean,
        @Body request: UnlinkEmailRequest,
        @Path("apiVersion") apiVersion: String
    ): Response<Unit>

    /**
     * Sends no body, so the account to delete has to be identified by the request's headers.
     */
    @DELETE("v{apiVersion}/customers/account")
    suspend fun deleteAccount(
        @Header("has_pii") hasPii: Boolean,
        @Path("apiVersion") apiVersion: String
    ): Response<Unit>

    @POST("v{apiVersion}/mobile/customer")
    suspend fun updateCustomer(
        @Header("has_pii") hasPii: Boolean,
        @Body userRequest: UpdateUserRequest,
        @Path("apiVersion") apiVersion: String
    ): Response<Unit>

    /**
     * Takes a raw RequestBody, so the caller chooses the content type and encoding of the photo
     * upload.
     */
    @POST("v{apiVersion}/mobile/customers/profile-photo")
    suspend fun updateProfilePhoto(
        @Header("has_pii") hasPii: Boolean,
        @Body body: RequestBody,
        @Path("apiVersion") apiVersion: String
    ): Response<Unit>

    /**
     * apiVersion is an Int here and in verifyEmail but a String elsewhere. Retrofit converts it
     * with toString, so 2 gives "v2/mobile/customers/email".
     */
    @POST("v{apiVersion}/mobile/customers/email")
    suspend fun linkEmail(
        @Header("has_pii") hasPii: Boolean,
        @Body request: LinkEmailRequest,
        @Path("apiVersion") apiVersion: Int
    ): Response<Unit>

    @POST("v{apiVersion}/mobile/customers/email/verify")
    suspend fun verifyEmail(
        @Header("has_pii") hasPii: Boolean,
        @Body emailVerificationRequest: EmailVerificationRequest,
        @Path("apiVersion") apiVersion: Int
    ): Response<Unit>

    /**
     * Adds a No-Authentication header next to has_pii and returns a parsed UsernameResponse body.
     */
    @POST("v{apiVersion}/mobile/check_username")
    suspend fun isUsernameAvailable(
        @Header("has_pii") hasPii: Boolean,
        @Header("No-Authentication") noAuth: Boolean,
        @Body checkUsernameRequest: CheckUsernameRequest,
        @Path("apiVersion") apiVersion: String
    ): Response<UsernameResponse>

    /**
     * The leading slash makes Retrofit resolve this path from the base URL's host root, dropping
     * any base path, unlike the relative paths above. ekey is URL-encoded into the path.
     */
    @GET("/v{apiVersion}/custom-onboarding/email/{ekey}")
    suspend fun getEmailFromEkey(
        @Header("has_pii") hasPii: Boolean,
        @Path("apiVersion") apiVersion: String,
        @Path("ekey") eKey: String,
    ): Response<EmailResponse>
}
