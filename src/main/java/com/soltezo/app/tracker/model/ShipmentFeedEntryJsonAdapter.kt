/*
 * Converts JSON objects to ShipmentFeedEntry values and back through Moshi. fromJson reads keys in
 * any order, sends each value through a delegate adapter chosen by the key's position in a name
 * table, and builds the entry only after the object closes. toJson writes all seven keys in a
 * fixed order through the same delegates. Title, message and type are required, while the other
 * four may be null or absent.
 */
package com.soltezo.app.tracker.model

import com.soltezo.app.tracker.model.enums.ShipmentFeedEntryType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class ShipmentFeedEntryJsonAdapter(moshi: Moshi) : JsonAdapter<ShipmentFeedEntry>() {
    /**
     * The position of each name here is its case number in fromJson, so reordering this list
     * changes which variable a key fills.
     */
    private val options = JsonReader.Options.of(
        "location",
        "date",
        "lat",
        "lon",
        "title",
        "message",
        "type"
    )
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet<Annotation>(),
        "location"
    )
    private val nullableDateAdapter = moshi.adapter<Date?>(
        Date::class.java,
        emptySet<Annotation>(),
        "date"
    )
    /**
     * The boxed Double class lets a JSON null become a Kotlin null, and lat and lon both read
     * through this one adapter.
     */
    private val nullableDoubleAdapter = moshi.adapter<Double?>(
        Double::class.javaObjectType,
        emptySet<Annotation>(),
        "lat"
    )
    private val stringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet<Annotation>(),
        "title"
    )
    private val shipmentFeedEntryTypeAdapter =
        moshi.adapter<ShipmentFeedEntryType?>(
            ShipmentFeedEntryType::class.java,
            emptySet<Annotation>(), "type"
        )
    override fun fromJson(reader: JsonReader): ShipmentFeedEntry {
        reader.beginObject()
        var location: String? = null
        var date: Date? = null
        var lat: Double? = null
        var lon: Double? = null
        var title: String? = null
        var message: String? = null
        var type: ShipmentFeedEntryType? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> location = nullableStringAdapter.fromJson(reader)
                1 -> date = nullableDateAdapter.fromJson(reader)
                2 -> lat = nullableDoubleAdapter.fromJson(reader)
                3 -> lon = nullableDoubleAdapter.fromJson(reader)
                // stringAdapter returns null for a JSON null, so an explicit null for a required
                // field fails here at once, while an absent key is caught after the loop.
                4 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title", "title",
                    reader
                )
                5 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "message", "message",
                    reader
                )
                6 -> type = shipmentFeedEntryTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "type", "type",
                        reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName drops the key and skipValue drops the whole
                    // value, nested content included, so the next hasNext sees the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs only after endObject, so a missing title, message or type raises missingProperty
        // here; an object with only those three keys yields null location, date, lat and lon.
        return ShipmentFeedEntry(
            location = location,
            date = date,
            lat = lat,
            lon = lon,
            title = title ?: throw Util.missingProperty("title", "title", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    /**
     * A null entry throws instead of being written as JSON null, so callers needing null output
     * must wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: ShipmentFeedEntry?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("location")
        nullableStringAdapter.toJson(writer, value_.location)
        writer.name("date")
        nullableDateAdapter.toJson(writer, value_.date)
        writer.name("lat")
        nullableDoubleAdapter.toJson(writer, value_.lat)
        writer.name("lon")
        nullableDoubleAdapter.toJson(writer, value_.lon)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("type")
        shipmentFeedEntryTypeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ShipmentFeedEntry)"
    }
}
