/*
 * Share link payload whose url and message must both be present and non-null.
 */
package com.soltezo.app.discover.repositories.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscoverShareLinkV2(
  @Json(name = "url") val url: String,
  @Json(name = "message") val message: String
)
