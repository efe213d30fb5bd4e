/*
 * Converts ConsumerFeedbackResponse to and from a JSON object with one required string key,
 * "message", and hands the string value to an adapter obtained from Moshi. fromJson walks the
 * object's names, keeps "message" and skips every other key, while toJson writes only that key.
 */
package com.soltezo.app.tracker.repositories.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ConsumerFeedbackResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConsumerFeedbackResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "message")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ConsumerFeedbackResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): ConsumerFeedbackResponse {
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for message throws instead of being stored, and a repeated key keeps the
        // last value read.
        0 -> message = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("message", "message", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the object never held "message", as in {"other":1}, building the response fails with a
    // missing-property error.
    return ConsumerFeedbackResponse(
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ConsumerFeedbackResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }
}
