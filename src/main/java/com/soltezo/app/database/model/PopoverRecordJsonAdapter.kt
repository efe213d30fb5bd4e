/*
 * Converts PopoverRecord to and from JSON, mapping shouldNotify to the key should_notify. fromJson
 * tracks in a bit mask whether the defaulted parameter appeared. When it did, fromJson calls the
 * ordinary constructor. When it did not, it calls a default-filling constructor that is looked up
 * by reflection once and then cached.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class PopoverRecordJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PopoverRecord>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "should_notify")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "shouldNotify")

    /**
     * This field is volatile so that a constructor stored by one thread is visible to others. Two
     * racing first calls only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PopoverRecord>? = null

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("PopoverRecord").append(')')
        }

    override fun fromJson(reader: JsonReader): PopoverRecord {
        var id: String? = null
        var shouldNotify: Boolean? = null
        // With all bits set, every defaulted parameter still needs its default. Bit 1 (value 2)
        // belongs to shouldNotify, the second parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> {
                    shouldNotify = nullableBooleanAdapter.fromJson(reader)
                    // Clear the default-value bit for shouldNotify.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffd is -1 with bit 1 cleared, so this holds only when should_notify appeared,
        // even as null. For {"id":"a"}, mask0 stays -1 and the else branch runs.
        return if (mask0 == 0xfffffffd.toInt()) {
            PopoverRecord(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                shouldNotify = shouldNotify
            )
        } else {
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<PopoverRecord> = constructorRef ?:
                PopoverRecord::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The mask tells the constructor which parameters get their defaults, and the trailing
            // null fills the marker parameter.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                shouldNotify,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PopoverRecord?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("should_notify")
        nullableBooleanAdapter.toJson(writer, value.shouldNotify)
        writer.endObject()
    }
}
