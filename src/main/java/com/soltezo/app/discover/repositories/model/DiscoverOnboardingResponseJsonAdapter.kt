/*
 * Converts between DiscoverOnboardingResponse and a JSON object whose only known key is "status".
 * The options table maps that key to index 0, and its value goes to Moshi's adapter for
 * DiscoverOnboardingStatus. Any other key is skipped together with its value. An explicit null
 * status throws unexpectedNull while the key is read, and a missing one throws missingProperty
 * after endObject, so a response is only ever built with a non-null status.
 */
package com.soltezo.app.discover.repositories.model

import com.soltezo.app.discover.model.DiscoverOnboardingStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DiscoverOnboardingResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DiscoverOnboardingResponse>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("status")

  private val discoverOnboardingStatusAdapter: JsonAdapter<DiscoverOnboardingStatus> =
      moshi.adapter<DiscoverOnboardingStatus?>(DiscoverOnboardingStatus::class.java, emptySet(), "status")

  public override fun fromJson(reader: JsonReader): DiscoverOnboardingResponse {
    var status: DiscoverOnboardingStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // status
          status = discoverOnboardingStatusAdapter.fromJson(reader)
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
    return DiscoverOnboardingResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DiscoverOnboardingResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    // Writes through the same enum adapter and key that fromJson reads, so this output can be read
    // back by fromJson.
    discoverOnboardingStatusAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(DiscoverOnboardingResponse)"
}
