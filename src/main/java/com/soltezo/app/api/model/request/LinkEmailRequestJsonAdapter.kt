/*
 * Maps LinkEmailRequest to and from a JSON object holding one "email" string. Reading skips
 * unknown members and throws on a null or absent email, while writing always emits exactly that
 * member.
 */
package com.soltezo.app.api.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LinkEmailRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LinkEmailRequest>() {
  /**
   * selectName returns 0 for "email" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  public override fun fromJson(reader: JsonReader): LinkEmailRequest {
    var email: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated email key overwrites the earlier value, and a JSON null throws immediately.
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing email can only be detected after the whole object is consumed.
    return LinkEmailRequest(
        email = email ?: throw Util.missingProperty("email", "email", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LinkEmailRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }

  /**
   * Capacity 38 equals the 21 + 16 + 1 characters appended.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("LinkEmailRequest").append(')') }
}
