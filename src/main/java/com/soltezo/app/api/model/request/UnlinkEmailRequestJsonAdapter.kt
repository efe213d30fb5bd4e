/*
 * Converts an UnlinkEmailRequest to and from a JSON object carrying the one required string key
 * emailAccountId. fromJson matches each key through the options table and skips any others. It
 * fails on a null or absent emailAccountId, while toJson refuses a null request and writes just
 * that key.
 */
package com.soltezo.app.api.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UnlinkEmailRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UnlinkEmailRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("emailAccountId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "emailAccountId")

  public override fun fromJson(reader: JsonReader): UnlinkEmailRequest {
    var emailAccountId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present but null throws here, while a key that never appears is caught
        // after the loop. A duplicate key keeps the last value.
        0 -> emailAccountId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("emailAccountId", "emailAccountId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UnlinkEmailRequest(
        emailAccountId = emailAccountId ?: throw Util.missingProperty("emailAccountId",
            "emailAccountId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UnlinkEmailRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("emailAccountId")
    stringAdapter.toJson(writer, value_.emailAccountId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("UnlinkEmailRequest").append(')') }
}
