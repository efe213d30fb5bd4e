/*
 * Holds an error string and its description parsed from JSON.
 */
package com.soltezo.app.api.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionTokenError(
    val error: String,
    val description: String
)
