/*
 * Converts NotificationOption to and from a JSON object with five keys. description, type, label
 * and status are required and non-null. info may be null or missing. Strings share one adapter,
 * and status goes through the NotificationOptionStatus adapter. info goes through the
 * NotificationOptionInfo adapter, which is declared nullable. fromJson gathers the values in one
 * pass and then builds the instance. toJson writes all five keys in the same order as the option
 * table.
 */
package com.soltezo.app.notifications.repositories.model

import com.soltezo.app.notifications.repositories.model.enums.NotificationOptionStatus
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
class NotificationOptionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NotificationOption>() {
  /**
   * These indexes (0 description through 4 info) must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description", "type", "label",
      "status", "info")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  private val notificationOptionStatusAdapter:
      JsonAdapter<NotificationOptionStatus> =
      moshi.adapter(NotificationOptionStatus::class.java, emptySet(), "status")

  /**
   * The type is declared nullable so that a JSON null under info can be read as a Kotlin null
   * instead of failing.
   */
  private val nullableNotificationOptionInfoAdapter:
      JsonAdapter<NotificationOptionInfo?> =
      moshi.adapter(NotificationOptionInfo::class.java, emptySet(), "info")

  override fun fromJson(reader: JsonReader): NotificationOption {
    var description: String? = null
    var type: String? = null
    var label: String? = null
    var status: NotificationOptionStatus? = null
    var info: NotificationOptionInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unmatched names return -1 and are skipped with their values, so extra keys in the payload
      // do not break parsing.
      when (reader.selectName(options)) {
        0 -> description = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("description", "description", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        2 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        // status can fail in two ways: with unexpectedNull here if the key is present as null, or
        // with missingProperty below if the key is absent.
        3 -> status = notificationOptionStatusAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("status", "status", reader)
        // info is the only field without a null check; whether the key is absent or set to null,
        // it stays null.
        4 -> info = nullableNotificationOptionInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the four required fields are checked here; info is passed as it is.
    return NotificationOption(
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        label = label ?: throw Util.missingProperty("label", "label", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        info = info,
    )
  }

  override fun toJson(writer: JsonWriter, value: NotificationOption?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.name("status")
    notificationOptionStatusAdapter.toJson(writer, value.status)
    // The key is always named, even when info is null; the nullable adapter hands that null to the
    // writer rather than throwing.
    writer.name("info")
    nullableNotificationOptionInfoAdapter.toJson(writer, value.info)
    writer.endObject()
  }

  /**
   * The capacity 40 is 21 for the prefix, 18 for NotificationOption and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("NotificationOption").append(')')
    }
}
