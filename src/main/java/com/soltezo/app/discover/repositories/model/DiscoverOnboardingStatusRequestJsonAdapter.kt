/*
 * Reads and writes DiscoverOnboardingStatusRequest as a JSON object with the single known key
 * "status", in the same way as the response adapter for the same shape. fromJson walks the
 * object's keys, hands a matching "status" value to Moshi's adapter for DiscoverOnboardingStatus,
 * and discards every other key and value. toJson always emits exactly that one key.
 */
package com.soltezo.app.discover.repositories.model

import com.soltezo.app.discover.model.DiscoverOnboardingStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DiscoverOnboardingStatusRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<DiscoverOnboardingStatusRequest>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("status")

  private val discoverOnboardingStatusAdapter: JsonAdapter<DiscoverOnboardingStatus> =
      moshi.adapter<DiscoverOnboardingStatus?>(DiscoverOnboardingStatus::class.java, emptySet(), "status")

  public override fun fromJson(reader: JsonReader): DiscoverOnboardingStatusRequest {
    var status: DiscoverOnboardingStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // status
          status = discoverOnboardingStatusAdapter.fromJson(reader)
          // An explicit JSON null fails at once, naming the field and the reader's path, instead
          // of being held until the end.
          if (status == null) {
            throw Util.unexpectedNull("status", "status", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If status is still null here, the key never appeared, which raises missingProperty.
    return DiscoverOnboardingStatusRequest(
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DiscoverOnboardingStatusRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    discoverOnboardingStatusAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(DiscoverOnboardingStatusRequest)"
}
