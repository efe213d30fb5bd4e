/*
 * Converts JSON objects with "screenview" and "tapped" keys to DiscoverAnalyticContainerV2 and
 * back, sending both nested values through one shared nullable DiscoverAnalyticV2 adapter. While
 * reading, a bit mask records which keys appeared. When both keys appear, the plain two-argument
 * constructor is used. Otherwise a synthetic defaults constructor is found by reflection, cached,
 * and given the mask. Writing always emits both keys, even when their values are null.
 */
package com.soltezo.app.discover.repositories.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DiscoverAnalyticContainerV2JsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DiscoverAnalyticContainerV2>() {
    private val options: JsonReader.Options = JsonReader.Options.of("screenview", "tapped")

    private val nullableDiscoverAnalyticV2Adapter: JsonAdapter<DiscoverAnalyticV2?> =
        moshi.adapter(
            DiscoverAnalyticV2::class.java,
            emptySet(),
            "screenView",
        )

    @Volatile
    private var constructorRef: Constructor<DiscoverAnalyticContainerV2>? = null

    override fun fromJson(reader: JsonReader): DiscoverAnalyticContainerV2? {
        reader.beginObject()
        var screenView: DiscoverAnalyticV2? = null
        var tapped: DiscoverAnalyticV2? = null
        // Starts with all bits set. Bit 0 is cleared by "screenview" and bit 1 by "tapped", so
        // when both are seen the mask is -1 and ~1 and ~2, which is -4.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and its value lets unknown keys pass without breaking
                    // the read position.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    screenView = nullableDiscoverAnalyticV2Adapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    tapped = nullableDiscoverAnalyticV2Adapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // Every field was present, so no defaults are needed
        if (mask == -4) {
            return DiscoverAnalyticContainerV2(screenView, tapped)
        }
        // The reflective lookup runs only while the @Volatile cache is empty. After that, every
        // read reuses the stored constructor.
        val localConstructorRef =
            constructorRef
                ?: DiscoverAnalyticContainerV2::class.java.getDeclaredConstructor(
                    DiscoverAnalyticV2::class.java,
                    DiscoverAnalyticV2::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
        // For example, if only "tapped" was read, the mask is -3. Bit 0 stays set, which tells the
        // synthetic constructor to use the default value for screenView.
        return localConstructorRef.newInstance(screenView, tapped, mask, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value: DiscoverAnalyticContainerV2?,
    ) {
        // Null input is rejected here rather than written as JSON null. Callers must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("screenview")
        nullableDiscoverAnalyticV2Adapter.toJson(writer, value.screenView)

        writer.name("tapped")
        nullableDiscoverAnalyticV2Adapter.toJson(writer, value.tapped)

        writer.endObject()
    }

    override fun toString(): String {
        return buildString(49) {
            append("GeneratedJsonAdapter(")
            append("DiscoverAnalyticContainerV2")
            append(')')
        }
    }
}
