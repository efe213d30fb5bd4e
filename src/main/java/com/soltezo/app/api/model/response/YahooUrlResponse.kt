package com.soltezo.app.api.model.response

import com.squareup.moshi.JsonClass

/**
 * Response DTO holding a Yahoo URL.
 */
@JsonClass(generateAdapter = true)
data class YahooUrlResponse(
    val url: String
)
