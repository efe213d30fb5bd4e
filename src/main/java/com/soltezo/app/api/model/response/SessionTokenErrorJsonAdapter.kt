/*
 * Reads and writes SessionTokenError as a JSON object whose keys "error" and "description" match
 * the property names, using one String adapter from Moshi for both. fromJson collects the values
 * in any key order and then checks that both were present, while toJson writes them in declaration
 * order.
 */
package com.soltezo.app.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SessionTokenErrorJsonAdapter(moshi: Moshi) : JsonAdapter<SessionTokenError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("error", "description")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "error")

    override fun fromJson(reader: JsonReader): SessionTokenError {
        var local0: String? = null
        var local1: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "error" and 1 is "description", following options, and any other key
            // returns -1 so its whole value is skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // error
                0 -> local0 = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("error", "error", reader)
                // description
                1 -> local1 = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("description", "description", reader)
            }
        }
        reader.endObject()
        // A key seen twice keeps its last value, and an absent key throws instead of producing a
        // partial object.
        return SessionTokenError(
                error = local0 ?: throw Util.missingProperty("error", "error", reader),
                description = local1 ?: throw Util.missingProperty("description", "description", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SessionTokenError?) {
        // Null input throws, so callers writing optional values must use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        stringAdapter.toJson(writer, value_.error)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SessionTokenError)"
}
