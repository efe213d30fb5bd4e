/*
 * Reads and writes NotificationOptionInfo as a JSON object with the keys title, description and
 * button_text. Each key must be present and non-null. fromJson collects the values into local
 * variables and builds the instance only after the object closes. toJson writes the keys back in a
 * fixed order through one shared string adapter.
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
class NotificationOptionInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NotificationOptionInfo>() {
  /**
   * Positions 0 title, 1 description and 2 button_text are the numbers fromJson branches on, so
   * reordering this list means changing those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
      "button_text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun fromJson(reader: JsonReader): NotificationOptionInfo {
    var title: String? = null
    var description: String? = null
    var buttonText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 without consuming an unmatched name, so skipName must come before
      // skipValue; unknown keys are ignored, and a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> description = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("description", "description", reader)
        2 -> buttonText = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("buttonText", "button_text", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared fails with missingProperty, which names both the Kotlin property
    // and the JSON key, e.g. buttonText and button_text.
    return NotificationOptionInfo(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        buttonText = buttonText ?: throw Util.missingProperty("buttonText", "button_text", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value: NotificationOptionInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("button_text")
    stringAdapter.toJson(writer, value.buttonText)
    writer.endObject()
  }

  /**
   * The capacity 44 is the exact result length: 21 for the prefix, 22 for the class name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("NotificationOptionInfo").append(')')
    }
}
