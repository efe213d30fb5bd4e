/*
 * Converts MapOrdersResponse to and from a JSON object with keys "orders", "merchants" and
 * "carbon_offset_projects". Each value goes through its own adapter for the parameterized list or
 * map type, built from Moshi once at construction and reused on every call. fromJson fills three
 * locals in whatever order the keys arrive and builds the response once the object ends, and
 * toJson writes the keys back in a fixed order.
 */
package com.soltezo.app.tracker.repositories.model

import com.soltezo.app.database.model.CarbonOffsetProject
import com.soltezo.app.tracker.model.merchant.NetworkMerchant
import com.soltezo.app.tracker.model.order.NetworkOrder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MapOrdersResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MapOrdersResponse>() {
    /**
     * These are JSON names, not property names: index 2 is the snake_case key, and toJson writes
     * the same key so its output reads back through this adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("orders", "merchants",
        "carbon_offset_projects")

    private val nullableListOfNetworkOrderAdapter: JsonAdapter<List<NetworkOrder>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NetworkOrder::class.java),
            emptySet(), "orders")

    /**
     * Maps decode as String keys to NetworkMerchant values, so {"m1":{...}} becomes a one-entry
     * map keyed m1.
     */
    private val nullableMapOfStringNetworkMerchantAdapter: JsonAdapter<Map<String, NetworkMerchant>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            NetworkMerchant::class.java), emptySet(), "merchants")

    private val nullableListOfCarbonOffsetProjectAdapter: JsonAdapter<List<CarbonOffsetProject>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CarbonOffsetProject::class.java),
            emptySet(), "carbonOffsetProjects")

    override fun toString(): String = "GeneratedJsonAdapter(MapOrdersResponse)"

    override fun fromJson(reader: JsonReader): MapOrdersResponse {
        var orders: List<NetworkOrder>? = null
        var merchants: Map<String, NetworkMerchant>? = null
        var carbonOffsetProjects: List<CarbonOffsetProject>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys yield -1 and are skipped; a missing key leaves its field null, and a
            // duplicate key keeps the last value read.
            when (reader.selectName(options)) {
                0 -> orders = nullableListOfNetworkOrderAdapter.fromJson(reader)
                1 -> merchants = nullableMapOfStringNetworkMerchantAdapter.fromJson(reader)
                2 -> carbonOffsetProjects = nullableListOfCarbonOffsetProjectAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MapOrdersResponse(
            orders = orders,
            merchants = merchants,
            carbonOffsetProjects = carbonOffsetProjects
        )
    }

    override fun toJson(writer: JsonWriter, value: MapOrdersResponse?) {
        // A null response throws here instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orders")
        nullableListOfNetworkOrderAdapter.toJson(writer, value.orders)
        writer.name("merchants")
        nullableMapOfStringNetworkMerchantAdapter.toJson(writer, value.merchants)
        writer.name("carbon_offset_projects")
        nullableListOfCarbonOffsetProjectAdapter.toJson(writer, value.carbonOffsetProjects)
        writer.endObject()
    }
}
