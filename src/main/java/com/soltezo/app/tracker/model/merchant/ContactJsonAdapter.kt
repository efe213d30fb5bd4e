/*
 * Converts JSON objects to Contact values and back through Moshi. fromJson reads the five known
 * keys in any order through one nullable string adapter, skips unknown keys, and never rejects a
 * missing or null field. toJson writes all five keys in a fixed order.
 */
package com.soltezo.app.tracker.model.merchant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContactJsonAdapter(moshi: Moshi) : JsonAdapter<Contact>() {
    /**
     * Each name's position is its case number in fromJson; for example "type" is index 3 and fills
     * the type variable.
     */
    private val options = JsonReader.Options.of(
        "id",
        "email",
        "phoneNumber",
        "type",
        "websiteUrl"
    )
    /**
     * Shared by all five properties, since each is a nullable string.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet<Annotation>(),
        "id"
    )
    override fun fromJson(reader: JsonReader): Contact {
        reader.beginObject()
        var id: String? = null
        var email: String? = null
        var phoneNumber: String? = null
        var type: String? = null
        var websiteUrl: String? = null
        // A repeated key overwrites the value read earlier.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> email = nullableStringAdapter.fromJson(reader)
                2 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                3 -> type = nullableStringAdapter.fromJson(reader)
                4 -> websiteUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} yields a Contact whose five properties are all null.
        return Contact(
            id = id,
            email = email,
            phoneNumber = phoneNumber,
            type = type,
            websiteUrl = websiteUrl
        )
    }

    /**
     * A null Contact throws instead of writing JSON null, so nullSafe must wrap the adapter for
     * nullable output.
     */
    override fun toJson(writer: JsonWriter, value_: Contact?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("websiteUrl")
        nullableStringAdapter.toJson(writer, value_.websiteUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Contact)"
    }
}
