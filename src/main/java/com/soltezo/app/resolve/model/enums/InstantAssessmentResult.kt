/*
 * Three instant assessment outcomes, mapped to capitalized JSON names.
 */
package com.soltezo.app.resolve.model.enums

import com.squareup.moshi.Json

public enum class InstantAssessmentResult {
  @Json(name = "Open")
  OPEN,
  @Json(name = "Approved")
  APPROVED,
  @Json(name = "Denied")
  DENIED,
}
