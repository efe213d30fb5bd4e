/*
 * Holds an optional-field shipping address with names and phone, and renders the address as text
 * in two formats, neither of which includes the names. As a plain class it defines equals and
 * hashCode itself, both over all nine fields in declaration order, so the two stay consistent.
 */
package com.soltezo.app.resolve.model

import com.squareup.moshi.JsonClass
import kotlin.text.isNullOrBlank

@JsonClass(generateAdapter = true)
class ProtectedShippingDetails(
  val firstName: String?,
  val lastName: String?,
  val address1: String?,
  val address2: String?,
  val city: String?,
  val state: String?,
  val zip: String?,
  val country: String?,
  val phone: String?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProtectedShippingDetails) return false

    // Check that each individual field is equal
    if (firstName != other.firstName) return false
    if (lastName != other.lastName) return false
    if (address1 != other.address1) return false
    if (address2 != other.address2) return false
    if (city != other.city) return false
    if (state != other.state) return false
    if (zip != other.zip) return false
    if (country != other.country) return false
    if (phone != other.phone) return false

    // If they're all equal, then the ShippingDetails are equal!
    return true
  }

  override fun hashCode(): Int {
    // Each field can be null, so account for nulls with ?: 0
    // Set prime # to 31
    val factor = 31

    // This is a 31-multiplier fold in which null fields count as 0. With all fields null the
    // result is 0, and the Int arithmetic wraps on overflow.
    var hashcode = firstName?.hashCode() ?: 0
    hashcode = hashcode * factor + (lastName?.hashCode() ?: 0)
    hashcode = hashcode * factor + (address1?.hashCode() ?: 0)
    hashcode = hashcode * factor + (address2?.hashCode() ?: 0)
    hashcode = hashcode * factor + (city?.hashCode() ?: 0)
    hashcode = hashcode * factor + (state?.hashCode() ?: 0)
    hashcode = hashcode * factor + (zip?.hashCode() ?: 0)
    hashcode = hashcode * factor + (country?.hashCode() ?: 0)
    hashcode = hashcode * factor + (phone?.hashCode() ?: 0)

    return hashcode
  }

  /**
   * Builds a formatted address string from the non-null fields.
   */
  fun toFormattedAddressString(): String {
    // Only null values are skipped, not blank ones, so an empty city still adds a bare comma. With
    // address1 "1 Main St", city "Austin", state "TX", country "US" and zip "78701", the result is
    // "1 Main St, Austin, TX, US 78701".
    var formattedAddressString = address1 ?: ""
    if (address2 != null) formattedAddressString += ", $address2"
    if (city != null) formattedAddressString += ", $city"
    if (state != null) formattedAddressString += ", $state"
    if (country != null) formattedAddressString += ", $country"
    if (zip != null) formattedAddressString += " $zip"
    if (phone != null) formattedAddressString += "${System.lineSeparator()}$phone"

    return formattedAddressString
  }

  /**
   * Unlike toFormattedAddressString, this skips blank values, leaves out country and puts the city
   * on a new line. State appears only when a city is present, so the same address gives "1 Main
   * St", a newline, then "Austin, TX 78701".
   */
  override fun toString(): String {
    val stringBuilder = StringBuilder()
    stringBuilder.append(address1 ?: "")
    if (!address2.isNullOrBlank()) stringBuilder.append(" $address2")
    if (!city.isNullOrBlank()) {
      stringBuilder.append("\n$city")
      if (!state.isNullOrBlank()) {
        stringBuilder.append(", $state")
      }
    }
    if (!zip.isNullOrBlank()) {
      stringBuilder.append(" $zip")
    }
    if (!phone.isNullOrBlank()) stringBuilder.append("\n$phone")

    return stringBuilder.toString()
  }
}
