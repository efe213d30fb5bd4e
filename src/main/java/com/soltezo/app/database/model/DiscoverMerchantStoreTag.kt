/*
 * Holds one store tag; every property is nullable with a null default, and @Json maps each to its
 * snake_case key.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscoverMerchantStoreTag(
  @Json(name = "navigation_url")
  val navigationUrl: String? = null,
  @Json(name = "name")
  val name: String? = null,
  @Json(name = "description")
  val description: String? = null,
  @Json(name = "image")
  val image: DiscoverImage? = null,
  @Json(name = "detailed_name")
  val detailedName: String? = null,
)
