/*
 * Converts OrderListResponse to and from a JSON object with the keys cursor, orders and merchants.
 * None of them is required. Reading stores whatever each key holds and leaves null for both absent
 * keys and explicit JSON nulls, so building the result involves no checks and never throws over
 * missing data. Other keys are skipped. Writing always emits all three names in a fixed order.
 */
package com.soltezo.app.tracker.repositories.model

import com.soltezo.app.tracker.model.merchant.NetworkMerchant
import com.soltezo.app.tracker.model.order.NetworkOrder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("DEPRECATION")
class OrderListResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderListResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cursor",
      "orders",
      "merchants")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cursor")

  private val nullableListOfNetworkOrderAdapter: JsonAdapter<List<NetworkOrder>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkOrder::class.java),
      emptySet(), "orders")

  /**
   * The map type uses String keys to match JSON object member names, and each value goes through
   * the NetworkMerchant adapter that Moshi resolves.
   */
  private val nullableMapOfStringNetworkMerchantAdapter:
      JsonAdapter<Map<String, NetworkMerchant>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      NetworkMerchant::class.java), emptySet(), "merchants")

  override fun fromJson(reader: JsonReader): OrderListResponse {
    var cursor: String? = null
    var orders: List<NetworkOrder>? = null
    var merchants: Map<String, NetworkMerchant>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Unlike the required-field adapters, there is no null check here, so {"cursor":null}
          // and {} both give a null cursor.
          cursor = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          orders = nullableListOfNetworkOrderAdapter.fromJson(reader)
        }
        2 -> {
          merchants = nullableMapOfStringNetworkMerchantAdapter.fromJson(reader)
        }
        else -> {
          // Unknown keys are consumed name and value alike and ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} produces OrderListResponse(null, null, null).
    return OrderListResponse(
        cursor = cursor,
        orders = orders,
        merchants = merchants
    )
  }

  override fun toJson(writer: JsonWriter, value: OrderListResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null fields still get their name written; whether they then appear in the output as null
    // depends on the writer's serializeNulls setting.
    writer.name("cursor")
    nullableStringAdapter.toJson(writer, value.cursor)
    writer.name("orders")
    nullableListOfNetworkOrderAdapter.toJson(writer, value.orders)
    writer.name("merchants")
    nullableMapOfStringNetworkMerchantAdapter.toJson(writer, value.merchants)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(OrderListResponse)"
}
