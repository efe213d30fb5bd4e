/*
 * Reads and writes Courier as a JSON object with keys id and name, both handled by one nullable
 * String adapter. Unknown keys are skipped.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CourierJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Courier>() {
    /**
     * Indices 0 and 1 must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): Courier {
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A missing key and an explicit null both leave the property null, and a repeated
                // key keeps its last value.
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // No mask or reflection is needed because neither property has a default, so the
        // constructor is always called directly.
        return Courier(
            id = id,
            name = name,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Courier?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Courier)"
}
