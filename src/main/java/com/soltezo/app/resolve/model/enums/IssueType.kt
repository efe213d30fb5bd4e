/*
 * Three issue kinds, read and written in JSON under lowercase names.
 */
package com.soltezo.app.resolve.model.enums

import com.squareup.moshi.Json

enum class IssueType {
  @Json(name = "stolen")
  STOLEN,
  @Json(name = "broken")
  BROKEN,
  @Json(name = "lost")
  LOST
}
