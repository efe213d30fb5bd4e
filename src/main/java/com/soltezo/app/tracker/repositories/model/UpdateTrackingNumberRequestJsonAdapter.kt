/*
 * Reads and writes UpdateTrackingNumberRequest as a JSON object whose only key,
 * new_tracking_number, maps to the trackingNumber property. fromJson scans every key, keeps the
 * value of new_tracking_number and skips all other keys. It builds the request only after the
 * object closes. toJson always writes that one key.
 */
package com.soltezo.app.tracker.repositories.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UpdateTrackingNumberRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateTrackingNumberRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("new_tracking_number")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "trackingNumber")

  public override fun toString(): String = "GeneratedJsonAdapter(UpdateTrackingNumberRequest)"

  public override fun fromJson(reader: JsonReader): UpdateTrackingNumberRequest {
    var trackingNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws immediately. An object lacking the key instead passes the loop
        // and fails at construction; for example, {} throws missingProperty.
        0 -> trackingNumber = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("trackingNumber", "new_tracking_number", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateTrackingNumberRequest(
        trackingNumber = trackingNumber ?: throw Util.missingProperty("trackingNumber",
            "new_tracking_number", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: UpdateTrackingNumberRequest?) {
    // Null is rejected instead of being written as a JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("new_tracking_number")
    stringAdapter.toJson(writer, value.trackingNumber)
    writer.endObject()
  }
}
