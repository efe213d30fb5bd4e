/*
 * Holds the single email string read from a JSON response body.
 */
package com.soltezo.app.api.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmailResponse(
    val email: String
)
