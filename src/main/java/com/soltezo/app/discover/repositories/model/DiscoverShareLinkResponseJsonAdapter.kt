/*
 * Converts DiscoverShareLinkResponse to and from a JSON object with "url" and "message". fromJson
 * gathers both values into locals while walking the object and skips unknown names. It builds the
 * response only after endObject, so every key is seen before the required url is checked. toJson
 * names both keys in order.
 */
package com.soltezo.app.discover.repositories.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DiscoverShareLinkResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DiscoverShareLinkResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String?>(String::class.java, emptySet(),
      "url")

  /**
   * This uses the same String type as the adapter above, but its nullable typing lets message keep
   * a JSON null instead of throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "message")

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("DiscoverShareLinkResponse").append(')') }

  public override fun fromJson(reader: JsonReader): DiscoverShareLinkResponse {
    var url: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
            reader)
        // There is no null check here, so a JSON null and an absent key both leave message null.
        1 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "url" throws here, so {"message":"x"} alone fails, while {"url":"u"} yields a
    // response with message null.
    return DiscoverShareLinkResponse(
        url = url ?: throw Util.missingProperty("url", "url", reader),
        message = message
    )
  }

  public override fun toJson(writer: JsonWriter, value: DiscoverShareLinkResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.endObject()
  }
}
