/*
 * Reads and writes CountryCode as a JSON object with the string keys name, abbrev and code.
 * fromJson makes one pass over the object, matching each key against a prebuilt options table and
 * holding each value in a nullable local. It builds the data class only after the object is
 * closed. toJson writes the same three keys in a fixed order, using the one shared String adapter
 * for every value.
 */
package com.soltezo.app.resolve.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CountryCodeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CountryCode>() {
    /**
     * The key order here fixes the indexes 0, 1 and 2 that selectName returns in fromJson.
     * Reordering the keys without changing the when branches would swap fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "abbrev", "code")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(), "name",
        )

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): CountryCode {
        var name: String? = null
        var abbrev: String? = null
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that is present but holds JSON null throws at once. A repeated key overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                0 ->
                    name =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "name",
                            "name",
                            reader,
                        )

                1 ->
                    abbrev =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "abbrev",
                            "abbrev",
                            reader,
                        )

                2 ->
                    code =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "code",
                            "code",
                            reader,
                        )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so missingProperty throws here, after
        // the whole object has been read.
        return CountryCode(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            abbrev = abbrev ?: throw Util.missingProperty("abbrev", "abbrev", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: CountryCode?,
    ) {
        if (value == null) {
            // Plain non-null adapter; callers with nullable values must wrap it in nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("abbrev")
        stringAdapter.toJson(writer, value.abbrev)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CountryCode)"
}
