/*
 * Reads and writes a request object with one required string field, code, converting between JSON
 * and EnableRouteBotRequest through a string adapter obtained from Moshi.
 */
package com.soltezo.app.core.repositories.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EnableRouteBotRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EnableRouteBotRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "code")

    override fun fromJson(reader: JsonReader): EnableRouteBotRequest {
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 when the name matches code and -1 otherwise; a repeated code
            // key overwrites the earlier value, and a JSON null for it throws.
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("code", "code", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object that never contained code, such as {}, fails here instead of producing a
        // request.
        return EnableRouteBotRequest(
            code = code ?: throw Util.missingProperty("code", "code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EnableRouteBotRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.endObject()
    }

    /**
     * The capacity 43 is the exact length of the result: 21 characters of prefix, 21 of type name
     * and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(").append("EnableRouteBotRequest").append(')') }
}
