/*
 * Converts ConnectionStep to and from JSON with Moshi's streaming reader and writer. fromJson
 * walks the object once, matches each key against a prebuilt Options table and decodes every value
 * with one shared String adapter. Unknown keys are skipped, while a null or absent field throws.
 * toJson writes all four fields in a fixed order and rejects a null value.
 */
package com.soltezo.app.core.repositories.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConnectionStepJsonAdapter(moshi: Moshi) : JsonAdapter<ConnectionStep>() {

  /**
   * Positions in this table match the when branches in fromJson: directions is 0 and
   * urlNavigationTrigger is 3. Reordering the table without the branches would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("directions", "clickableDirections", "buttonText",
      "urlNavigationTrigger")

  /**
   * A single String adapter serves all four fields, since they share one type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java, emptySet(), "directions"
  )

  override fun fromJson(reader: JsonReader): ConnectionStep {
     var directions: String? = null
     var clickableDirections: String? = null
     var buttonText: String? = null
     var urlNavigationTrigger: String? = null
     reader.beginObject()
     while(reader.hasNext()) {
       when(reader.selectName(options)) {
         // An explicit JSON null throws unexpectedNull at once. A repeated key overwrites the
         // earlier value.
         0 -> directions = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("directions", "directions", reader)
         1 -> clickableDirections = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clickableDirections", "clickableDirections", reader)
         2 -> buttonText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buttonText", "buttonText", reader)
         3 -> urlNavigationTrigger = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urlNavigationTrigger", "urlNavigationTrigger", reader)
         -1 -> {
           // selectName returns -1 and leaves an unmatched name unread. For {"extra":1}, both the
           // name and its value must be skipped to keep the reader in step.
           reader.skipName()
           reader.skipValue()
         }
       }
     }
     reader.endObject()
     // A field still null here was never present. For {"directions":"a"}, clickableDirections
     // throws missingProperty.
     return ConnectionStep(
         directions = directions ?: throw Util.missingProperty("directions", "directions", reader),
         clickableDirections = clickableDirections ?: throw Util.missingProperty("clickableDirections", "clickableDirections", reader),
         buttonText = buttonText ?: throw Util.missingProperty("buttonText", "buttonText", reader),
         urlNavigationTrigger = urlNavigationTrigger ?: throw Util.missingProperty("urlNavigationTrigger", "urlNavigationTrigger", reader)
     )
  }

  @Suppress("RestrictedApi")
  override fun toJson(writer: JsonWriter, value: ConnectionStep?) {
    // Nullable values must go through nullSafe(), which handles null before this adapter is
    // called.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("directions")
    stringAdapter.toJson(writer, value.directions)
    writer.name("clickableDirections")
    stringAdapter.toJson(writer, value.clickableDirections)
    writer.name("buttonText")
    stringAdapter.toJson(writer, value.buttonText)
    writer.name("urlNavigationTrigger")
    stringAdapter.toJson(writer, value.urlNavigationTrigger)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ConnectionStep").append(')')
  }
}
