/*
 * Converts YahooUrlResponse to and from a JSON object whose only read key is url. Other keys are
 * skipped, and a null or absent url throws.
 */
package com.soltezo.app.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class YahooUrlResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<YahooUrlResponse>() {
    /**
     * url is index 0, the only branch besides -1 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "url")

    override fun fromJson(reader: JsonReader): YahooUrlResponse {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // When url appears more than once, the last value is kept.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    url = stringAdapter.fromJson(reader)
                    // A present null fails here with unexpectedNull rather than later as missing.
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Reaching here with url still null means the key never appeared.
        return YahooUrlResponse(
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    /**
     * Passing null throws; nullSafe() is needed for nullable output.
     */
    override fun toJson(writer: JsonWriter, value: YahooUrlResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    /**
     * Capacity 38 is 21 + 16 for "YahooUrlResponse" + 1.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("YahooUrlResponse").append(')')
    }
}
