/*
 * Image metadata with nullable size fields, where the JSON url key maps to the _url property.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscoverImage(
    val height: Int?,
    val source: String?,
    @Json(name = "url") val _url: String?,
    val width: Int?,
)
