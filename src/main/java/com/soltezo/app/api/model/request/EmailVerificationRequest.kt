/*
 * Moshi request body pairing an email with its code, which is sent under the verification_code
 * key.
 */
package com.soltezo.app.api.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmailVerificationRequest(
    @Json(name = "verification_code") val verificationCode: String,
    val email: String
)
