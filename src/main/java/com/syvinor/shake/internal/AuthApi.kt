package com.syvinor.shake.internal

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import retrofit2.Response

internal interface AuthApi {
    suspend fun getAccessToken(grantType: String, clientId: String, clientSecret: String): Response<AccessToken>

    data class AccessToken(
        @Expose @SerializedName("access_token") val accessToken: String? = null,
        @Expose @SerializedName("expires_in") val expiresIn: Int? = null
    )
}
