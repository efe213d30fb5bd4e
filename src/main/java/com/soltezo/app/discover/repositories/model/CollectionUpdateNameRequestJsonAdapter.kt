/*
 * Reads and writes CollectionUpdateNameRequest as a JSON object with two string keys, and one
 * non-null String adapter serves both. fromJson accepts the keys in any order and skips unknown
 * ones. It builds the request only if both values were read.
 */
package com.soltezo.app.discover.repositories.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CollectionUpdateNameRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CollectionUpdateNameRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String?>(String::class.java, emptySet(),
      "id")

  override fun fromJson(reader: JsonReader): CollectionUpdateNameRequest {
    var id: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value for either key fails at once with unexpectedNull, apart from the
        // missing-key check made after the loop.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Unlike CollectionResponse, a missing key throws missingProperty, so {"id":"a"} on its own
    // fails on title.
    return CollectionUpdateNameRequest(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader)
    )
  }

  /**
   * Writes id and then title; the class's types keep both values non-null.
   */
  override fun toJson(writer: JsonWriter, value: CollectionUpdateNameRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CollectionUpdateNameRequest)"
}
