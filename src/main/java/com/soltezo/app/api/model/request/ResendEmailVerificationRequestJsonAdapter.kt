/*
 * Maps ResendEmailVerificationRequest to and from a JSON object with a single "email" string.
 * While reading, unrecognized members are skipped and a null or missing email throws, and writing
 * produces exactly one member.
 */
package com.soltezo.app.api.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ResendEmailVerificationRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ResendEmailVerificationRequest>() {
  /**
   * Only "email" gets index 0, and every other name returns -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  public override fun fromJson(reader: JsonReader): ResendEmailVerificationRequest {
    var email: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For repeated keys the last value wins, and a null throws immediately.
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
    return ResendEmailVerificationRequest(
        email = email ?: throw Util.missingProperty("email", "email", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ResendEmailVerificationRequest?): Unit {
    // This throws before writing anything, so no partial object is emitted.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }

  /**
   * Capacity 52 is 21 + 30 + 1 characters, the full result.
   */
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ResendEmailVerificationRequest").append(')') }
}
