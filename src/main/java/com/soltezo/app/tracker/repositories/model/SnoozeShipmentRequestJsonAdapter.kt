/*
 * Converts SnoozeShipmentRequest to and from a JSON object with one boolean key, snooze. Reading
 * matches each name against a prepared option list, hands the value to Moshi's Boolean adapter,
 * skips unknown names, and builds the request only after the object closes. Writing emits just
 * that one key.
 */
package com.soltezo.app.tracker.repositories.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "unused")
class SnoozeShipmentRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SnoozeShipmentRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("snooze")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "snooze")

    override fun fromJson(reader: JsonReader): SnoozeShipmentRequest {
        var snooze: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws rather than being stored, and if the snooze key repeats,
                // the last value wins.
                0 -> snooze = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("snooze", "snooze", reader)

                -1 -> reader.skipName()
                .also { reader.skipValue() }
            }
        }

        reader.endObject()
        // An object without the key, such as {"other":1}, is fully consumed and then throws.
        return SnoozeShipmentRequest(snooze = snooze
            ?: throw Util.missingProperty("snooze", "snooze", reader))
    }

    override fun toJson(writer: JsonWriter, value: SnoozeShipmentRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("snooze")
            booleanAdapter.toJson(writer, value.snooze)
            endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(SnoozeShipmentRequest)"
}
