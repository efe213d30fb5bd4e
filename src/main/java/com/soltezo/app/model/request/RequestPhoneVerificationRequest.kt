/*
 * Request body pairing a phone number with a verification type; Moshi reads and writes it through
 * RequestPhoneVerificationRequestJsonAdapter.
 */
package com.soltezo.app.model.request

import com.soltezo.app.resolve.model.enums.PhoneVerificationType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestPhoneVerificationRequest(
    val phoneNumber: String,
    val verificationType: PhoneVerificationType,
)
