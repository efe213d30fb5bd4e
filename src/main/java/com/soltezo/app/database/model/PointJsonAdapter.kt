/*
 * Reads and writes Point as a JSON object with keys x and y. fromJson collects both values, skips
 * unknown keys and builds the Point only after the object closes. toJson writes x and then y.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class PointJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Point>() {
    /**
     * Index 0 is x and index 1 is y, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("x", "y")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "x")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        emptySet(), "y")

    /**
     * 27 is the exact length: 21 for the prefix, 5 for Point and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(27) {
            append("GeneratedJsonAdapter(").append("Point").append(')')
        }

    override fun fromJson(reader: JsonReader): Point {
        var x: String? = null
        var y: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> x = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x", "x",
                    reader)
                // {"x":"a","y":null} fails here with unexpectedNull. A missing y fails later, with
                // missingProperty.
                1 -> y = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("y", "y",
                    reader)
            }
        }
        reader.endObject()
        return Point(
            x = x ?: throw Util.missingProperty("x", "x", reader),
            y = y ?: throw Util.missingProperty("y", "y", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Point?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("x")
        stringAdapter.toJson(writer, value.x)
        writer.name("y")
        doubleAdapter.toJson(writer, value.y)
        writer.endObject()
    }
}
