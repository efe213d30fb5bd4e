/*
 * Reads and writes VerifyPhoneRequest as a JSON object with two required string fields, using
 * Moshi's streaming reader and writer. fromJson matches each key against a prebuilt options table,
 * reads values through one shared String adapter, skips unknown keys, and throws on a null or
 * missing field instead of defaulting. toJson writes phoneNumber then code, and throws on a null
 * request.
 */
package com.soltezo.app.resolve.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class VerifyPhoneRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VerifyPhoneRequest>() {
  /**
   * The order of names matters: selectName returns 0 for phoneNumber and 1 for code, matching the
   * when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("phoneNumber", "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phoneNumber")

  override fun toString(): String = "GeneratedJsonAdapter(VerifyPhoneRequest)"

  override fun fromJson(reader: JsonReader): VerifyPhoneRequest {
    var phoneNumber: String? = null
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
            "phoneNumber", reader)
        1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Runs after endObject, so a missing key is reported only once the whole object has been read,
    // and a key given twice keeps its last value.
    return VerifyPhoneRequest(
        phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber",
            reader),
        code = code ?: throw Util.missingProperty("code", "code", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VerifyPhoneRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
