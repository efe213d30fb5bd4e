/*
 * Reads and writes the one-key JSON object that holds customerEmail for PreAssessmentRequest.
 * fromJson skips every other key and throws if customerEmail is null or absent, so a decoded
 * request never carries a null email. toJson rejects a null request unless the adapter is wrapped
 * with nullSafe().
 */
package com.soltezo.app.resolve.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [PreAssessmentRequest].
 */
class PreAssessmentRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PreAssessmentRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "customerEmail",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "customerEmail")

    override fun fromJson(reader: JsonReader): PreAssessmentRequest {
        var customerEmail: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws at once, while the object is still being read.
                0 -> customerEmail = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("customerEmail", "customerEmail", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // When there is no customerEmail key at all, the whole object is consumed first and
        // missingProperty is thrown here; an empty string is accepted.
        return PreAssessmentRequest(
            customerEmail = customerEmail ?: throw Util.missingProperty("customerEmail", "customerEmail", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PreAssessmentRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customerEmail"); stringAdapter.toJson(writer, value_.customerEmail)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PreAssessmentRequest)"
}
