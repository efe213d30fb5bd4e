/*
 * Holds who shared an order item, with an optional profile image.
 */
package com.soltezo.app.tracker.model.order

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SharedBy(
  val name: String,
  val profileImageURL: String? = null,
)
