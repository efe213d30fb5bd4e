/*
 * Reads and writes SharedOrderListResponse as a JSON object with the keys cursor, orders and
 * merchants. The list and map adapters are fetched from Moshi once, at construction, so decoding
 * of each element is delegated to whatever adapters Moshi holds for NetworkUnauthedSharedOrder and
 * NetworkMerchant. No key is required: a missing key leaves its local null, and a repeated key
 * keeps its last value.
 */
package com.soltezo.app.tracker.repositories.model

import com.soltezo.app.tracker.model.merchant.NetworkMerchant
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Hand-written Moshi [JsonAdapter] for the [SharedOrderListResponse] model.
 */
class SharedOrderListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SharedOrderListResponse>() {
    /**
     * Positions 0 to 2 in this table are the branch numbers used in fromJson, so the names must
     * stay in the same order as the when cases.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cursor", "orders", "merchants")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "cursor")
    /**
     * Types.newParameterizedType carries the element type, which a raw List class would lose.
     */
    private val nullableListOfNetworkUnauthedSharedOrderAdapter: JsonAdapter<List<NetworkUnauthedSharedOrder>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NetworkUnauthedSharedOrder::class.java), emptySet(), "orders")
    private val nullableMapOfStringNetworkMerchantAdapter: JsonAdapter<Map<String, NetworkMerchant>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, NetworkMerchant::class.java), emptySet(), "merchants")

    override fun fromJson(reader: JsonReader): SharedOrderListResponse {
        var cursor: String? = null
        var orders: List<NetworkUnauthedSharedOrder>? = null
        var merchants: Map<String, NetworkMerchant>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cursor = nullableStringAdapter.fromJson(reader)
                1 -> orders = nullableListOfNetworkUnauthedSharedOrderAdapter.fromJson(reader)
                2 -> merchants = nullableMapOfStringNetworkMerchantAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole value, including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SharedOrderListResponse(
            cursor = cursor,
            orders = orders,
            merchants = merchants
        )
    }

    override fun toJson(writer: JsonWriter, value: SharedOrderListResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each key is always written. A null value still goes through its nullable adapter, and
        // whether the name then appears depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("cursor")
        nullableStringAdapter.toJson(writer, value.cursor)
        writer.name("orders")
        nullableListOfNetworkUnauthedSharedOrderAdapter.toJson(writer, value.orders)
        writer.name("merchants")
        nullableMapOfStringNetworkMerchantAdapter.toJson(writer, value.merchants)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SharedOrderListResponse)"
}
