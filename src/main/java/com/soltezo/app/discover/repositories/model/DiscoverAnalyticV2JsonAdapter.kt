/*
 * Reads and writes DiscoverAnalyticV2 as a JSON object with "category", "event_name" and "data"
 * keys. Only "data" has a default, so it alone is tracked in the bit mask. The two string fields
 * just stay null when their keys are absent. When "data" is missing, a reflectively found
 * synthetic constructor is used, cached, and given the mask so it can fill in the default. On
 * writing, all three keys are always emitted.
 */
package com.soltezo.app.discover.repositories.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DiscoverAnalyticV2JsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DiscoverAnalyticV2>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson, so
     * reordering this list changes which branch handles which key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category", "event_name", "data")

    /**
     * The same nullable string adapter serves both "category" and "event_name".
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "category",
        )

    /**
     * The map type is built at runtime because a generic Map<String, String> cannot be expressed
     * as a plain class token.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java,
                String::class.java,
            ),
            emptySet(),
            "data",
        )

    @Volatile
    private var constructorRef: Constructor<DiscoverAnalyticV2>? = null

    override fun fromJson(reader: JsonReader): DiscoverAnalyticV2? {
        reader.beginObject()
        var category: String? = null
        var eventName: String? = null
        var data: Map<String, String>? = null
        // Only bit 2, for "data", is ever cleared. The other bits stay set because those
        // parameters are passed directly.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An absent or null category is simply left null, with no error.
                    category = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    eventName = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    // An explicit JSON null for "data" fails here, because the property's type
                    // cannot hold null.
                    data =
                        mapOfStringStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("data_", "data", reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // "data" was present, so no defaults are needed
        if (mask == -5) {
            return DiscoverAnalyticV2(
                category,
                eventName,
                data!!,
            )
        }
        // This path runs only when "data" never appeared. Bit 2 is still set, so the synthetic
        // constructor receives a null data and substitutes the empty map.
        val localConstructorRef =
            constructorRef
                ?: DiscoverAnalyticV2::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Map::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
        return localConstructorRef.newInstance(
            category,
            eventName,
            data,
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: DiscoverAnalyticV2?,
    ) {
        // Writing null is refused, in the same way as the container adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        nullableStringAdapter.toJson(writer, value.category)

        writer.name("event_name")
        nullableStringAdapter.toJson(writer, value.eventName)

        writer.name("data")
        mapOfStringStringAdapter.toJson(writer, value.data)

        writer.endObject()
    }

    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(")
            append("DiscoverAnalyticV2")
            append(')')
        }
    }
}
