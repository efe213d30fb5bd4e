/*
 * Converts CreateClaimItem to and from JSON and keeps the Kotlin default for markedAsPerishable
 * when that key is absent. fromJson records in a bit mask which defaulted parameters the JSON
 * supplied. When all of them are present, it calls the primary constructor directly. Otherwise it
 * uses the Kotlin synthetic defaults constructor, which it finds by reflection and caches. toJson
 * always writes both keys.
 */
package com.soltezo.app.resolve.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateClaimItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateClaimItem>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("instanceItemID", "markedAsPerishable")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "markedAsPerishable",
        )

    /**
     * Cached reflective constructor. Volatile makes a lookup done on one thread visible to others,
     * and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CreateClaimItem>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): CreateClaimItem {
        var id: String? = null
        var markedAsPerishable: Boolean? = false
        // Every bit starts set. A cleared bit marks a defaulted parameter that was present in the
        // JSON, and bit 1 belongs to markedAsPerishable.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    id =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "id",
                            "instanceItemID",
                            reader,
                        )

                1 -> {
                    markedAsPerishable =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("markedAsPerishable", "markedAsPerishable", reader)
                    // Clearing bit 1 turns the mask from -1 into 0xFFFFFFFD, which tells the
                    // constructor choice below that the JSON supplied this value.
                    mask0 = mask0 and 0x2.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with both keys present, the mask equals 0xFFFFFFFD and the plain constructor
        // runs. Without markedAsPerishable, the mask stays -1 and the defaults constructor fills
        // in false.
        return if (mask0 == 0xFFFFFFFD.toInt()) {
            // All parameters with defaults are provided, it is safe to call the real constructor
            CreateClaimItem(
                id = id ?: throw Util.missingProperty("id", "instanceItemID", reader),
                markedAsPerishable = markedAsPerishable!!,
            )
        } else {
            // The parameter types must match the synthetic constructor exactly: the fields, then
            // an int mask, then the marker type.
            val localConstructor: Constructor<CreateClaimItem> =
                this.constructorRef ?: CreateClaimItem::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The synthetic constructor receives the mask and a null marker, and it substitutes
            // the default for each parameter whose bit is still set.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "instanceItemID", reader),
                markedAsPerishable,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: CreateClaimItem?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("instanceItemID")
        stringAdapter.toJson(writer, value.id)
        writer.name("markedAsPerishable")
        booleanAdapter.toJson(writer, value.markedAsPerishable)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CreateClaimItem)"
}
