/*
 * Pairs a phone number with a code, serialized as JSON through Moshi.
 */
package com.soltezo.app.resolve.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyPhoneRequest(
    val phoneNumber: String,
    val code: String
)
