/*
 * Converts a SigninRequest to and from a JSON object whose only known key is the required string
 * idToken. fromJson checks each key against a prebuilt options table, skips unknown keys, and
 * throws if idToken is null or absent. toJson rejects a null request and writes that single key.
 */
package com.soltezo.app.api.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SigninRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SigninRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("idToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "idToken")

  public override fun fromJson(reader: JsonReader): SigninRequest {
    var idToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for idToken and -1 for any other key. If idToken appears twice, the
      // later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> idToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idToken",
            "idToken", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This check runs only after endObject, so a missing idToken is reported once the whole object
    // has been consumed.
    return SigninRequest(
        idToken = idToken ?: throw Util.missingProperty("idToken", "idToken", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SigninRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("idToken")
    stringAdapter.toJson(writer, value_.idToken)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SigninRequest").append(')') }
}
