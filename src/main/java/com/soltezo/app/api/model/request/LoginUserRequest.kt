/*
 * Pairs the email and password strings sent together as one request body.
 */
package com.soltezo.app.api.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginUserRequest(
    val email: String,
    val password: String
)
