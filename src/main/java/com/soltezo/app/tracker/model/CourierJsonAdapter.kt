/*
 * Converts Courier to and from a JSON object, using one nullable String adapter from Moshi for
 * both fields. Reading gathers the values into locals and builds the Courier at the end, while
 * writing always emits id then name.
 */
package com.soltezo.app.tracker.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CourierJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Courier>() {
    /**
     * Indexes 0 and 1 from selectName stand for id and name, so this order must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "id")

    override fun fromJson(reader: JsonReader): Courier {
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the input leaves its field null, and a repeated key keeps its last
        // value.
        return Courier(
            id = id,
            name = name
        )
    }

    override fun toJson(writer: JsonWriter, value: Courier?) {
        if (value == null) {
            // Only a null Courier is refused; its null fields are passed on to the nullable
            // adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Courier").append(')')
    }
}
