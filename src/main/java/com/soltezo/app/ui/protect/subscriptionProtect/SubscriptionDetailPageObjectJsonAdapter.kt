/*
 * Converts SubscriptionDetailPageObject to and from a JSON object through adapters created once
 * from the Moshi instance. fromJson walks the keys, matches each to an index in options and stores
 * its value in a nullable local. Afterwards any required field that never appeared throws, while
 * the four optional texts default to null. Unknown keys are skipped. toJson writes all nine keys
 * in a fixed order.
 */
package com.soltezo.app.ui.protect.subscriptionProtect

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SubscriptionDetailPageObjectJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubscriptionDetailPageObject>() {
  /**
   * Positions 0 to 8 in this list are the branch numbers in fromJson's when, so both must stay in
   * the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isBlueTheme", "closeText",
      "header", "subHeader", "button", "buttonTextAbove", "buttonTextBelow", "isIcons", "items")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isBlueTheme")

  /**
   * This adapter is used for the four optional texts. Unlike the uses of stringAdapter, a null it
   * returns is kept rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "closeText")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "header")

  /**
   * Parsing of each element is delegated to the adapter Moshi holds for SubscriptionValuePropItem.
   * Only the list itself is checked for null here.
   */
  private val listOfSubscriptionValuePropItemAdapter: JsonAdapter<List<SubscriptionValuePropItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SubscriptionValuePropItem::class.java),
      emptySet(), "items")

  override fun fromJson(reader: JsonReader): SubscriptionDetailPageObject {
    var isBlueTheme: Boolean? = null
    var closeText: String? = null
    var header: String? = null
    var subHeader: String? = null
    var button: String? = null
    var buttonTextAbove: String? = null
    var buttonTextBelow: String? = null
    var isIcons: Boolean? = null
    var items: List<SubscriptionValuePropItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isBlueTheme = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBlueTheme", "isBlueTheme",
            reader)
        // An explicit JSON null and an absent key both leave closeText null, so the resulting
        // object cannot tell them apart.
        1 -> closeText = nullableStringAdapter.fromJson(reader)
        2 -> header = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("header_", "header",
            reader)
        3 -> subHeader = nullableStringAdapter.fromJson(reader)
        4 -> button = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("button", "button",
            reader)
        5 -> buttonTextAbove = nullableStringAdapter.fromJson(reader)
        6 -> buttonTextBelow = nullableStringAdapter.fromJson(reader)
        7 -> isIcons = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isIcons",
            "isIcons", reader)
        // An empty array such as [] is accepted as an empty list. Only null or a missing key
        // throws.
        8 -> items = listOfSubscriptionValuePropItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
            "items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"header":"H","button":"B","isBlueTheme":true,"isIcons":false} gets past the loop,
    // then throws missingProperty for items even though every required text is present.
    return SubscriptionDetailPageObject(
        isBlueTheme = isBlueTheme ?: throw Util.missingProperty("isBlueTheme", "isBlueTheme",
            reader),
        closeText = closeText,
        header = header ?: throw Util.missingProperty("header_", "header", reader),
        subHeader = subHeader,
        button = button ?: throw Util.missingProperty("button", "button", reader),
        buttonTextAbove = buttonTextAbove,
        buttonTextBelow = buttonTextBelow,
        isIcons = isIcons ?: throw Util.missingProperty("isIcons", "isIcons", reader),
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SubscriptionDetailPageObject?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the data class's order, not in the order they were read, and the
    // optional texts are passed to nullableStringAdapter even when null.
    writer.beginObject()
    writer.name("isBlueTheme")
    booleanAdapter.toJson(writer, value_.isBlueTheme)
    writer.name("closeText")
    nullableStringAdapter.toJson(writer, value_.closeText)
    writer.name("header")
    stringAdapter.toJson(writer, value_.header)
    writer.name("subHeader")
    nullableStringAdapter.toJson(writer, value_.subHeader)
    writer.name("button")
    stringAdapter.toJson(writer, value_.button)
    writer.name("buttonTextAbove")
    nullableStringAdapter.toJson(writer, value_.buttonTextAbove)
    writer.name("buttonTextBelow")
    nullableStringAdapter.toJson(writer, value_.buttonTextBelow)
    writer.name("isIcons")
    booleanAdapter.toJson(writer, value_.isIcons)
    writer.name("items")
    listOfSubscriptionValuePropItemAdapter.toJson(writer, value_.items)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) { append("GeneratedJsonAdapter(").append("SubscriptionDetailPageObject").append(')') }
}
