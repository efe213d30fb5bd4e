/*
 * Converts NotificationPreferencesResponse to and from a JSON object with the keys push and email.
 * Both must be non-null arrays. One list adapter parses both arrays, and each element goes through
 * the NotificationOption adapter. Any element failure therefore aborts the whole response.
 */
package com.soltezo.app.notifications.repositories.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress(
  "DEPRECATION",
  "unused",
  "RedundantNullableReturnType",
  "RedundantVisibilityModifier",
  "UNCHECKED_CAST",
)
class NotificationPreferencesResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NotificationPreferencesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("push", "email")

  /**
   * The list type is built with Types.newParameterizedType, so Moshi resolves the element adapter
   * for NotificationOption rather than a raw List.
   */
  private val listOfNotificationOptionAdapter:
      JsonAdapter<List<NotificationOption>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NotificationOption::class.java),
      emptySet(), "push")

  override fun fromJson(reader: JsonReader): NotificationPreferencesResponse {
    var push: List<NotificationOption>? = null
    var email: List<NotificationOption>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted as an empty list; only an explicit null fails here.
        0 -> push = listOfNotificationOptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("push", "push", reader)
        1 -> email = listOfNotificationOptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If either key is absent, the whole response fails, even if the other list parsed.
    return NotificationPreferencesResponse(
        push = push ?: throw Util.missingProperty("push", "push", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: NotificationPreferencesResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // push is always written before email, whatever order the keys had when read.
    writer.beginObject()
    writer.name("push")
    listOfNotificationOptionAdapter.toJson(writer, value.push)
    writer.name("email")
    listOfNotificationOptionAdapter.toJson(writer, value.email)
    writer.endObject()
  }

  /**
   * The capacity 53 is 21 for the prefix, 31 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(53) {
    append("GeneratedJsonAdapter(").append("NotificationPreferencesResponse").append(')') }
}
