/*
 * Moshi generates an adapter for this single-field body carrying the username to check.
 */
package com.soltezo.app.api.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckUsernameRequest(
    val username: String
)
