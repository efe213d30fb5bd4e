/*
 * Converts ShippingDetails to and from a JSON object with six optional string keys. fromJson
 * collects each known key into a local and skips unknown keys. It then calls the constructor
 * directly, because none of the fields has a default value. toJson writes all six keys in a fixed
 * order and passes null fields to the string adapter.
 */
package com.soltezo.app.tracker.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ShippingDetailsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShippingDetails>() {
  /**
   * Positions in this list match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "city",
    "country_code",
    "province",
    "street_address1",
    "street_address2",
    "zip",
  )

  /**
   * One nullable string adapter is reused for all six fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
    String::class.java,
    emptySet(),
    "city",
  )

  /**
   * A key absent from the JSON leaves its local null, and a key repeated in the object overwrites
   * the earlier value, since each branch only assigns.
   */
  override fun fromJson(reader: JsonReader): ShippingDetails {
    var city: String? = null
    var country_code: String? = null
    var province: String? = null
    var street_address1: String? = null
    var street_address2: String? = null
    var zip: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          city = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          country_code = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          province = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          street_address1 = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          street_address2 = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          zip = nullableStringAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    return ShippingDetails(
      city = city,
      country_code = country_code,
      province = province,
      street_address1 = street_address1,
      street_address2 = street_address2,
      zip = zip,
    )
  }

  override fun toJson(writer: JsonWriter, value: ShippingDetails?) {
    // Only a null ShippingDetails is rejected here; null fields inside it are written through the
    // nullable string adapter.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("city")
    nullableStringAdapter.toJson(writer, value.city)
    writer.name("country_code")
    nullableStringAdapter.toJson(writer, value.country_code)
    writer.name("province")
    nullableStringAdapter.toJson(writer, value.province)
    writer.name("street_address1")
    nullableStringAdapter.toJson(writer, value.street_address1)
    writer.name("street_address2")
    nullableStringAdapter.toJson(writer, value.street_address2)
    writer.name("zip")
    nullableStringAdapter.toJson(writer, value.zip)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("ShippingDetails").append(')')
  }
}
