/*
 * Primary, secondary and tertiary product images, each optional, with the JSON adapter produced by
 * Moshi code generation.
 */
package com.soltezo.app.discover.repositories.model

import com.soltezo.app.tracker.model.order.ProductImage
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageMapV2(
  @Json(name = "primary") val primary: ProductImage?,
  @Json(name = "secondary") val secondary: ProductImage?,
  @Json(name = "tertiary") val tertiary: ProductImage?
)
