/*
 * Holds the single email string sent as a JSON request body.
 */
package com.soltezo.app.api.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkEmailRequest(
    val email: String
)
