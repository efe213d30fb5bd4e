/*
 * Pairs a waitTime count with the PhoneVerificationErrorType reported as the invalid reason.
 */
package com.soltezo.app.resolve.model

import com.soltezo.app.resolve.model.enums.PhoneVerificationErrorType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhoneVerificationError(
    @JvmField val waitTime: Int,
    @JvmField val invalidReason: PhoneVerificationErrorType,
)
