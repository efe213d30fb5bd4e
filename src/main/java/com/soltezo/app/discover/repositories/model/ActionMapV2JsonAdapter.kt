package com.soltezo.app.discover.repositories.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActionMapV2JsonAdapter(moshi: Moshi) : JsonAdapter<ActionMapV2>() {
    private val options: JsonReader.Options = JsonReader.Options.of("primary", "secondary", "tertiary")
    private val nullableActionAdapter: JsonAdapter<DiscoverActionV2?> =
        moshi.adapter<DiscoverActionV2?>(DiscoverActionV2::class.java, emptySet(), "primary")

    override fun fromJson(reader: JsonReader): ActionMapV2 {
        var primary: DiscoverActionV2? = null
        var secondary: DiscoverActionV2? = null
        var tertiary: DiscoverActionV2? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> primary = nullableActionAdapter.fromJson(reader)
                1 -> secondary = nullableActionAdapter.fromJson(reader)
                2 -> tertiary = nullableActionAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ActionMapV2(primary, secondary, tertiary)
    }

    override fun toJson(writer: JsonWriter, value: ActionMapV2?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("primary")
        nullableActionAdapter.toJson(writer, value.primary)
        writer.name("secondary")
        nullableActionAdapter.toJson(writer, value.secondary)
        writer.name("tertiary")
        nullableActionAdapter.toJson(writer, value.tertiary)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ActionMapV2)"
}
