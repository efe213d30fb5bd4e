/*
 * Reads and writes Output as a JSON object with one "packages" array, whose elements go through
 * the FedexPackage list adapter obtained from Moshi. fromJson records in a bit mask whether the
 * key appeared. If it did, fromJson calls the Output constructor directly; if not, it calls the
 * defaults constructor by reflection and caches that lookup in constructorRef.
 */
package com.soltezo.app.work

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OutputJsonAdapter(moshi: Moshi) : JsonAdapter<Output>() {
    @Volatile
    private var constructorRef: Constructor<Output>? = null
    private val options: JsonReader.Options = JsonReader.Options.of("packages")
    private val listOfFedexPackageAdapter: JsonAdapter<List<FedexPackage>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, FedexPackage::class.java),
        emptySet(),
        "packages"
    )
    override fun fromJson(reader: JsonReader): Output {
        reader.beginObject()
        // Every bit starts set and bit 0 is cleared once packages is read, so after the loop -1
        // means the key never appeared and 0xFFFFFFFE means it did.
        var mask: Int = -1
        var packages: List<FedexPackage>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    packages = listOfFedexPackageAdapter.fromJson(reader)
                    // The list adapter can return null for a JSON null, so that case is rejected
                    // rather than passed into the non-null field.
                    if (packages == null) {
                        throw Util.unexpectedNull("packages", "packages", reader)
                    }
                    mask = mask and 0xFFFFFFFE.toInt()
                }
            }
        }
        reader.endObject()
        if (mask == 0xFFFFFFFE.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return Output(
                packages as List<FedexPackage>
            )
        } else {
            // Needs Output to have a (List, int, marker) constructor, which Kotlin generates only
            // when a parameter declares a default; later calls reuse the stored constructor.
            val localConstructor: Constructor<Output> = this.constructorRef ?: Output::class.java.getDeclaredConstructor(List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            return localConstructor.newInstance(
                packages,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Output?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("packages")
        listOfFedexPackageAdapter.toJson(writer, value_.packages)
        writer.endObject()
    }

    /**
     * 28 is the exact length of "GeneratedJsonAdapter(Output)".
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Output").append(')')
    }
}
