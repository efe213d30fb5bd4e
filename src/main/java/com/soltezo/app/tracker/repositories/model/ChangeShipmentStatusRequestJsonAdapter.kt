/*
 * Reads and writes ChangeShipmentStatusRequest as a JSON object with the single key "status",
 * passing the value to the ShippingStatus adapter that Moshi supplies at construction.
 */
package com.soltezo.app.tracker.repositories.model

import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChangeShipmentStatusRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChangeShipmentStatusRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val nullableShippingStatusAdapter: JsonAdapter<ShippingStatus?> =
        moshi.adapter(ShippingStatus::class.java, emptySet(), "status")

    override fun toString(): String = "GeneratedJsonAdapter(ChangeShipmentStatusRequest)"

    override fun fromJson(reader: JsonReader): ChangeShipmentStatusRequest {
        var status: ShippingStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Only "status" (index 0) is stored; other keys return -1, and both their name and
            // value are skipped so the reader stays in step. An absent key leaves status null.
            when (reader.selectName(options)) {
                0 -> status = nullableShippingStatusAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChangeShipmentStatusRequest(
            status = status
        )
    }

    override fun toJson(writer: JsonWriter, value: ChangeShipmentStatusRequest?) {
        // Rejects a null request outright; callers that need null support wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableShippingStatusAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
