/*
 * Holds the image list found under the JSON Records key, which may be null.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscoverImages(
  @Json(name = "Records")
  val records: List<DiscoverImage>?,
)
