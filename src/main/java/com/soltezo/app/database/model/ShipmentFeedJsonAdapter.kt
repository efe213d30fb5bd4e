/*
 * Reads and writes ShipmentFeed as a flat JSON object of seven optional keys. fromJson steps
 * through the object's names, uses the options index to pick the field and hands the value to a
 * shared nullable String or Double adapter. Missing keys and JSON nulls leave a field null, and
 * unknown keys are skipped, so any object parses, even {}. toJson writes all seven keys in a fixed
 * order, with explicit nulls where a field is empty.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ShipmentFeedJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShipmentFeed>() {
  /**
   * Option indexes 0 to 6 follow this list order, and the when branches in fromJson rely on that
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date", "lat", "location", "lon",
      "message", "title", "type")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "date")

  /**
   * javaObjectType asks Moshi for the boxed Double so that a JSON null can be held, since the
   * primitive double class would give an adapter that does not accept null.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "lat")

  override fun toString(): String = "GeneratedJsonAdapter(ShipmentFeed)"

  override fun fromJson(reader: JsonReader): ShipmentFeed {
    var date: String? = null
    var lat: Double? = null
    var location: String? = null
    var lon: Double? = null
    var message: String? = null
    var title: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key appears twice, the later value replaces the earlier one.
        0 -> date = nullableStringAdapter.fromJson(reader)
        1 -> lat = nullableDoubleAdapter.fromJson(reader)
        2 -> location = nullableStringAdapter.fromJson(reader)
        3 -> lon = nullableDoubleAdapter.fromJson(reader)
        4 -> message = nullableStringAdapter.fromJson(reader)
        5 -> title = nullableStringAdapter.fromJson(reader)
        6 -> type = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ShipmentFeed(
        date = date,
        lat = lat,
        location = location,
        lon = lon,
        message = message,
        title = title,
        type = type
    )
  }

  override fun toJson(writer: JsonWriter, value: ShipmentFeed?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    nullableStringAdapter.toJson(writer, value.date)
    writer.name("lat")
    nullableDoubleAdapter.toJson(writer, value.lat)
    writer.name("location")
    nullableStringAdapter.toJson(writer, value.location)
    writer.name("lon")
    nullableDoubleAdapter.toJson(writer, value.lon)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
