/*
 * Converts ProtectedShippingDetails to and from a JSON object, using one shared nullable String
 * adapter for all nine properties. Every property is optional: fromJson leaves a missing or null
 * key as null, never fails on absence and skips unknown keys. toJson always passes all nine
 * properties to the writer in a fixed order.
 */
package com.soltezo.app.resolve.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProtectedShippingDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProtectedShippingDetails>() {
  /**
   * selectName maps a key to its position here, from 0 for firstName to 8 for phone, matching the
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName",
      "address1", "address2", "city", "state", "zip", "country", "phone")

  /**
   * All nine properties are nullable Strings, so this one adapter decodes and encodes every one of
   * them.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstName")

  /**
   * Each local starts as null and is set only when its key appears. The object {"city":"Austin"}
   * therefore yields details with city Austin and the other eight fields null.
   */
  override fun fromJson(reader: JsonReader): ProtectedShippingDetails? {
    var firstName: String? = null
    var lastName: String? = null
    var address1: String? = null
    var address2: String? = null
    var city: String? = null
    var state: String? = null
    var zip: String? = null
    var country: String? = null
    var phone: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> firstName = nullableStringAdapter.fromJson(reader)
        1 -> lastName = nullableStringAdapter.fromJson(reader)
        2 -> address1 = nullableStringAdapter.fromJson(reader)
        3 -> address2 = nullableStringAdapter.fromJson(reader)
        4 -> city = nullableStringAdapter.fromJson(reader)
        5 -> state = nullableStringAdapter.fromJson(reader)
        6 -> zip = nullableStringAdapter.fromJson(reader)
        7 -> country = nullableStringAdapter.fromJson(reader)
        8 -> phone = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops the unrecognised key and skipValue drops its whole value, nested or
          // not, which keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProtectedShippingDetails(
        firstName = firstName,
        lastName = lastName,
        address1 = address1,
        address2 = address2,
        city = city,
        state = state,
        zip = zip,
        country = country,
        phone = phone
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProtectedShippingDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("address1")
    nullableStringAdapter.toJson(writer, value_.address1)
    writer.name("address2")
    nullableStringAdapter.toJson(writer, value_.address2)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value_.state)
    writer.name("zip")
    nullableStringAdapter.toJson(writer, value_.zip)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value_.country)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.endObject()
  }

  /**
   * 46 equals the length of the result: 21 prefix characters, 24 for the class name and 1 for the
   * closing bracket.
   */
  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("ProtectedShippingDetails").append(')')
  }
}
