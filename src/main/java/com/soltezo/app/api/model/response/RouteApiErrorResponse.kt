/*
 * Holds an error code and message read from the JSON keys "err" and "msg".
 */
package com.soltezo.app.api.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RouteApiErrorResponse(
        val err: String,
        @Json(name = "msg") val message: String
)
