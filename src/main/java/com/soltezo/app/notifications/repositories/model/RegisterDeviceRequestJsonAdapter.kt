/*
 * Reads and writes RegisterDeviceRequest as a JSON object with the keys address, identity and
 * platform, all required and non-null. All three fields use a single string adapter. fromJson
 * accepts the keys in any order and ignores unknown ones. It checks for missing keys only after
 * the object has closed.
 */
package com.soltezo.app.notifications.repositories.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
  "DEPRECATION",
  "unused",
  "RedundantNullableReturnType",
  "RedundantVisibilityModifier",
  "UNCHECKED_CAST",
)
class RegisterDeviceRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RegisterDeviceRequest>() {
  /**
   * Index 0 is address, 1 is identity and 2 is platform; the when in fromJson relies on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "identity", "platform")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "address")

  override fun fromJson(reader: JsonReader): RegisterDeviceRequest {
    var address: String? = null
    var identity: String? = null
    var platform: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key simply replaces the earlier value, and an unmatched one returns -1 and is
      // skipped.
      when (reader.selectName(options)) {
        // An empty string is accepted; only a JSON null is rejected here.
        0 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
            "address", reader)
        1 -> identity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identity",
            "identity", reader)
        2 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
            "platform", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each missing key fails on its own check; for example, a payload with only address stops at
    // identity.
    return RegisterDeviceRequest(
        address = address ?: throw Util.missingProperty("address", "address", reader),
        identity = identity ?: throw Util.missingProperty("identity", "identity", reader),
        platform = platform ?: throw Util.missingProperty("platform", "platform", reader)
    )
  }

  /**
   * Keys are written in table order: address, identity, platform.
   */
  override fun toJson(writer: JsonWriter, value: RegisterDeviceRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    stringAdapter.toJson(writer, value.address)
    writer.name("identity")
    stringAdapter.toJson(writer, value.identity)
    writer.name("platform")
    stringAdapter.toJson(writer, value.platform)
    writer.endObject()
  }

  /**
   * The capacity 43 is 21 for the prefix, 21 for RegisterDeviceRequest and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("RegisterDeviceRequest").append(')')
    }
}
