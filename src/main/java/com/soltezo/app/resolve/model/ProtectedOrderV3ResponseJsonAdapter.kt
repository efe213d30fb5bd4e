/*
 * Converts ProtectedOrderV3Response to and from a JSON object, handing each of its five properties
 * to a Moshi adapter obtained once in the constructor. fromJson matches each key against a fixed
 * option table, decodes its value into a local and skips unknown keys. It builds the response only
 * after the object closes, so all five keys must be present and non-null. toJson writes the same
 * five keys in a fixed order. The element adapters come from the Moshi instance passed in, so
 * ProtectedOrderV3, ProtectedShipment and ResolveMerchant must be resolvable there when this
 * adapter is constructed.
 */
package com.soltezo.app.resolve.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProtectedOrderV3ResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProtectedOrderV3Response>() {
  /**
   * selectName returns the position of the matched key in this list, from 0 for orders to 4 for
   * cursor, and the when in fromJson relies on that. Reordering the names without renumbering the
   * branches would put values into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orders", "shipments",
      "merchant", "limit", "cursor")

  private val listOfProtectedOrderV3Adapter: JsonAdapter<List<ProtectedOrderV3>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProtectedOrderV3::class.java),
      emptySet(), "orders")

  private val listOfProtectedShipmentAdapter: JsonAdapter<List<ProtectedShipment>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProtectedShipment::class.java),
      emptySet(), "shipments")

  private val resolveMerchantAdapter: JsonAdapter<ResolveMerchant> =
      moshi.adapter(ResolveMerchant::class.java, emptySet(), "merchant")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "limit")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cursor")

  /**
   * Values wait in nullable locals until the object ends, because keys may arrive in any order. If
   * a key repeats, the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): ProtectedOrderV3Response? {
    var orders: List<ProtectedOrderV3>? = null
    var shipments: List<ProtectedShipment>? = null
    var merchant: ResolveMerchant? = null
    var limit: Int? = null
    var cursor: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required property throws a data error at once, naming the
        // property and the reader's path, rather than being caught later by the missing-property
        // check.
        0 -> orders = listOfProtectedOrderV3Adapter.fromJson(reader) ?: throw
            Util.unexpectedNull("orders", "orders", reader)
        1 -> shipments = listOfProtectedShipmentAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("shipments", "shipments", reader)
        2 -> merchant = resolveMerchantAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("merchant", "merchant", reader)
        3 -> limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit",
            reader)
        4 -> cursor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cursor",
            "cursor", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName consumes the unrecognised key and skipValue its whole
          // value, including nested objects or arrays, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A local that is still null here means its key never appeared, and that throws a
    // missing-property error. For example, a body with only orders and shipments fails on
    // merchant, the first absent property checked.
    return ProtectedOrderV3Response(
        orders = orders ?: throw Util.missingProperty("orders", "orders", reader),
        shipments = shipments ?: throw Util.missingProperty("shipments", "shipments", reader),
        merchant = merchant ?: throw Util.missingProperty("merchant", "merchant", reader),
        limit = limit ?: throw Util.missingProperty("limit", "limit", reader),
        cursor = cursor ?: throw Util.missingProperty("cursor", "cursor", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProtectedOrderV3Response?) {
    // Null cannot be written as an object here; the message points callers to nullSafe for
    // nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orders")
    listOfProtectedOrderV3Adapter.toJson(writer, value_.orders)
    writer.name("shipments")
    listOfProtectedShipmentAdapter.toJson(writer, value_.shipments)
    writer.name("merchant")
    resolveMerchantAdapter.toJson(writer, value_.merchant)
    writer.name("limit")
    intAdapter.toJson(writer, value_.limit)
    writer.name("cursor")
    stringAdapter.toJson(writer, value_.cursor)
    writer.endObject()
  }

  /**
   * 46 is exactly the length of the result: 21 characters for the prefix, 24 for the class name
   * and 1 for the bracket.
   */
  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("ProtectedOrderV3Response").append(')')
  }
}
