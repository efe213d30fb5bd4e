/*
 * Converts DiscoverShareLinkV2 to and from a JSON object with "url" and "message", and both keys
 * are required. fromJson gathers the two values while skipping unknown names, then checks for
 * absent keys only after endObject. toJson names both keys in order.
 */
package com.soltezo.app.discover.repositories.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DiscoverShareLinkV2JsonAdapter(
  moshi: Moshi
) : JsonAdapter<DiscoverShareLinkV2>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "message")

  /**
   * One non-null String adapter serves both fields, since both properties have the same type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String?>(String::class.java, emptySet(),
      "url")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("DiscoverShareLinkV2").append(')') }

  public override fun fromJson(reader: JsonReader): DiscoverShareLinkV2 {
    var url: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
            reader)
        // Unlike in DiscoverShareLinkResponseJsonAdapter, a JSON null for message throws here.
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If either key is absent this throws a missing-property error, and url is checked first, so
    // an empty object reports url.
    return DiscoverShareLinkV2(
        url = url ?: throw Util.missingProperty("url", "url", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: DiscoverShareLinkV2?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }
}
