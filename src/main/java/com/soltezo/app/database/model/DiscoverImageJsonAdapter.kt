/*
 * Converts a DiscoverImage to and from a JSON object with the keys height, source, url and width,
 * using Moshi. fromJson matches each key by its position in a fixed options table and passes the
 * value to a nullable Int or String adapter. Unknown keys are skipped, and any key left out stays
 * null. toJson throws on a null value and always writes all four keys, including null ones.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DiscoverImageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DiscoverImage>() {
  /**
   * The index of each name here must match the when branches in fromJson (0 height, 1 source, 2
   * url, 3 width), or values will land in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("height", "source", "url", "width")

  /**
   * javaObjectType asks for the boxed Integer adapter, so a JSON null reads as a Kotlin null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "height")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "source")

  override fun toString(): String = "GeneratedJsonAdapter(DiscoverImage)"

  override fun fromJson(reader: JsonReader): DiscoverImage {
    var height: Int? = null
    var source: String? = null
    var url: String? = null
    var width: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> height = nullableIntAdapter.fromJson(reader)
        1 -> source = nullableStringAdapter.fromJson(reader)
        2 -> url = nullableStringAdapter.fromJson(reader)
        3 -> width = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // selectName returns -1 for an unmatched name without consuming it, so the name and then
          // its value must both be skipped before the loop can go on.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The arguments are positional, so their order must follow the DiscoverImage constructor.
    return DiscoverImage(
        height,
        source,
        url,
        width
    )
  }

  override fun toJson(writer: JsonWriter, value_: DiscoverImage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("height")
    nullableIntAdapter.toJson(writer, value_.height)
    writer.name("source")
    nullableStringAdapter.toJson(writer, value_.source)
    writer.name("url")
    // The url key is written from the _url property.
    nullableStringAdapter.toJson(writer, value_._url)
    writer.name("width")
    nullableIntAdapter.toJson(writer, value_.width)
    writer.endObject()
  }
}
