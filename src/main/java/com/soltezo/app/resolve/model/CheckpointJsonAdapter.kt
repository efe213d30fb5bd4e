/*
 * Converts Checkpoint to and from a JSON object with six optional keys. Four nullable adapters are
 * fetched from Moshi once at construction and shared: the String one serves location and message,
 * and the Double one serves lat and lon. fromJson collects whichever keys appear, leaves the rest
 * null and builds the Checkpoint after the object closes. toJson writes all six keys in a fixed
 * order.
 */
package com.soltezo.app.resolve.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class CheckpointJsonAdapter(moshi: Moshi) : JsonAdapter<Checkpoint>() {

    /**
     * The position of each name here is the index selectName returns, matched by the when branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "checkpointTime",
            "isDestination",
            "location",
            "lat",
            "lon",
            "message"
    )

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
            Date::class.java,
            emptySet(),
            "checkpointTime"
    )

    /**
     * javaObjectType asks for the boxed type, whose adapter can read and write null, unlike the
     * primitive one; the Double adapter below does the same.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isDestination"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(),
            "location"
    )

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "lat"
    )

    override fun fromJson(reader: JsonReader): Checkpoint {
        reader.beginObject()
        var checkpointTime: Date? = null
        var isDestination: Boolean? = null
        var location: String? = null
        var lat: Double? = null
        var lon: Double? = null
        var message: String? = null

        while (reader.hasNext()) {
            // No key is required: an absent or null key leaves its field null, and a repeated key
            // keeps the last value read.
            when (reader.selectName(options)) {
                0 -> checkpointTime = nullableDateAdapter.fromJson(reader)
                1 -> isDestination = nullableBooleanAdapter.fromJson(reader)
                2 -> location = nullableStringAdapter.fromJson(reader)
                3 -> lat = nullableDoubleAdapter.fromJson(reader)
                4 -> lon = nullableDoubleAdapter.fromJson(reader)
                5 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys return -1 and are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return Checkpoint(checkpointTime, isDestination, location, lat, lon, message)
    }

    override fun toJson(writer: JsonWriter, value: Checkpoint?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields still have their names written; whether they appear in the output as null
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("checkpointTime")
        nullableDateAdapter.toJson(writer, value.checkpointTime)
        writer.name("isDestination")
        nullableBooleanAdapter.toJson(writer, value.isDestination)
        writer.name("location")
        nullableStringAdapter.toJson(writer, value.location)
        writer.name("lat")
        nullableDoubleAdapter.toJson(writer, value.lat)
        writer.name("lon")
        nullableDoubleAdapter.toJson(writer, value.lon)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(32) { append("GeneratedJsonAdapter(Checkpoint)") }
}
