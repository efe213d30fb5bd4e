/*
 * Converts MerchantInfo to and from a JSON object with three required string keys: id, title and
 * type. Reading scans the object's names once and matches each one against a fixed option table.
 * Matches go into local variables, and the object is built only after the closing brace, so key
 * order in the input does not matter. Writing emits the same three keys in a fixed order through
 * one shared string adapter.
 */
package com.soltezo.app.tracker.repositories.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class MerchantInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MerchantInfo>() {
  /**
   * The positions in this table are the numbers matched by fromJson's when branches, so reordering
   * these names would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "title",
      "type")

  /**
   * This one adapter reads and writes all three string fields, not only id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun fromJson(reader: JsonReader): MerchantInfo {
    var id: String? = null
    var title: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of a known key, or -1 for any other key, which falls to the
      // else branch; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a present key fails here with unexpectedNull, while an
          // absent key is caught later by missingProperty.
          id = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("title", "title", reader)
        }
        2 -> {
          type = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("type", "type", reader)
        }
        else -> {
          // Both the name and the value of an unknown key are consumed, so "extra" in
          // {"id":"a","title":"b","type":"c","extra":1} is dropped and the loop continues.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields are checked only after the whole object has been read, so {"id":"a","title":"b"}
    // fails here on type.
    return MerchantInfo(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MerchantInfo?) {
    // A null value is rejected rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MerchantInfo)"
}
