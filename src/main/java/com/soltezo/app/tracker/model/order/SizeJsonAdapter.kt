/*
 * Converts Size to and from a JSON object with the optional integer keys width and height; missing
 * or null values reach the constructor as null.
 */
package com.soltezo.app.tracker.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SizeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Size>() {
  private val options: JsonReader.Options = JsonReader.Options.of("width", "height")

  /**
   * The boxed Integer class is requested so that the adapter reads and writes JSON null; width and
   * height both use it.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
    Int::class.javaObjectType,
    emptySet(),
    "width",
  )

  override fun fromJson(reader: JsonReader): Size {
    var width: Int? = null
    var height: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped, and a repeated key keeps its last value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          width = nullableIntAdapter.fromJson(reader)
        }
        1 -> {
          height = nullableIntAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    return Size(
      width = width,
      height = height,
    )
  }

  override fun toJson(writer: JsonWriter, value: Size?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are named even when their values are null.
    writer.beginObject()
    writer.name("width")
    nullableIntAdapter.toJson(writer, value.width)
    writer.name("height")
    nullableIntAdapter.toJson(writer, value.height)
    writer.endObject()
  }

  override fun toString(): String = buildString(26) {
    append("GeneratedJsonAdapter(").append("Size").append(')')
  }
}
