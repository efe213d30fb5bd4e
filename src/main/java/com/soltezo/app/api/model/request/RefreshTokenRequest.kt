/*
 * Carries a refresh token, read and written under the JSON name refresh_token.
 */
package com.soltezo.app.api.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshTokenRequest(
    @Json(name = "refresh_token") val refreshToken: String
)
