/*
 * Holds one raw feed entry read from JSON, with every field nullable, even date and type.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShipmentFeed(
  val date: String?,
  val lat: Double?,
  val location: String?,
  val lon: Double?,
  val message: String?,
  val title: String?,
  val type: String?
)
