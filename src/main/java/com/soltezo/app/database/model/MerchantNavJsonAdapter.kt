/*
 * Reads and writes MerchantNav JSON through Moshi: the constructor fetches one delegate adapter
 * per property type, fromJson walks the object's keys against a fixed option list, and toJson
 * emits all three keys in a set order. Each property is nullable, so a missing key leaves null
 * instead of failing.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class MerchantNavJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MerchantNav>() {
  /**
   * The positions 0, 1 and 2 here are the indexes the when in fromJson dispatches on, so both must
   * keep the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("active", "menu_items",
      "merchant_id")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "active")

  /**
   * Elements are decoded as Any, so menu items come back as Moshi's generic maps, lists, strings,
   * numbers, booleans or nulls.
   */
  private val nullableListOfNullableAnyAdapter: JsonAdapter<List<Any?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.javaObjectType),
      emptySet(), "menuItems")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "merchantId")

  public override fun fromJson(reader: JsonReader): MerchantNav {
    var active: Boolean? = null
    var menuItems: List<Any?>? = null
    var merchantId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> active = nullableBooleanAdapter.fromJson(reader)
        1 -> menuItems = nullableListOfNullableAnyAdapter.fromJson(reader)
        2 -> merchantId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown entry such as "extra": {"a": 1} is skipped whole, nested value included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MerchantNav(
        active = active,
        menuItems = menuItems,
        merchantId = merchantId
    )
  }

  /**
   * A null property is written as an explicit JSON null only when the writer serializes nulls;
   * otherwise its key is dropped.
   */
  public override fun toJson(writer: JsonWriter, value: MerchantNav?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("active")
    nullableBooleanAdapter.toJson(writer, value.active)
    writer.name("menu_items")
    nullableListOfNullableAnyAdapter.toJson(writer, value.menuItems)
    writer.name("merchant_id")
    nullableStringAdapter.toJson(writer, value.merchantId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("MerchantNav").append(')') }
}
