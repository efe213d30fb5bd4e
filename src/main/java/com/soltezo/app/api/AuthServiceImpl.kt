package com.soltezo.app.api

import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.model.request.CreateCustomerRequest
import com.soltezo.app.api.model.request.EmailVerificationRequest
import com.soltezo.app.api.model.request.ExchangeTokenRequest
import com.soltezo.app.api.model.request.ForgotPasswordRequest
import com.soltezo.app.api.model.request.LoginUserRequest
import com.soltezo.app.api.model.request.LinkMicrosoftRequest
import com.soltezo.app.api.model.request.RefreshTokenRequest
import com.soltezo.app.api.model.request.ResendEmailVerificationRequest
import com.soltezo.app.api.model.request.SigninRequest
import com.soltezo.app.api.util.Connectivity
import com.soltezo.app.api.util.safeApiCall
import retrofit2.Response
import javax.inject.Inject

class AuthServiceImpl @Inject constructor(
    // Lazy: the authed HTTP client's token authenticator needs the session manager, which needs this class.
    private val lazyAuthService: dagger.Lazy<AuthService>,
    val connectivity: Connectivity,
    val dispatchers: CoroutineDispatchProvider,
    val errorManager: ErrorManager,
) {
    val authService: AuthService get() = lazyAuthService.get()

    suspend fun exchangeToken(legacyToken: String) = makeApiCall {
        authService.exchangeToken(hasPii = false, tokenRequest = ExchangeTokenRequest(legacyToken), apiVersion = 1)
    }

    suspend fun refreshToken(token: String) = makeApiCall {
        authService.refreshToken(hasPii = false, tokenRequest = RefreshTokenRequest(token), apiVersion = 1)
    }

    suspend fun getUserInfo(legacyToken: String?, accessToken: String?) = makeApiCall {
        authService.getUserInfo(legacyToken, accessToken, hasPii = true, apiVersion = "1")
    }

    suspend fun logout(accessToken: String) = makeApiCall {
        authService.logout(hasPii = false, accessToken = accessToken, apiVersion = 1)
    }

    suspend fun signupWithEmail(
        legacyToken: String?,
        accessToken: String?,
        name: String,
        email: String,
        password: String,
        confirmPassword: String,
    ) = makeApiCall {
        authService.signupWithEmail(true, legacyToken, accessToken, CreateCustomerRequest(email, password, name, null), 1)
    }

    suspend fun loginWithEmail(email: String, password: String) = makeApiCall {
        authService.loginWithEmail(true, LoginUserRequest(email, password), "2")
    }

    suspend fun verifyPrimaryEmail(code: String, email: String) = makeApiCall {
        authService.verifyPrimaryEmail(true, EmailVerificationRequest(code, email), 1)
    }

    suspend fun resendCode(email: String) = makeApiCall {
        authService.resendCode(hasPii = true, resendEmailVerificationRequest = ResendEmailVerificationRequest(email), apiVersion = 1)
    }

    suspend fun forgotPassword(email: String) = makeApiCall {
        authService.forgotPassword(hasPii = true, forgotPasswordRequest = ForgotPasswordRequest(email), apiVersion = "1")
    }

    suspend fun googleSignIn(idToken: String, legacyToken: String?, accessToken: String?) = makeApiCall {
        authService.googleSignIn(SigninRequest(idToken), true, legacyToken, accessToken, "1")
    }

    suspend fun microsoftSignIn(idToken: String, legacyToken: String?, accessToken: String?) = makeApiCall {
        authService.microsoftSignIn(LinkMicrosoftRequest(idToken), true, legacyToken, accessToken, "1")
    }

    suspend fun startYahooSSO(legacyToken: String?, accessToken: String?) = makeApiCall {
        authService.startYahooSSO(true, legacyToken, accessToken, "1")
    }

    private suspend fun <T : Any> makeApiCall(apiCall: suspend () -> Response<T>) =
        safeApiCall(errorManager, connectivity, dispatchers.io, apiCall = apiCall)
}
