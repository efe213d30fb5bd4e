/*
 * Reads and writes ProtectedOrderResponse JSON, in which all five properties are mandatory. The
 * lists of orders and shipments and the merchant object are decoded by adapters resolved from the
 * same Moshi instance, so each ProtectedOrder goes through whatever adapter that instance supplies
 * for it. fromJson ends by checking that each key appeared, and toJson emits the five keys in
 * declaration order.
 */
package com.soltezo.app.resolve.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProtectedOrderResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProtectedOrderResponse>() {
  /**
   * selectName returns 0 through 4 for these names and -1 for any other key, which fromJson then
   * skips.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orders", "shipments", "merchant",
      "limit", "cursor")

  /**
   * The element type is passed as a parameterized List type so that Moshi can pick the adapter for
   * each ProtectedOrder element.
   */
  private val listOfProtectedOrderAdapter: JsonAdapter<List<ProtectedOrder>> =
      moshi.adapter<List<ProtectedOrder>>(Types.newParameterizedType(List::class.java,
      ProtectedOrder::class.java), emptySet(), "orders")

  private val listOfProtectedShipmentAdapter: JsonAdapter<List<com.soltezo.app.resolve.model.ProtectedShipment>>
      = moshi.adapter<List<com.soltezo.app.resolve.model.ProtectedShipment>>(Types.newParameterizedType(List::class.java,
      ProtectedShipment::class.java), emptySet(), "shipments")
  private val resolveMerchantAdapter: JsonAdapter<ResolveMerchant> =
      moshi.adapter<ResolveMerchant>(ResolveMerchant::class.java, emptySet(), "merchant")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "limit")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "cursor")

  override fun fromJson(reader: JsonReader): ProtectedOrderResponse {
    var orders: List<ProtectedOrder>? = null
    var shipments: List<com.soltezo.app.resolve.model.ProtectedShipment>? = null
    var merchant: ResolveMerchant? = null
    var limit: Int? = null
    var cursor: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted as a valid list; only a JSON null for the list triggers
        // unexpectedNull.
        0 -> orders = listOfProtectedOrderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orders",
            "orders", reader)
        1 -> shipments = listOfProtectedShipmentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shipments",
            "shipments", reader)
        2 -> merchant = resolveMerchantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchant",
            "merchant", reader)
        // For example, "limit": 20 sets limit to 20. A missing "limit" key is caught only after
        // endObject.
        3 -> limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit",
            reader)
        4 -> cursor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cursor",
            "cursor", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace, which leaves the reader positioned after this object
    // even though a missingProperty error may still follow.
    reader.endObject()
    return ProtectedOrderResponse(
        orders = orders ?: throw Util.missingProperty("orders", "orders", reader),
      shipments = shipments ?: throw Util.missingProperty("shipments", "shipments", reader),
        merchant = merchant ?: throw Util.missingProperty("merchant", "merchant", reader),
        limit = limit ?: throw Util.missingProperty("limit", "limit", reader),
        cursor = cursor ?: throw Util.missingProperty("cursor", "cursor", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProtectedOrderResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orders")
    listOfProtectedOrderAdapter.toJson(writer, value_.orders)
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
   * 44 is the 21 characters of "GeneratedJsonAdapter(" plus the 22 of "ProtectedOrderResponse"
   * plus 1 for the parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ProtectedOrderResponse").append(')') }
}
