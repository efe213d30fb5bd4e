/*
 * Declares the Retrofit service for authentication and account calls: email login and signup,
 * logout, token exchange and refresh, email verification, resending codes, password reset, user
 * info, and Yahoo, Google and Microsoft sign-in. Every call is a suspend function that sends a
 * has_pii header and fills the v{apiVersion} path segment from its apiVersion argument. Because
 * each returns a Retrofit Response, an HTTP error status comes back as an unsuccessful Response
 * that callers must check, while network failures still throw.
 */
package com.soltezo.app.api

import com.soltezo.app.api.model.User
import com.soltezo.app.api.model.request.CreateCustomerRequest
import com.soltezo.app.api.model.request.EmailVerificationRequest
import com.soltezo.app.api.model.request.ExchangeTokenRequest
import com.soltezo.app.api.model.request.ForgotPasswordRequest
import com.soltezo.app.api.model.request.LinkMicrosoftRequest
import com.soltezo.app.api.model.request.LoginUserRequest
import com.soltezo.app.api.model.request.RefreshTokenRequest
import com.soltezo.app.api.model.request.ResendEmailVerificationRequest
import com.soltezo.app.api.model.request.SigninRequest
import com.soltezo.app.api.model.response.SessionTokenResponse
import com.soltezo.app.api.model.response.YahooUrlResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface AuthService {

    /**
     * Here apiVersion is a String, but several other calls take an Int; Retrofit writes either
     * form into the path as text, so a value of 2 yields auth/v2/email/login.
     */
    @POST("auth/v{apiVersion}/email/login")
    suspend fun loginWithEmail(
        @Header("has_pii") hasPii: Boolean,
        @Body loginUserRequest: LoginUserRequest,
        @Path("apiVersion") apiVersion: String
    ): Response<SessionTokenResponse>

    @POST("v{apiVersion}/mobile/customers/resend")
    suspend fun resendCode(
        @Header("has_pii") hasPii: Boolean,
        @Body resendEmailVerificationRequest: ResendEmailVerificationRequest,
        @Path("apiVersion") apiVersion: Int,
    ): Response<Unit>

    /**
     * The access token goes into the Authorization header exactly as passed, so any scheme prefix
     * must already be part of the string.
     */
    @POST("auth/v{apiVersion}/logout")
    suspend fun logout(
        @Header("has_pii") hasPii: Boolean,
        @Header("Authorization") accessToken: String,
        @Path("apiVersion") apiVersion: Int
    ): Response<Unit>

    /**
     * Exchange, refresh and email verification all answer with a SessionTokenResponse, the same
     * type that login returns.
     */
    @POST("auth/v{apiVersion}/token/exchange")
    suspend fun exchangeToken(
        @Header("has_pii") hasPii: Boolean,
        @Body tokenRequest: ExchangeTokenRequest,
        @Path("apiVersion") apiVersion: Int
    ): Response<SessionTokenResponse>

    @POST("auth/v{apiVersion}/token/refresh")
    suspend fun refreshToken(
        @Header("has_pii") hasPii: Boolean,
        @Body tokenRequest: RefreshTokenRequest,
        @Path("apiVersion") apiVersion: Int
    ): Response<SessionTokenResponse>

    @POST("auth/v{apiVersion}/email/verify")
    suspend fun verifyPrimaryEmail(
        @Header("has_pii") hasPii: Boolean,
        @Body emailVerificationRequest: EmailVerificationRequest,
        @Path("apiVersion") apiVersion: Int
    ): Response<SessionTokenResponse>

    /**
     * This path lacks the auth/ prefix used by the token endpoints and sits under
     * mobile/customers.
     */
    @POST("v{apiVersion}/mobile/customers/forgot-password")
    suspend fun forgotPassword(
        @Header("has_pii") hasPii: Boolean,
        @Body forgotPasswordRequest: ForgotPasswordRequest,
        @Path("apiVersion") apiVersion: String
    ): Response<Unit>


    /**
     * Both token headers are nullable, and Retrofit leaves out a header whose value is null, so a
     * caller holding only one kind of token sends only that header.
     */
    @GET("v{apiVersion}/customers/info")
    suspend fun getUserInfo(
        @Header("token") legacyToken: String?,
        @Header("Authorization") accessToken: String?,
        @Header("has_pii") hasPii: Boolean,
        @Path("apiVersion") apiVersion: String
    ): Response<User>


    @GET("v{apiVersion}/auth/yahoo/sign_in_and_link")
    suspend fun startYahooSSO(
        @Header("has_pii") hasPii: Boolean,
        @Header("token") legacyToken: String?,
        @Header("Authorization") accessToken: String?,
        @Path("apiVersion") apiVersion: String,
    ): Response<YahooUrlResponse>

    /**
     * The request body comes first in the parameter list; Retrofit binds by annotation, so the
     * order does not change the request.
     */
    @POST("auth/v{apiVersion}/google/android_signin")
    suspend fun googleSignIn(
        @Body signInRequest: SigninRequest,
        @Header("has_pii") hasPii: Boolean,
        @Header("token") legacyToken: String?,
        @Header("Authorization") accessToken: String?,
        @Path("apiVersion") apiVersion: String,
    ): Response<SessionTokenResponse>

    @POST("auth/v{apiVersion}/microsoft/android_signin")
    suspend fun microsoftSignIn(
        @Body linkMicrosoftRequest: LinkMicrosoftRequest,
        @Header("has_pii") hasPii: Boolean,
        @Header("token") legacyToken: String?,
        @Header("Authorization") accessToken: String?,
        @Path("apiVersion") apiVersion: String,
    ): Response<SessionTokenResponse>

    /**
     * Signup returns Unit, so a successful call yields no session tokens; anything in the response
     * body is discarded.
     */
    @POST("v{apiVersion}/mobile/customers")
    suspend fun signupWithEmail(
        @Header("has_pii") hasPii: Boolean,
        @Header("token") legacyToken: String?,
        @Header("Authorization") accessToken: String?,
        @Body customerRequest: CreateCustomerRequest,
        @Path("apiVersion") apiVersion: Int
    ): Response<Unit>
}
