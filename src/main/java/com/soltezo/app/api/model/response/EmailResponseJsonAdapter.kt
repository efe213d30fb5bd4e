/*
 * Converts EmailResponse to and from a JSON object with one "email" key, using the String adapter
 * obtained from Moshi. fromJson reads keys in any order and builds the object only after the JSON
 * object is closed, while toJson writes the single key back.
 */
package com.soltezo.app.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmailResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EmailResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "email")

    override fun fromJson(reader: JsonReader): EmailResponse {
        var local0: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any unlisted key, whose
            // name and value are then skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // email
                0 -> local0 = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("email", "email", reader)
            }
        }
        reader.endObject()
        // A repeated email key keeps its last value, and a missing one throws instead of building
        // an object.
        return EmailResponse(
                email = local0 ?: throw Util.missingProperty("email", "email", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EmailResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EmailResponse)"
}
