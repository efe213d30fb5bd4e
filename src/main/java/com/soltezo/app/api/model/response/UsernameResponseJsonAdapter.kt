/*
 * Converts UsernameResponse to and from a JSON object with is_available and username. fromJson
 * collects both values in any order, skips unknown keys and throws for a null or missing value;
 * toJson writes both keys.
 */
package com.soltezo.app.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UsernameResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UsernameResponse>() {
    /**
     * Index 0 maps to is_available and index 1 to username in fromJson's when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_available", "username")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isAvailable")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "username")

    override fun fromJson(reader: JsonReader): UsernameResponse {
        var isAvailable: Boolean? = null
        var username: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that repeats overwrites the earlier value; a key not in options returns -1 and
            // is skipped with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isAvailable = booleanAdapter.fromJson(reader)
                    // An explicit JSON null is refused here, even though the local variable is
                    // nullable only to mark "not yet seen".
                    if (isAvailable == null) {
                        throw Util.unexpectedNull("isAvailable", "is_available", reader)
                    }
                }
                1 -> {
                    username = stringAdapter.fromJson(reader)
                    if (username == null) {
                        throw Util.unexpectedNull("username", "username", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its variable null, so the elvis throw reports it as
        // missing.
        return UsernameResponse(
            isAvailable = isAvailable ?: throw Util.missingProperty("isAvailable",
                    "is_available", reader),
            username = username ?: throw Util.missingProperty("username", "username", reader)
        )
    }

    /**
     * Null input throws; wrap with nullSafe() to allow it.
     */
    override fun toJson(writer: JsonWriter, value: UsernameResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_available")
        booleanAdapter.toJson(writer, value.isAvailable)
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.endObject()
    }

    /**
     * 38 is the exact length: 21 + 16 for "UsernameResponse" + 1.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("UsernameResponse").append(')')
    }
}
