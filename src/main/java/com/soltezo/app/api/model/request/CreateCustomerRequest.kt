/*
 * Moshi request body that creates a customer from an email and a password.
 */
package com.soltezo.app.api.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateCustomerRequest(
    val email: String,
    val password: String,
    @Json(name = "first_name") val firstName: String?,
    @Json(name = "last_name") val lastName: String?
)
