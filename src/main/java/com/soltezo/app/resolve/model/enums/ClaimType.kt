/*
 * Three claim kinds, each read and written in JSON under a lowercase name.
 */
package com.soltezo.app.resolve.model.enums

import com.squareup.moshi.Json

public enum class ClaimType {
  @Json(name = "lost")
  LOST,
  @Json(name = "stolen")
  STOLEN,
  @Json(name = "damaged")
  DAMAGED,
}
