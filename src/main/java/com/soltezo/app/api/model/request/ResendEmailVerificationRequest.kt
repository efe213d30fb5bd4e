/*
 * Carries one email string used as the JSON body of this request.
 */
package com.soltezo.app.api.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResendEmailVerificationRequest(
    val email: String
)
