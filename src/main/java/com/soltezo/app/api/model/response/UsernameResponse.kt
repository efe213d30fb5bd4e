package com.soltezo.app.api.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Response DTO for username availability check.
 */
@JsonClass(generateAdapter = true)
data class UsernameResponse(
    @Json(name = "is_available") val isAvailable: Boolean,
    val username: String
)
