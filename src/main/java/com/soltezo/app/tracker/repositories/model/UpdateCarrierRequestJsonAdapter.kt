/*
 * Converts UpdateCarrierRequest to and from a JSON object with six snake_case string keys. The
 * String adapter from the supplied Moshi handles every value in both directions. Reading matches
 * each key to its index in options and skips unknown keys. If a key repeats, the last value wins.
 * The request is built only after the closing brace, so a missing key fails after the whole object
 * has been read. Writing always emits all six keys in one fixed order.
 */
package com.soltezo.app.tracker.repositories.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UpdateCarrierRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateCarrierRequest>() {
  /**
   * The order of these names fixes the index that selectName returns, and the when branches in
   * fromJson rely on it. Reordering names here without reordering the branches would put values
   * into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("created_at", "current_carrier",
      "new_carrier", "destination", "resource_id", "tracking_number")

  /**
   * One adapter serves all six fields because each is a plain String with no qualifier
   * annotations.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "createdAt")

  public override fun toString(): String = "GeneratedJsonAdapter(UpdateCarrierRequest)"

  public override fun fromJson(reader: JsonReader): UpdateCarrierRequest {
    var createdAt: String? = null
    var currentCarrier: String? = null
    var newCarrier: String? = null
    var destination: String? = null
    var resourceId: String? = null
    var trackingNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a known key throws here straight away. For example, {"created_at": null}
        // fails in this branch, while an object lacking created_at fails only at construction.
        0 -> createdAt = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("createdAt", "created_at", reader)
        1 -> currentCarrier = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("currentCarrier", "current_carrier", reader)
        2 -> newCarrier = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("newCarrier", "new_carrier", reader)
        3 -> destination = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("destination", "destination", reader)
        4 -> resourceId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("resourceId", "resource_id", reader)
        5 -> trackingNumber = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("trackingNumber", "tracking_number", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields are checked in declaration order, so when several keys are missing the exception
    // names created_at first.
    return UpdateCarrierRequest(
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
        currentCarrier = currentCarrier ?: throw Util.missingProperty("currentCarrier",
            "current_carrier", reader),
        newCarrier = newCarrier ?: throw Util.missingProperty("newCarrier", "new_carrier", reader),
        destination = destination ?: throw Util.missingProperty("destination", "destination",
            reader),
        resourceId = resourceId ?: throw Util.missingProperty("resourceId", "resource_id", reader),
        trackingNumber = trackingNumber ?: throw Util.missingProperty("trackingNumber",
            "tracking_number", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: UpdateCarrierRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output key order matches options, and every field is written because none of them is
    // nullable.
    writer.beginObject()
    writer.name("created_at")
    stringAdapter.toJson(writer, value.createdAt)
    writer.name("current_carrier")
    stringAdapter.toJson(writer, value.currentCarrier)
    writer.name("new_carrier")
    stringAdapter.toJson(writer, value.newCarrier)
    writer.name("destination")
    stringAdapter.toJson(writer, value.destination)
    writer.name("resource_id")
    stringAdapter.toJson(writer, value.resourceId)
    writer.name("tracking_number")
    stringAdapter.toJson(writer, value.trackingNumber)
    writer.endObject()
  }
}
