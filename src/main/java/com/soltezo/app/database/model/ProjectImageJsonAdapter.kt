/*
 * Converts between ProjectImage and a JSON object holding the string keys "source" and "url".
 * fromJson reads the keys in any order into locals, skips other keys, and builds the object only
 * after the closing brace is consumed. toJson writes the same two names in a fixed order. One
 * shared String adapter serves both keys, so both follow the same string rules.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProjectImageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProjectImage>() {
    /**
     * The index of each name here is the value that fromJson's when branches match: 0 is "source"
     * and 1 is "url".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("source", "url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
    emptySet(), "source")

    override fun toString(): String = "GeneratedJsonAdapter(${"ProjectImage"})"

    override fun fromJson(reader: JsonReader): ProjectImage {
        var source: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"url":"b","source":"a","x":1}, selectName returns 1, then 0, then -1, so x is
            // dropped. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source",
                "source", reader)
                1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                reader)
                -1 -> {
                    // An unknown pair must have both its name and its value consumed, or the next
                    // hasNext would see a value instead of a name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit null already threw inside the loop, so only an absent key reaches these
        // throws. For {}, the error names "source" first.
        return ProjectImage(
            source = source ?: throw Util.missingProperty("source", "source", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ProjectImage?) {
        // The parameter is nullable to match the JsonAdapter signature, but a null instance is
        // rejected unless the caller wraps the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("source")
        stringAdapter.toJson(writer, value.source)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
