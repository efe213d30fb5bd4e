/*
 * Reads and writes ProjectImageMap as an object with a single required "primary" key. The nested
 * value is handed to the ProjectImage adapter taken from the Moshi instance. Unknown keys are
 * skipped, and the map is built only after the object closes.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProjectImageMapJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProjectImageMap>() {
    private val options: JsonReader.Options = JsonReader.Options.of("primary")

    /**
     * This adapter is resolved once at construction, so every nested image uses whichever adapter
     * Moshi supplies for ProjectImage, such as ProjectImageJsonAdapter.
     */
    private val projectImageAdapter: JsonAdapter<ProjectImage> = moshi.adapter(ProjectImage::class.java,
    emptySet(), "primary")

    override fun toString(): String = "GeneratedJsonAdapter(${"ProjectImageMap"})"

    override fun fromJson(reader: JsonReader): ProjectImageMap {
        var primary: ProjectImage? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for "primary" throws here. An absent "primary" instead throws after
                // the loop, when the map is built.
                0 -> primary = projectImageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("primary", "primary",
                reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProjectImageMap(
            primary = primary ?: throw Util.missingProperty("primary", "primary", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ProjectImageMap?) {
        // A null instance is refused here rather than written as JSON null, unless the adapter is
        // wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("primary")
        projectImageAdapter.toJson(writer, value.primary)
        writer.endObject()
    }
}
