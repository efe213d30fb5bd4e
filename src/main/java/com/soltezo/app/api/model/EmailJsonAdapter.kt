/*
 * Reads and writes Email objects as JSON through Moshi, handing each field to an adapter taken
 * from the Moshi instance when the adapter is built. fromJson gathers the five fields into
 * nullable locals in whatever order the keys arrive, skips unknown keys, and builds the Email only
 * after the object is closed. It fails if any field never appeared. toJson writes the keys in a
 * fixed order under their JSON names, so emailAddress and providerName appear in place of the
 * property names.
 */
package com.soltezo.app.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Email>() {
  /**
   * selectName returns the index of the key in this list, and the when branches in fromJson depend
   * on that order: 0 is id and 4 is providerName, so reordering this list without changing the
   * branches would assign values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "emailAddress",
      "connection_status", "isVerified", "providerName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val emailConnectionStatusAdapter: JsonAdapter<EmailConnectionStatus> =
      moshi.adapter(EmailConnectionStatus::class.java, emptySet(), "connection_status")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isVerified")

  private val emailProviderAdapter: JsonAdapter<EmailProvider> =
      moshi.adapter(EmailProvider::class.java, emptySet(), "provider")

  override fun fromJson(reader: JsonReader): Email {
    var id: String? = null
    var address: String? = null
    var connection_status: EmailConnectionStatus? = null
    var isVerified: Boolean? = null
    var provider: EmailProvider? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any field throws at once instead of being treated as a missing key.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
            "emailAddress", reader)
        2 -> connection_status = emailConnectionStatusAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("connection_status", "connection_status", reader)
        3 -> isVerified = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVerified",
            "isVerified", reader)
        4 -> provider = emailProviderAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("provider", "providerName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName and skipValue discard both the key and its whole value, including any nested
          // object or array, so unknown keys never stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field that is still null here means its key never appeared, and the error names both the
    // property and its JSON key, such as address and emailAddress.
    return Email(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        address = address ?: throw Util.missingProperty("address", "emailAddress", reader),
        connection_status = connection_status ?: throw
            Util.missingProperty("connection_status", "connection_status", reader),
        isVerified = isVerified ?: throw Util.missingProperty("isVerified", "isVerified", reader),
        provider = provider ?: throw Util.missingProperty("provider", "providerName", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Email?) {
    // A null Email is rejected here, and the message points to nullSafe for writing nullable
    // values.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("emailAddress")
    stringAdapter.toJson(writer, value.address)
    writer.name("connection_status")
    emailConnectionStatusAdapter.toJson(writer, value.connection_status)
    writer.name("isVerified")
    booleanAdapter.toJson(writer, value.isVerified)
    writer.name("providerName")
    emailProviderAdapter.toJson(writer, value.provider)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Email)"
}
