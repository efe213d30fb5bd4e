/*
 * Holds a nullable postal address for an order and formats it as display text.
 */
package com.soltezo.app.tracker.model.order

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShippingDetails(
  val city: String?,
  val country_code: String?,
  val province: String?,
  val street_address1: String?,
  val street_address2: String?,
  val zip: String?,
) {

  /**
   * The street lines come first, joined by a space, and a newline goes before the city only if
   * either street line is non-blank. Province and zip each get a ", " prefix. The country code
   * always follows a space, so street1 "A", city "B" and the rest null give "A\nB ".
   */
  override fun toString(): String {
    return buildString {
      append(street_address1 ?: "")
      if (!street_address2.isNullOrBlank()) append(" $street_address2")
      if (!city.isNullOrBlank()) {
        if (!street_address1.isNullOrBlank() || !street_address2.isNullOrBlank()) append("\n")
        append(city)
      }
      if (!province.isNullOrBlank()) append(", $province")
      if (!zip.isNullOrBlank()) append(", $zip")
      append(" ${country_code ?: ""}")
    }
  }
}
