/*
 * Converts LatLngModel to and from JSON with both coordinates required. fromJson reads lat and
 * long with a primitive double adapter, throws on a JSON null, skips unknown keys, and after the
 * object closes throws if either key never appeared.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LatLngModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LatLngModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "long")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "lat")

  override fun toString(): String = "GeneratedJsonAdapter(LatLngModel)"

  public override fun fromJson(reader: JsonReader): LatLngModel {
    // Nullable locals record whether each key was seen; for {"lat": 1.5, "alt": 3}, alt is
    // skipped, long stays null and the missingProperty check below throws.
    var lat: Double? = null
    var long: Double? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
        1 -> long = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("long", "long",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LatLngModel(
        lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
        long = long ?: throw Util.missingProperty("long", "long", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value: LatLngModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    // A non-lenient writer rejects NaN or infinite coordinates here.
    doubleAdapter.toJson(writer, value.lat)
    writer.name("long")
    doubleAdapter.toJson(writer, value.long)
    writer.endObject()
  }
}
