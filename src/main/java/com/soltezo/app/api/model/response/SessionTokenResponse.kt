/*
 * Holds session tokens and expiry data parsed from JSON.
 */
package com.soltezo.app.api.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class SessionTokenResponse(
    @Json(name = "access_token") val accessToken: String,
    @Json(name = "refresh_token") val refreshToken: String,
    @Json(name = "expires_in") val expiresIn: Int,
    @Json(name = "issued_at") val issuedAt: Date,
    @Json(name = "is_new_customer") val isNewCustomer: Boolean? = null
) {
    /**
     * Multiplying by 1000L computes in Long, so an expiresIn of 3600 seconds adds 3,600,000 ms to
     * issuedAt's epoch milliseconds.
     */
    val expiresAt: Long
        get() = issuedAt.time + expiresIn * 1000L
}
