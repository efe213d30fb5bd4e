/*
 * Maps LinkMicrosoftRequest to and from a JSON object whose only member is "id_token". Unknown
 * members are skipped while reading, and a null or absent token throws; writing always emits the
 * single member.
 */
package com.soltezo.app.api.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LinkMicrosoftRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LinkMicrosoftRequest>() {
  /**
   * Position 0 here is the id_token case below, and unmatched names yield -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id_token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id_token")

  public override fun fromJson(reader: JsonReader): LinkMicrosoftRequest {
    var id_token: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A later duplicate id_token replaces an earlier one, and an explicit null fails here
        // rather than at construction.
        0 -> id_token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id_token",
            "id_token", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LinkMicrosoftRequest(
        id_token = id_token ?: throw Util.missingProperty("id_token", "id_token", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LinkMicrosoftRequest?): Unit {
    // Rejecting null before beginObject leaves the writer with no partial output.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id_token")
    stringAdapter.toJson(writer, value_.id_token)
    writer.endObject()
  }

  /**
   * Capacity 42 is 21 + 20 + 1 characters, the exact result length.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("LinkMicrosoftRequest").append(')') }
}
