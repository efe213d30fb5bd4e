/*
 * Carries one idToken string, keyed by the property's own name.
 */
package com.soltezo.app.api.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SigninRequest(
    val idToken: String
)
