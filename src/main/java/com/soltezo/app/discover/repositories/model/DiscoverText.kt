/*
 * Text element with optional decorators, plus a countdown derived from the time held in text.
 */
package com.soltezo.app.discover.repositories.model

import com.soltezo.app.discover.repositories.model.enums.DiscoverDecorator
import com.soltezo.app.extensions.isoToDate
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class DiscoverText(
  @Json(name = "text") val text: String?,
  @Json(name = "decorators") val decorators: List<DiscoverDecorator>?
) {
  val countdownMilliseconds: Long
    get() {
      // Null text or a null parse result falls back to the current time, so the countdown comes
      // out as 0.
      val expiryDate: Date = text?.isoToDate("yyyy-MM-dd'T'HH:mm:ss.SSSZ") ?: Date()
      val now = Date()

      val timeInterval = expiryDate.time - now.time
      // Past times clamp to 0, so an expiry 5000 ms ahead gives 5000.
      return if (timeInterval <= 0) {
        0
      } else {
        timeInterval
      }
    }
}
