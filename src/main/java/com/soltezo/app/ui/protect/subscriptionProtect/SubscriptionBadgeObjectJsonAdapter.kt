/*
 * Converts SubscriptionBadgeObject to and from a JSON object with three required fields. fromJson
 * matches each key to an index in options, reads values through adapters obtained once from the
 * Moshi instance, and skips unknown keys. An explicit JSON null or a missing key throws. toJson
 * writes all three fields in a fixed order and rejects a null object.
 */
package com.soltezo.app.ui.protect.subscriptionProtect

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionBadgeObjectJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubscriptionBadgeObject>() {
  /**
   * Positions 0 to 2 in this list are the branch numbers in fromJson's when, so reordering the
   * names here changes which field each key fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isBlueTheme", "title",
      "buttonText")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isBlueTheme")

  /**
   * This one adapter serves both title and buttonText.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun fromJson(reader: JsonReader): SubscriptionBadgeObject {
    var isBlueTheme: Boolean? = null
    var title: String? = null
    var buttonText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a name not in options, so a document such as {"color":"x", ...}
      // has that pair skipped without error.
      when (reader.selectName(options)) {
        0 -> isBlueTheme = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBlueTheme", "isBlueTheme",
            reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> buttonText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buttonText",
            "buttonText", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The locals stay null only for keys that never appeared, because an explicit null already
    // threw unexpectedNull above. A missing title therefore throws missingProperty here.
    return SubscriptionBadgeObject(
        isBlueTheme = isBlueTheme ?: throw Util.missingProperty("isBlueTheme", "isBlueTheme",
            reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        buttonText = buttonText ?: throw Util.missingProperty("buttonText", "buttonText", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SubscriptionBadgeObject?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isBlueTheme")
    booleanAdapter.toJson(writer, value_.isBlueTheme)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("buttonText")
    stringAdapter.toJson(writer, value_.buttonText)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(").append("SubscriptionBadgeObject").append(')') }
}
