/*
 * Moshi generates an adapter for this body wrapping one token string.
 */
package com.soltezo.app.api.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExchangeTokenRequest(
    val token: String
)
