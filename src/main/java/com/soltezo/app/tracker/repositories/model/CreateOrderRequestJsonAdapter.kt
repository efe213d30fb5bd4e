/*
 * Maps CreateOrderRequest to and from a JSON object with five string keys, all handled by one
 * nullable String adapter from Moshi. fromJson keeps a local for each field and passes all five to
 * the constructor, and toJson writes them in the same fixed order.
 */
package com.soltezo.app.tracker.repositories.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CreateOrderRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateOrderRequest>() {
    /**
     * Positions 0 to 4 in this list are the indexes matched in fromJson, so names and branches
     * must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("trackingNumber", "merchantId",
        "merchantName", "trackingUrl", "shipmentName")

    /**
     * One adapter serves all five fields because they share the type String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "trackingNumber")

    override fun toString(): String = "GeneratedJsonAdapter(CreateOrderRequest)"

    override fun fromJson(reader: JsonReader): CreateOrderRequest {
        var trackingNumber: String? = null
        var merchantId: String? = null
        var merchantName: String? = null
        var trackingUrl: String? = null
        var shipmentName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> trackingNumber = nullableStringAdapter.fromJson(reader)
                1 -> merchantId = nullableStringAdapter.fromJson(reader)
                2 -> merchantName = nullableStringAdapter.fromJson(reader)
                3 -> trackingUrl = nullableStringAdapter.fromJson(reader)
                // shipmentName is passed explicitly even when the key is absent, so the
                // constructor default is never used here; the result is null either way.
                4 -> shipmentName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CreateOrderRequest(
            trackingNumber = trackingNumber,
            merchantId = merchantId,
            merchantName = merchantName,
            trackingUrl = trackingUrl,
            shipmentName = shipmentName
        )
    }

    override fun toJson(writer: JsonWriter, value: CreateOrderRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five names are written on every call, whether or not their values are null.
        writer.beginObject()
        writer.name("trackingNumber")
        nullableStringAdapter.toJson(writer, value.trackingNumber)
        writer.name("merchantId")
        nullableStringAdapter.toJson(writer, value.merchantId)
        writer.name("merchantName")
        nullableStringAdapter.toJson(writer, value.merchantName)
        writer.name("trackingUrl")
        nullableStringAdapter.toJson(writer, value.trackingUrl)
        writer.name("shipmentName")
        nullableStringAdapter.toJson(writer, value.shipmentName)
        writer.endObject()
    }
}
