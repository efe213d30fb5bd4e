/*
 * Holds a fulfillment address with optional coordinates, all nullable, while @Json maps the
 * snake_case JSON keys onto these camelCase properties.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FulfillmentLocationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FulfillmentLocation>() {
  /**
   * Each name's position is the index selectName returns, which the when branches in fromJson
   * depend on; "lat" is index 2, so reordering names without renumbering branches stores values in
   * the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("city", "country_code", "lat",
      "lon", "province", "street_address1", "street_address2", "zip")

  /**
   * One String adapter serves all six string properties; the third argument labels this lookup in
   * Moshi's error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "city")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "lat")

  override fun toString(): String = "GeneratedJsonAdapter(FulfillmentLocation)"

  public override fun fromJson(reader: JsonReader): FulfillmentLocation {
    var city: String? = null
    var countryCode: String? = null
    var lat: Double? = null
    var lon: Double? = null
    var province: String? = null
    var streetAddress1: String? = null
    var streetAddress2: String? = null
    var zip: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Each key resolves to its index in options, or -1 when unknown; a repeated key is read
      // again and the later value overwrites the earlier.
      when (reader.selectName(options)) {
        0 -> city = nullableStringAdapter.fromJson(reader)
        1 -> countryCode = nullableStringAdapter.fromJson(reader)
        2 -> lat = nullableDoubleAdapter.fromJson(reader)
        3 -> lon = nullableDoubleAdapter.fromJson(reader)
        4 -> province = nullableStringAdapter.fromJson(reader)
        5 -> streetAddress1 = nullableStringAdapter.fromJson(reader)
        6 -> streetAddress2 = nullableStringAdapter.fromJson(reader)
        7 -> zip = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FulfillmentLocation(
        city = city,
        countryCode = countryCode,
        lat = lat,
        lon = lon,
        province = province,
        streetAddress1 = streetAddress1,
        streetAddress2 = streetAddress2,
        zip = zip,
    )
  }

  public override fun toJson(writer: JsonWriter, value: FulfillmentLocation?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are still passed to the adapters, so whether their keys appear in the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("city")
    nullableStringAdapter.toJson(writer, value.city)
    writer.name("country_code")
    nullableStringAdapter.toJson(writer, value.countryCode)
    writer.name("lat")
    nullableDoubleAdapter.toJson(writer, value.lat)
    writer.name("lon")
    nullableDoubleAdapter.toJson(writer, value.lon)
    writer.name("province")
    nullableStringAdapter.toJson(writer, value.province)
    writer.name("street_address1")
    nullableStringAdapter.toJson(writer, value.streetAddress1)
    writer.name("street_address2")
    nullableStringAdapter.toJson(writer, value.streetAddress2)
    writer.name("zip")
    nullableStringAdapter.toJson(writer, value.zip)
    writer.endObject()
  }
}
