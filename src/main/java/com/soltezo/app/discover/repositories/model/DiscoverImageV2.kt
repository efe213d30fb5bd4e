/*
 * Holds an image entry whose url is required, while source, size and badges may be null, and
 * badges defaults to null when absent.
 */
package com.soltezo.app.discover.repositories.model

import com.soltezo.app.tracker.model.order.Size
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscoverImageV2(
  @Json(name = "source") val source: String?,
  @Json(name = "url") val _url: String,
  @Json(name = "size") val size: Size?,
  @Json(name = "badges") val badges: List<String>? = null
)
