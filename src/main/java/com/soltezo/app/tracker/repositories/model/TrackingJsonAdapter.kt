/*
 * Converts between Tracking and a JSON object with snake_case keys. fromJson walks the object
 * once, matches each name against the options table and routes its value to one of four adapters
 * fetched from Moshi at construction. A single string adapter serves all six string fields.
 * Unknown keys are skipped, absent keys leave null, and a repeated key keeps its last value.
 * toJson writes every key in table order.
 */
package com.soltezo.app.tracker.repositories.model

import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.tracker.model.order.PiercerShippingDetails
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Hand-written Moshi [JsonAdapter] for the [Tracking] model.
 */
class TrackingJsonAdapter(moshi: Moshi) : JsonAdapter<Tracking>() {
    /**
     * A name's position in this list is the index selectName returns, matching the when branches 0
     * to 8 in fromJson; inserting a name shifts every later case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "carrier",
        "checkpoints",
        "delivery_date",
        "delivery_status",
        "delivery_subtag",
        "destination",
        "is_amazon",
        "tracking_number",
        "shipping_details"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "carrier")

    private val nullableShippingStatusAdapter: JsonAdapter<ShippingStatus?> = moshi.adapter(ShippingStatus::class.java, setOf(), "deliveryStatus")

    /**
     * javaObjectType requests the boxed java.lang.Boolean rather than primitive boolean, so a JSON
     * null decodes to null instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, setOf(), "isAmazon")

    private val nullablePiercerShippingDetailsAdapter: JsonAdapter<PiercerShippingDetails?> = moshi.adapter(PiercerShippingDetails::class.java, setOf(), "shippingDetails")

    override fun fromJson(reader: JsonReader): Tracking {
        var carrier: String? = null
        var checkpoints: String? = null
        var deliveryDate: String? = null
        var deliveryStatus: ShippingStatus? = null
        var deliverySubtag: String? = null
        var destination: String? = null
        var isAmazon: Boolean? = null
        var trackingNumber: String? = null
        var shippingDetails: PiercerShippingDetails? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, with {"carrier":"X","foo":[1],"is_amazon":true}, selectName returns 0,
            // then -1 for foo, which is skipped along with its array, then 6. The result has
            // carrier "X", isAmazon true and every other field null.
            when (reader.selectName(options)) {
                0 -> carrier = nullableStringAdapter.fromJson(reader)
                1 -> checkpoints = nullableStringAdapter.fromJson(reader)
                2 -> deliveryDate = nullableStringAdapter.fromJson(reader)
                3 -> deliveryStatus = nullableShippingStatusAdapter.fromJson(reader)
                4 -> deliverySubtag = nullableStringAdapter.fromJson(reader)
                5 -> destination = nullableStringAdapter.fromJson(reader)
                6 -> isAmazon = nullableBooleanAdapter.fromJson(reader)
                7 -> trackingNumber = nullableStringAdapter.fromJson(reader)
                8 -> shippingDetails = nullablePiercerShippingDetailsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes nested structures whole, so an unexpected object or array
                    // does not leave the loop at the wrong depth.
                    reader.skipValue()
                }
            }
        }
        // endObject needs the reader to be at the closing brace, which holds once hasNext returns
        // false.
        reader.endObject()
        return Tracking(
            carrier = carrier,
            checkpoints = checkpoints,
            deliveryDate = deliveryDate,
            deliveryStatus = deliveryStatus,
            deliverySubtag = deliverySubtag,
            destination = destination,
            isAmazon = isAmazon,
            trackingNumber = trackingNumber,
            shippingDetails = shippingDetails
        )
    }

    override fun toJson(writer: JsonWriter, value: Tracking?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table. Null properties are still
        // passed to the nullable adapters, and whether their names appear in the output depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("carrier")
        nullableStringAdapter.toJson(writer, value.carrier)
        writer.name("checkpoints")
        nullableStringAdapter.toJson(writer, value.checkpoints)
        writer.name("delivery_date")
        nullableStringAdapter.toJson(writer, value.deliveryDate)
        writer.name("delivery_status")
        nullableShippingStatusAdapter.toJson(writer, value.deliveryStatus)
        writer.name("delivery_subtag")
        nullableStringAdapter.toJson(writer, value.deliverySubtag)
        writer.name("destination")
        nullableStringAdapter.toJson(writer, value.destination)
        writer.name("is_amazon")
        nullableBooleanAdapter.toJson(writer, value.isAmazon)
        writer.name("tracking_number")
        nullableStringAdapter.toJson(writer, value.trackingNumber)
        writer.name("shipping_details")
        nullablePiercerShippingDetailsAdapter.toJson(writer, value.shippingDetails)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Tracking)"
}
