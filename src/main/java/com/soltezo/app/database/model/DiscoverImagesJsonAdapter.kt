/*
 * Reads and writes DiscoverImages as a JSON object with a single recognised key, Records, and
 * hands the array to a Moshi adapter for List<DiscoverImage>. On read, other keys are skipped. A
 * missing Records key leaves records null. On write, the key is always emitted, even when its
 * value is null.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DiscoverImagesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DiscoverImages>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Records")

  /**
   * newParameterizedType gives the full List<DiscoverImage> type, so Moshi resolves the element
   * adapter rather than a raw List adapter.
   */
  private val nullableListOfDiscoverImageAdapter: JsonAdapter<List<DiscoverImage>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DiscoverImage::class.java),
      emptySet(), "records")

  override fun toString(): String = "GeneratedJsonAdapter(DiscoverImages)"

  override fun fromJson(reader: JsonReader): DiscoverImages {
    var records: List<DiscoverImage>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is Records, the only entry in options.
        0 -> records = nullableListOfDiscoverImageAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DiscoverImages(
        records = records
    )
  }

  override fun toJson(writer: JsonWriter, value_: DiscoverImages?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Records")
    nullableListOfDiscoverImageAdapter.toJson(writer, value_.records)
    writer.endObject()
  }
}
